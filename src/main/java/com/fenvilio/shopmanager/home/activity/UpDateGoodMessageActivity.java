/*
 * Edits a draft of product details: photos, name, international code, origin, tip, a list of
 * preparation-method tags, a three-level category and an HTML description. initView restores the
 * first stored UpDateGoodBean1 record through LitePal, and initData fetches the top-level
 * categories. Each field is edited in a bottom sheet. A photo goes from the picker through a
 * square UCrop crop and Luban compression to upImage, which adds or replaces the server-returned
 * name in urlArrayList according to change and changePosition, set when the photo was tapped.
 * Leaving through the toolbar back view or the back key runs clickOk, which replaces the stored
 * record with the current state and finishes.
 */
package com.fenvilio.shopmanager.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.home.adapter.TextViewAdapter;
import com.fenvilio.shopmanager.home.bean.UpDateGoodBean1;
import com.fenvilio.shopmanager.home.request.OneRequest;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.home.request.UpImageRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.fenvilio.shopmanager.richeditor.RichEditorActivity;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ImageLoader;
import com.fenvilio.shopmanager.utils.ImageUtils;
import com.fenvilio.shopmanager.utils.StringUtil;
import com.fenvilio.shopmanager.xunfei.DictationResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.yalantis.ucrop.UCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PermissionsDispatcher generates UpDateGoodMessageActivityPermissionsDispatcher from these
 * annotations; it is called in initToobar and onRequestPermissionsResult.
 */
@RuntimePermissions
public class UpDateGoodMessageActivity extends BaseActivity {
	/**
	 * Request codes for the photo picker and the rich editor; the crop result arrives under
	 * UCrop.REQUEST_CROP instead.
	 */
	private static final int REQUEST_CAMERA_CODE = 10;
	private static final int EDITOR = 20;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.tv_adress)
	TextView tvAdress;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_good_name)
	TextView tvGoodName;
	@BindView(R.id.tv_tip)
	TextView tvTip;
	@BindView(R.id.tv_one)
	TextView tvOne;
	@BindView(R.id.tv_two)
	TextView tvTwo;
	@BindView(R.id.tv_three)
	TextView tvThree;
	@BindView(R.id.tv_image_num)
	TextView tvImageNum;
	@BindView(R.id.tagfliwlayout)
	TagFlowLayout tagfliwlayout;
	@BindView(R.id.bottomsheet)
	BottomSheetLayout bottomsheet;
	@BindView(R.id.tv_add_zf)
	TextView tvAddZf;
	@BindView(R.id.ll_spxq)
	LinearLayout llSpxq;
	@BindView(R.id.ll_cpmc)
	LinearLayout llCpmc;
	@BindView(R.id.ll_cpgjdm)
	LinearLayout llCpgjdm;
	@BindView(R.id.ll_cd)
	LinearLayout llCd;
	@BindView(R.id.ll_wxts)
	LinearLayout llWxts;
	@BindView(R.id.ll_good_type)
	LinearLayout llGoodType;
	private AlertDialog alertDialog;
	/**
	 * getItemCount sets this to the image count plus one, so index mMaxPosition - 1 is always the
	 * trailing add tile. For example, 2 images give 3 items, with the tile at position 2.
	 */
	public int mMaxPosition;
	//商品图片
	private ArrayList<String> urlArrayList = new ArrayList<>();
	public static final String TAG = "UpDateGoodMessageActivity";
	private PhotoAdapter photoAdapter;
	/**
	 * The change button sets change to true and records the tapped index here. upImage then
	 * replaces that entry instead of appending, and resets change.
	 */
	private int changePosition;
	private boolean change;
	/**
	 * tagList holds the committed method tags shown on the main screen. tagList2 is a working copy
	 * edited in setParams2 and copied back only on confirm.
	 */
	private ArrayList<String> tagList = new ArrayList<>();
	private ArrayList<String> tagList2 = new ArrayList<>();
	/**
	 * Holds the input of the latest setParams sheet, so a granted microphone permission (code 202)
	 * can start dictation into it.
	 */
	private EditText et;
	//商品分类
	private TextViewAdapter textViewAdapter1;
	private TextViewAdapter textViewAdapter2;
	private TextViewAdapter textViewAdapter3;
	/**
	 * Stays null until the initData request succeeds, and setParams3 passes it to its adapter as
	 * it is.
	 */
	private List<OneBean.MessageBean> oneMessage;
	private List<OneBean.MessageBean> twoMessage = new ArrayList<>();
	private List<OneBean.MessageBean> threeMessage = new ArrayList<>();
	//分类ID
	private String categoryId="";
	/**
	 * 1 when the first image slot is being filled, 2 otherwise; sent with the upload in
	 * UpImageRequest.
	 */
	private int type=1;
	/**
	 * These strings hold the committed field values that clickOk saves; an empty string means the
	 * field was never filled.
	 */
	private String goodName="";
	private String goodNum="";
	private String adress="";
	private String tip="";
	private String htmlContent="";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_agma_layout;
	}

	@Override
	protected void initToobar() {
		setToolbarTitle("商品信息", "返回");
		// Asks for storage and camera permissions up front; the annotated outcome callbacks below
		// are empty, so the result changes nothing in this class.
		UpDateGoodMessageActivityPermissionsDispatcher.useCameraWithPermissionCheck(this);
		// The toolbar back view saves the draft and closes the screen via clickOk.
		getReplaceBackView().setOnClickListener(view -> {
			clickOk();
		});
	}

	@Override
	protected void initView() {
		bottomsheet.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
			@Override
			public void onSheetStateChanged(BottomSheetLayout.State state) {
				// The sheet state is matched by its string name; a sheet that settles at PEEKED is
				// expanded fully.
				if ("PEEKED".equals(state.toString())) {
					bottomsheet.expandSheet();
				}
			}
		});
		// Hands the current HTML to the editor; its EDITOR result replaces htmlContent in
		// onActivityResult.
		llSpxq.setOnClickListener(view -> {
			Intent intent = new Intent(UpDateGoodMessageActivity.this, RichEditorActivity.class);
			intent.putExtra("HtmlContent", htmlContent);
			startActivityForResult(intent, EDITOR);
		});
		llCpmc.setOnClickListener(view -> {
			// The flag (1 name, 2 code, 3 origin, 4 tip) selects which field setParams prefills
			// and writes back.
			setParams("商品名称", "请填写商品名称", 1);
		});
		llCpgjdm.setOnClickListener(view -> {
			setParams("商品国际编码", "请填写商品国际编码", 2);
		});
		llCd.setOnClickListener(view -> {
			setParams("产地", "请填写产地", 3);
		});
		llWxts.setOnClickListener(view -> {
			setParams("温馨提示", "请填写温馨提示", 4);
		});
		tvAddZf.setOnClickListener(view -> {
			setParams2("做法", "请添加做法");
		});
		llGoodType.setOnClickListener(view -> {
			setParams3("商品分类");
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置水平布局
		rv.setLayoutManager(linearLayoutManager);
		photoAdapter = new PhotoAdapter();
		rv.setAdapter(photoAdapter);
		photoAdapter.notifyDataSetChanged();
		// Runs after the adapter is attached, so restored image names are drawn by its
		// notifyDataSetChanged.
		initDB();

	}

	/**
	 * Reads all stored drafts but uses only the first; clickOk deletes all before saving, so there
	 * is normally at most one. Name and origin fall back to hint text when empty, and the other
	 * fields keep their defaults.
	 */
	private void initDB() {
		List<UpDateGoodBean1> updateGoodBean1s = DataSupport.findAll(UpDateGoodBean1.class);
		if(updateGoodBean1s!=null&&updateGoodBean1s.size()>0) {
			UpDateGoodBean1 upDateGoodBean1 = updateGoodBean1s.get(0);
			//添加图片
			if(!TextUtils.isEmpty(upDateGoodBean1.getBase64())){
				// The base64 column holds every image name joined by clickOk with ';'. For
				// example, "a;b;" splits into ["a","b"], because split drops trailing empty
				// strings.
				String[] split = upDateGoodBean1.getBase64().split(";");
				for (String s : split) {
					urlArrayList.add(s);
				}
				photoAdapter.notifyDataSetChanged();
			}
			//设置商品名称
			goodName = upDateGoodBean1.getNvc_Name();
			if(TextUtils.isEmpty(goodName)){
				tvGoodName.setText("请输入商品 例如：iPhone 8 新款上市");
			}else{
				tvGoodName.setText(upDateGoodBean1.getNvc_Name());
			}
			//商品国际编码
			if (!TextUtils.isEmpty(upDateGoodBean1.getNvc_GJNo())) {
				tvNum.setText(upDateGoodBean1.getNvc_GJNo());
				goodNum = upDateGoodBean1.getNvc_GJNo();
			}
			//添加做法
			if(!TextUtils.isEmpty(upDateGoodBean1.getNvc_PageDescription())){
				// Tags were saved with a comma after each one, so "x,y," restores as ["x","y"].
				String[] split = upDateGoodBean1.getNvc_PageDescription().split(",");
				for (String s : split) {
					tagList.add(s);
				}
				MyTagAdapter myTagAdapter = new MyTagAdapter(tagList, tagfliwlayout);
				tagfliwlayout.setAdapter(myTagAdapter);
				tagfliwlayout.setVisibility(View.VISIBLE);
			}
			//产地
			adress = upDateGoodBean1.getNvc_ChanDi();
			if(TextUtils.isEmpty(adress)){
				tvAdress.setText("请输入产地 例如：北京");
			}else {
				tvAdress.setText(upDateGoodBean1.getNvc_ChanDi());
			}
			if (!TextUtils.isEmpty(upDateGoodBean1.getNvc_WenXinTiShi())) {
				tvTip.setText(upDateGoodBean1.getNvc_WenXinTiShi());
				tip = upDateGoodBean1.getNvc_WenXinTiShi();
			}
			if(!TextUtils.isEmpty(upDateGoodBean1.getHtml())){
				htmlContent=upDateGoodBean1.getHtml();
			}
			// The type string is "one,two,three", written by clickOk only when a level-three
			// category was picked; categoryId is restored together with it.
			String[] split = upDateGoodBean1.getGOODTYPE().split(",");
			if (!TextUtils.isEmpty(upDateGoodBean1.getGOODTYPE())){
				tvOne.setText(split[0]);
				tvTwo.setText(split[1]);
				tvThree.setText(split[2]);
				categoryId = upDateGoodBean1.getI_Category();
			}else{
				tvOne.setText("请选择");
				tvTwo.setText("请选择");
				tvThree.setText("请选择");
				categoryId="";
			}
		}
	}

	@Override
	protected void initData() {
		// Loads the top-level category list, fetched on the io scheduler and delivered on the main
		// thread.
		RetrofitManager.createRetrofitApi().getOne(new OneRequest()).compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<OneBean>() {
					@Override
					public void onSuccess(OneBean oneCategoryBean) {
						oneMessage = oneCategoryBean.getMessage();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, so a cancelled picker leaves change and type as the
		// tap set them.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CAMERA_CODE:
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The picker runs in single-select mode, so only the first path is used; it is
					// turned into a content Uri for UCrop.
					ArrayList<String> list = data.getStringArrayListExtra("select_result");
					Uri uri = ImageUtils.getImageContentUri(UpDateGoodMessageActivity.this
							, new File(list.get(0)));
					CleanUtils.cleanInternalCache();//清除缓存
					UCrop.Options options = new UCrop.Options();
					options.setHideBottomControls(true);
					// Each crop writes to the same CropImage.jpg in the cache directory at a 1:1
					// ratio, and returns here as UCrop.REQUEST_CROP.
					UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage.jpg")))
							.withOptions(options)
							.withAspectRatio(1, 1)
							.start(UpDateGoodMessageActivity.this);

					break;//照相
				case UCrop.REQUEST_CROP:
					final Uri resultUri = UCrop.getOutput(data);
					String loadPath = resultUri.getPath();//图片裁切完成后的本地路径用于压缩
					// Luban compresses the cropped file asynchronously. Success uploads it with
					// the type chosen when the picker opened. Failure resets change, so a later
					// upload appends.
					Luban.with(UpDateGoodMessageActivity.this).load(loadPath).setCompressListener(new
							OnCompressListener() {
								@Override
								public void onStart() {
								}

								@Override
								public void onSuccess(File file) {
									upImage(type, file);
								}

								@Override
								public void onError(Throwable e) {
									change = false;
									ToastUtils.showShort("图片处理失败");
								}
							}).launch();
					break;
				case EDITOR:
					// The editor returns the HTML under the same key it was given.
					htmlContent = data.getStringExtra("HtmlContent");
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			// 202 is the RECORD_AUDIO request code used in startRecord; if it is granted,
			// dictation starts into the last setParams input.
			case 202:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startRecord(et);
				}
				break;
		}
		// Passes the result on to the generated dispatcher so that the camera and storage
		// callbacks run.
		UpDateGoodMessageActivityPermissionsDispatcher.onRequestPermissionsResult(UpDateGoodMessageActivity.this, requestCode, grantResults);
	}

	@NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
	void useCamera() {
	}


	@OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
	void showRationale(PermissionRequest request) {
	}


	@OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
	void permissionDeied() {
	}


	@OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
	void neverAskAgain() {
	}

	/**
	 * Opens an input sheet for one text field chosen by flag (1 name, 2 code, 3 origin, 4 tip);
	 * only flags 1 and 4 show the voice-input row.
	 */
	public void setParams(String title, String hint, int flag) {
		KeyboardUtils.showSoftInput(UpDateGoodMessageActivity.this);
		View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input, bottomsheet, false);
		bottomsheet.showWithSheetView(sheetView);
		LinearLayout llSearchML = (LinearLayout) sheetView.findViewById(R.id.search_mll);
		if (flag == 1 || flag == 4) {
			llSearchML.setVisibility(View.VISIBLE);
		}

		ImageView godown = (ImageView) sheetView.findViewById(R.id.iv_godown);
		godown.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
		TextView tv1 = (TextView) sheetView.findViewById(R.id.tv_1);
		tv1.setText(title);
		et = (EditText) sheetView.findViewById(R.id.et);
		et.requestFocus();
		et.setHint(hint);

		/**
		 * 返回
		 */
		TextView tvCancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
		TextView tvOk = (TextView) sheetView.findViewById(R.id.tv_ok);
		tvCancle.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});

		// Any touch on the voice row calls startRecord; returning false leaves the event
		// unconsumed.
		llSearchML.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				startRecord(et);
				return false;
			}
		});

		/**
		 * 初始化
		 */
		if (!TextUtils.isEmpty(goodName) && flag == 1) {
			// Prefills the input with the committed value and puts the cursor at its end.
			et.setText(goodName);
			et.setSelection(goodName.length());
		}

		if (!TextUtils.isEmpty(goodNum) && flag == 2) {
			et.setText(goodNum);
			et.setSelection(goodNum.length());
		}
		if (!TextUtils.isEmpty(adress) && flag == 3) {
			et.setText(adress);
			et.setSelection(adress.length());
		}
		if (!TextUtils.isEmpty(tip) && flag == 4) {
			et.setText(tip);
			et.setSelection(tip.length());
		}

		/**
		 * 确定
		 */
		tvOk.setOnClickListener(view -> {
			// Empty input leaves the field unchanged but still closes the sheet.
			if (!TextUtils.isEmpty(et.getText().toString())) {
				String text = et.getText().toString();
				if (flag == 1) {
					goodName = text;
					tvGoodName.setText(text);
				} else if (flag == 2) {
					goodNum = text;
					tvNum.setText(text);
				} else if (flag == 3) {
					adress = text;
					tvAdress.setText(text);
				} else if (flag == 4) {
					// A tip longer than 25 characters only shows a toast, and the early return
					// keeps the sheet open for editing.
					if (text.length() > 25) {
						ToastUtils.showShort("提示不能超过25个字符");
						return;
					} else {
						tip = text;
						tvTip.setText(text);
					}
				}
			}

			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
	}

	/**
	 * Reports the recognizer's initialization error code in a toast when it is not SUCCESS.
	 */
	private InitListener mInitListener = code -> {
		if (code != ErrorCode.SUCCESS) {
			Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Without RECORD_AUDIO it only requests the permission with code 202, and
	 * onRequestPermissionsResult calls back here once it is granted; with it, it shows the
	 * dictation dialog.
	 */
	public void startRecord(EditText et) {
		int result = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
		if (result != PackageManager.PERMISSION_GRANTED) {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			ActivityCompat.requestPermissions(UpDateGoodMessageActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 202);
		} else {
			final RecognizerDialog dialog = new RecognizerDialog(context, mInitListener);
			dialog.setListener(new RecognizerDialogListener() {
				// Builds a JSON array across this dialog's onResult calls: each partial result is
				// followed by ',', and the last by ']'. Two results A and B give "[A,B]".
				String resultJson = "[";    //放到外面

				/**
				 * 接收返回结果并解析
				 * @param results
				 * @param isLast
				 */
				@Override
				public void onResult(RecognizerResult results, boolean isLast) {
					System.out.println("-----------------   onResult   -----------------");
					if (!isLast) {
						resultJson += results.getResultString() + ",";
					} else {
						resultJson += results.getResultString() + "]";
					}
					if (isLast) {
						Gson gson = new Gson();
						List<DictationResult> dictationResults = gson.fromJson(resultJson, new TypeToken<List<DictationResult>>() {
						}.getType());
						String result = "";
						// Appends the text of every parsed element except the last to the existing
						// input. For example, 3 elements append elements 0 and 1.
						for (int i = 0; i < dictationResults.size() - 1; i++) {
							result += dictationResults.get(i).toString();
						}
						et.setText(et.getText().toString() + result);
						et.requestFocus();
						et.setSelection(et.getText().toString().length());
					}
				}

				@Override
				public void onError(SpeechError speechError) {
				}
			});
			dialog.show();

		}
	}

	/**
	 * Edits method tags on the tagList2 copy. The OK button's label, set by the text watcher,
	 * picks the action: with text, it adds the trimmed text as a tag; when empty, it copies the
	 * working list into tagList. Cancel discards the edits.
	 */
	public void setParams2(String title, String hint) {
		tagList2.clear();
		tagList2.addAll(tagList);
		KeyboardUtils.showSoftInput(UpDateGoodMessageActivity.this);
		View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input2, bottomsheet, false);
		bottomsheet.showWithSheetView(sheetView);

		ImageView godown = (ImageView) sheetView.findViewById(R.id.iv_godown);
		godown.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
		TextView tv1 = (TextView) sheetView.findViewById(R.id.tv_1);
		tv1.setText(title);
		final EditText et = (EditText) sheetView.findViewById(R.id.et);
		et.requestFocus();
		et.setHint(hint);
		TagFlowLayout tagfliwlayout2 = (TagFlowLayout) sheetView.findViewById(R.id.tagfliwlayout);
		// myTagAdapter wraps the committed tagList and is used only when committing to the main
		// layout; myTagAdapter2 shows the working copy in the sheet.
		MyTagAdapter myTagAdapter = new MyTagAdapter(tagList, tagfliwlayout2);
		MyTagAdapter myTagAdapter2 = new MyTagAdapter(tagList2, tagfliwlayout2);
		tagfliwlayout2.setAdapter(myTagAdapter2);
		tagfliwlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Tapping a tag in the sheet removes it from the working copy only.
				tagList2.remove(position);
				myTagAdapter2.notifyDataChanged();
				return false;
			}
		});

		/**
		 * 返回
		 */
		TextView tvCancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
		TextView tvOk = (TextView) sheetView.findViewById(R.id.tv_ok);
		tvOk.setOnClickListener(view -> {
			if ("添加".equals(tvOk.getText().toString())) {
				tagList2.add(et.getText().toString().trim());
				myTagAdapter2.notifyDataChanged();
				et.setText("");
			} else if ("确定".equals(tvOk.getText().toString())) {
				KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
				bottomsheet.dismissSheet();
				tagList.clear();
				tagList.addAll(tagList2);
				// An empty committed list hides the main tag layout.
				if (tagList.size() > 0) {
					tagfliwlayout.setAdapter(myTagAdapter);
					myTagAdapter.notifyDataChanged();
					tagfliwlayout.setVisibility(View.VISIBLE);
				} else {
					tagfliwlayout.setVisibility(View.GONE);
				}
			}

		});
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Typing switches the OK button to add mode, and clearing the input switches it
				// back to confirm.
				if (editable.toString().length() > 0) {
					tvOk.setText("添加");
				} else {
					tvOk.setText("确定");
				}

			}
		});
		tvCancle.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
	}

	/**
	 * A three-level category picker. A level-one click loads level two through getTwo and clears
	 * the level-three list, the labels below it and categoryId. A level-two click loads level
	 * three. A level-three click sets categoryId and closes the sheet. An empty categoryId
	 * therefore means the choice is incomplete, and clickOk then saves no type names.
	 */
	public void setParams3(String title) {
		View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_input3, bottomsheet, false);
		bottomsheet.showWithSheetView(sheetView);
		ImageView godown = (ImageView) sheetView.findViewById(R.id.iv_godown);

		// Adapters are rebuilt each time the sheet opens, while twoMessage and threeMessage are
		// shared lists that keep their last contents.
		textViewAdapter1 = new TextViewAdapter(R.layout.item_text_view, oneMessage, UpDateGoodMessageActivity.this);
		textViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				getTwo(oneMessage.get(position).getCid(), 2, position);
				String name = oneMessage.get(position).getCname();
				// Makes the clicked row the only checked one at this level.
				for (int i = 0; i < oneMessage.size(); i++) {
					if (i == position) {
						oneMessage.get(i).setCheck(true);
					} else {
						oneMessage.get(i).setCheck(false);
					}
				}
				textViewAdapter1.notifyDataSetChanged();
				tvOne.setText(name);
				tvTwo.setText("请选择");
				tvThree.setText("请选择");
				categoryId = "";
				threeMessage.clear();
				// textViewAdapter3 is assigned further down in this method, before any row can be
				// clicked.
				textViewAdapter3.notifyDataSetChanged();
			}
		});
		RecyclerView recyclerView1 = (RecyclerView) sheetView.findViewById(R.id.rv_1);
		recyclerView1.setLayoutManager(new LinearLayoutManager(UpDateGoodMessageActivity.this));
		recyclerView1.setAdapter(textViewAdapter1);

		textViewAdapter2 = new TextViewAdapter(R.layout.item_text_view, twoMessage, UpDateGoodMessageActivity.this);
		textViewAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				getTwo(twoMessage.get(position).getCid(), 3, position);
				String name = twoMessage.get(position).getCname();
				for (int i = 0; i < twoMessage.size(); i++) {
					if (i == position) {
						twoMessage.get(i).setCheck(true);
					} else {
						twoMessage.get(i).setCheck(false);
					}
				}
				textViewAdapter2.notifyDataSetChanged();
				tvTwo.setText(name);
			}
		});
		RecyclerView recyclerView2 = (RecyclerView) sheetView.findViewById(R.id.rv_2);
		recyclerView2.setLayoutManager(new LinearLayoutManager(UpDateGoodMessageActivity.this));
		recyclerView2.setAdapter(textViewAdapter2);

		textViewAdapter3 = new TextViewAdapter(R.layout.item_text_view, threeMessage, UpDateGoodMessageActivity.this);
		RecyclerView recyclerView3 = (RecyclerView) sheetView.findViewById(R.id.rv_3);
		recyclerView3.setLayoutManager(new LinearLayoutManager(UpDateGoodMessageActivity.this));
		recyclerView3.setAdapter(textViewAdapter3);
		textViewAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Only a level-three pick sets a non-empty categoryId.
				categoryId = threeMessage.get(position).getCid();
				String name = threeMessage.get(position).getCname();
				threeMessage.get(position).setCheck(true);
				textViewAdapter3.notifyDataSetChanged();
				tvThree.setText(name);
				bottomsheet.dismissSheet();
			}
		});
		godown.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
		TextView tv1 = (TextView) sheetView.findViewById(R.id.tv_1);
		tv1.setText(title);

		/**
		 * 返回
		 */
		TextView tvCancle = (TextView) sheetView.findViewById(R.id.tv_cancle);
		TextView tvOk = (TextView) sheetView.findViewById(R.id.tv_ok);
		tvCancle.setOnClickListener(view -> {
			KeyboardUtils.hideSoftInput(UpDateGoodMessageActivity.this);
			bottomsheet.dismissSheet();
		});
	}

	/**
	 * Inflates one tag_layout2 TextView per string against the given flow layout.
	 */
	public class MyTagAdapter extends TagAdapter<String> {
		TagFlowLayout flowLayout;

		public MyTagAdapter(List<String> datas, TagFlowLayout tagFlowLayout) {
			super(datas);
			this.flowLayout = tagFlowLayout;
		}

		@Override
		public View getView(FlowLayout parent, int position, String s) {
			TextView tag = (TextView) getLayoutInflater()
					.inflate(R.layout.tag_layout2, flowLayout, false);
			tag.setText(s);
			return tag;
		}
	}

	/**
	 * Shows urlArrayList followed by an add tile. Position 0 shows the title label and hides
	 * delete, and other photos show delete. Tapping the tile opens the picker unless six photos
	 * are present.
	 */
	public class PhotoAdapter extends RecyclerView.Adapter {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(UpDateGoodMessageActivity.this).inflate(R.layout.itam_good_image, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			ViewHolder holder = (ViewHolder) viewHolder;
			// For example, 3 images give mMaxPosition 4, so position 3 draws the add-photo bitmap.
			if (position == mMaxPosition - 1) {
				Bitmap addZp = BitmapFactory.decodeResource(getResources(), R.drawable.add_zp);
				holder.image.setImageBitmap(addZp);
				holder.tvTitle.setVisibility(View.INVISIBLE);
				holder.llBottom.setVisibility(View.INVISIBLE);
			} else {
				if (position == 0) {
					holder.tvTitle.setVisibility(View.VISIBLE);
					holder.tvDelete.setVisibility(View.GONE);
				} else {
					holder.tvTitle.setVisibility(View.INVISIBLE);
					holder.tvDelete.setVisibility(View.VISIBLE);
				}
				holder.llBottom.setVisibility(View.VISIBLE);
					String trim = urlArrayList.get(position);
					ImageLoader.getInstance().image(UpDateGoodMessageActivity.this, trim, holder.image);
			}
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (position == mMaxPosition - 1) {
						// mMaxPosition 7 means six images are already present, which is the limit.
						if (mMaxPosition == 7) {
							ToastUtils.showShort("最多添加6张图片!");
						} else {
							// The tile is at position 0 only when the list is empty, so type 1
							// marks the first image.
							if (position == 0) {
								type = 1;
							} else {
								type = 2;
							}
							// Adding a photo resets change, so the upload appends.
							change = false;
							PhotoPickerIntent intent = new PhotoPickerIntent(UpDateGoodMessageActivity.this);
							intent.setSelectModel(SelectModel.SINGLE);
							intent.setShowCarema(true);
							startActivityForResult(intent, REQUEST_CAMERA_CODE);
						}

					}
				}
			});
			holder.tvDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the entry at the position this row was bound with, then rebinds
					// every row.
					urlArrayList.remove(position);
					photoAdapter.notifyDataSetChanged();
				}
			});
			holder.tvChange.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same type rule as for adding; change and changePosition make upImage replace
					// this entry.
					if (position == 0) {
						type = 1;
					} else {
						type = 2;
					}
					PhotoPickerIntent intent = new PhotoPickerIntent(UpDateGoodMessageActivity.this);
					intent.setSelectModel(SelectModel.SINGLE);
					intent.setShowCarema(true);
					startActivityForResult(intent, REQUEST_CAMERA_CODE);
					change = true;
					changePosition = position;
				}
			});
		}

		@Override
		public int getItemCount() {
			// Also refreshes mMaxPosition and the "n/6" counter whenever the RecyclerView asks for
			// the count.
			mMaxPosition = (urlArrayList.size() + 1);
			tvImageNum.setText(urlArrayList.size() + "/6");
			return mMaxPosition;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.ll_all)
			LinearLayout llAll;
			@BindView(R.id.tv_title)
			TextView tvTitle;
			@BindView(R.id.imageView)
			ImageView image;
			@BindView(R.id.ll_bottom)
			LinearLayout llBottom;
			@BindView(R.id.tv_change)
			TextView tvChange;
			@BindView(R.id.tv_delete)
			TextView tvDelete;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}

	/**
	 * Fetches the child categories of id. category 2 refills twoMessage and 3 refills
	 * threeMessage, in place, so the adapters holding those same lists see the new rows.
	 */
	public void getTwo(String id, int category, int position) {
		RetrofitManager.createRetrofitApi().getTwoThree(new TwoThreeRequest(id)).compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<OneBean>() {
					@Override
					public void onSuccess(OneBean oneCategoryBean) {
						if (2 == category) {
							twoMessage.clear();
							twoMessage.addAll(oneCategoryBean.getMessage());
							textViewAdapter2.notifyDataSetChanged();
						} else if (3 == category) {
							threeMessage.clear();
							threeMessage.addAll(oneCategoryBean.getMessage());
							textViewAdapter3.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press (repeat count 0) saves the draft, and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			clickOk();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Flattens the screen state into one UpDateGoodBean1: the first image name, the rest as a JSON
	 * array, the tags joined with trailing commas, every image joined with ';' and the category
	 * names. For images [a,b,c] this gives "a", [{"nvc_PicType":"jpg","nvc_Pic":"b"},{…"c"}] and
	 * "a;b;c;".
	 */
	private void clickOk() {
		//base64
		String base64="";
		if(urlArrayList.size()>=1) {
			base64=urlArrayList.get(0);
		}
		//图片
		String nvc_PicJson="";
		if(urlArrayList.size()>1) {
			JSONArray jsonArray=new JSONArray();
			for (int i = 1; i < urlArrayList.size(); i++) {
				JSONObject imageJson=new JSONObject();
				try {
					imageJson.put("nvc_PicType","jpg");
					imageJson.put("nvc_Pic",urlArrayList.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonArray.put(imageJson);
			}
			nvc_PicJson = jsonArray.toString();
		}
		//做法
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < tagList.size(); i++) {
			stringBuffer.append(tagList.get(i).toString()+",");
		}
		String nvc_PageDescription = stringBuffer.toString();
		//存放图片Base64
		String url="";
		for (String s : urlArrayList) {
			url+=s+";";
		}
		//分类名称
		String goodType="";
		if(!TextUtils.isEmpty(categoryId)) {
			goodType=StringUtil.getTextString(tvOne) +","+
					StringUtil.getTextString(tvTwo) +","+
					StringUtil.getTextString(tvThree);
		}
		// Every stored record is deleted first, so the saved draft is the only one.
		DataSupport.deleteAll(UpDateGoodBean1.class);
		UpDateGoodBean1 updateGoodBean1 = new UpDateGoodBean1(base64,"jpg", nvc_PicJson, goodName, goodNum, nvc_PageDescription,
				adress, tip, categoryId, htmlContent, true, goodType, url);
		boolean save = updateGoodBean1.save();
		finish();
	}

	/**
	 * Encodes the compressed file as Base64; if encoding throws, null is sent. On status 1 the
	 * returned message is taken as the picture name and replaces or appends according to change,
	 * and any other status is ignored.
	 */
	public void upImage(int type, File file) {
		String negativeBase64 = null;
		try {
			String path = file.getPath();
			negativeBase64 = BitmapBase64Util.encodeBase64File(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RetrofitManager.createRetrofitApi().upImage(new UpImageRequest(type, negativeBase64)).compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<StatusMessageBean>() {
					@Override
					public void onSuccess(StatusMessageBean statusMessageBean) {
						if (statusMessageBean.getStatus() == 1) {
							String picName = statusMessageBean.getMessage();
							if (change) {
								urlArrayList.set(changePosition, picName);
								change = false;
							} else {
								urlArrayList.add(picName);
							}
							photoAdapter.notifyDataSetChanged();
						}
					}
				});
	}
}
