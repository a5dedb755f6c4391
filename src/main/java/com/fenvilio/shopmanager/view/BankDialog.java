/*
 * Bottom-anchored picker that takes the user from a bank to one of its branches and reports both
 * names through BankInterface. onCreate loads the bank list; tapping a bank records its name,
 * shows it in tvSheng and requests that bank's branches into the second list. Text in the search
 * box swaps in a third list, filled by a search keyed on that text and on the bank name shown in
 * tvSheng. Picking a branch or search row fires the callback with bankName and that row's name,
 * then dismisses; row 0 of each list is refused with a toast.
 */
package com.fenvilio.shopmanager.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.me.adapter.BankNameAdapter;
import com.fenvilio.shopmanager.me.adapter.SearchBankNameAdapter;
import com.fenvilio.shopmanager.me.adapter.TwoBankNameAdapter;
import com.fenvilio.shopmanager.me.bean.BankBean;
import com.fenvilio.shopmanager.me.bean.SearchBankBean;
import com.fenvilio.shopmanager.me.bean.TwoBeanBean;
import com.fenvilio.shopmanager.me.request.BankRequest;
import com.fenvilio.shopmanager.me.request.SearchBankRequest;
import com.fenvilio.shopmanager.me.request.TwoBankRequest;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BankDialog extends Dialog {
    /**
     * Held as BaseActivity rather than a plain Context because every request binds to its
     * lifecycle and the bank-list request shows a progress bar on it.
     */
    private BaseActivity context;

    /**
     * tvSheng and tvShi act as the two step tabs: tvSheng shows the chosen bank, and tvShi shows
     * the chosen branch or the placeholder restored when returning to the bank step.
     */
    private TextView tvSheng, tvShi;
    private TextView lineSheng;
    private TextView lineShi;
    private ImageView ivCancel;
    /**
     * rv1 lists banks, rv2 the branches of the chosen bank and rv3 the search results; the
     * handlers below switch between them by visibility.
     */
    private RecyclerView rv1, rv2,rv3;
    private EditText et_search;
   FrameLayout frame;
    /**
     * Callbacks change these lists in place and then call notifyDataSetChanged on the adapter
     * built from the same list.
     */
    List<BankBean.MessageBean> bankNameBeanList = new ArrayList<>();
    List<TwoBeanBean.MessageBean> twoBeanList = new ArrayList<>();
    List<SearchBankBean.MessageBean> searchBeanList = new ArrayList<>();
    private BankNameAdapter bankNameAdapter;
    private TwoBankNameAdapter twoBankNameAdapter;
    private SearchBankNameAdapter searchBankNameAdapter;
    /**
     * Region ids from the caller; shengId goes into all three requests, cityId into the branch and
     * search requests.
     */
    private String shengId,cityId;
    /**
     * Set when a bank row is tapped and passed as the first callback argument; it stays null until
     * a bank row is tapped.
     */
    private String bankName;
    /**
     * Name of the picked branch or search row, passed as the second callback argument.
     */
    private String bankFullName;
    BankInterface bankInterface;

    public BankDialog(@NonNull BaseActivity context,String shengId,String cityId, BankInterface bankInterface) {
        super(context, R.style.DialogStyleBottom);
        this.context = context;
        this.bankInterface = bankInterface;
        this.shengId=shengId;
        this.cityId=cityId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_layout);
        // Stretches the window to full width and pins it to the bottom, with its height following
        // the content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);

        tvSheng = findViewById(R.id.tv_sheng);
        tvShi = findViewById(R.id.tv_shi);
        lineSheng = findViewById(R.id.tv_line_sheng);
        lineShi = findViewById(R.id.tv_line_shi);
        ivCancel = findViewById(R.id.iv_cancel);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv3=findViewById(R.id.rv3);
        et_search=findViewById(R.id.et_search);
        frame=findViewById(R.id.frame);

        //edit监听搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every non-empty change sends a new search request, so typing five letters sends
                // five requests; searchBank keeps only the response matching the current text.
                // Clearing the box returns to the branch list, not the bank list.
                if (s.length()>0){
                    searchBank(s.toString());
                    rv1.setVisibility(View.GONE);
                    rv2.setVisibility(View.GONE);
                    rv3.setVisibility(View.VISIBLE);
                }else {
                    rv1.setVisibility(View.GONE);
                    rv2.setVisibility(View.VISIBLE);
                    rv3.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        // The adapter below must exist before onSuccess touches it; the response is delivered
        // through the main-thread scheduler, which runs it after onCreate has returned.
        initAllBankData();

        // All three adapters use the same row layout, and each is built around the list field it
        // renders.
        bankNameAdapter = new BankNameAdapter(R.layout.changeaddress_item, bankNameBeanList);
        twoBankNameAdapter = new TwoBankNameAdapter(R.layout.changeaddress_item, twoBeanList);
        searchBankNameAdapter=new SearchBankNameAdapter(R.layout.changeaddress_item,searchBeanList);


        // This listener only fires for child views the adapter registers for clicks, not for plain
        // taps on a row.
        bankNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row 0 is never accepted; the toast asks for a valid name and nothing else
                // changes.
                if (position == 0) {
                    ToastUtils.showShort("请选择正确的名称");
                } else {
                    // Leaves exactly one row flagged as shown, the tapped one, then redraws the
                    // whole list.
                    for (int j = 0; j < bankNameBeanList.size(); j++) {

                        if (position == j) {
                            bankNameBeanList.get(j).setShow(true);
                        } else {
                            bankNameBeanList.get(j).setShow(false);

                        }
                    }
                    bankNameAdapter.notifyDataSetChanged();
                    // bankName feeds the callback, while the text set on tvSheng is what
                    // searchBank later sends as the bank name.
                    bankName = bankNameBeanList.get(position).getBname();
                    tvSheng.setText(bankNameBeanList.get(position).getBname());
                    tvSheng.setTextColor(context.getResources().getColor(R.color.black));
                    // Moves the step indicator to the branch tab, which stays visible until
                    // tvSheng is tapped again.
                    lineSheng.setVisibility(View.GONE);
                    tvShi.setVisibility(View.VISIBLE);
                    lineShi.setVisibility(View.VISIBLE);

                    // The branch list switches in only after this request succeeds; until then rv1
                    // stays on screen.
                    initTwoBank(bankNameBeanList.get(position).getBname());

                }

            }
        });
        twoBankNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same row-0 rule and single-flag loop as the bank list.
                if (position == 0) {
                    ToastUtils.showShort("请选择正确的名称");
                } else {
                    for (int j = 0; j < twoBeanList.size(); j++) {

                        if (position == j) {
                            twoBeanList.get(j).setShow(true);
                        } else {
                            twoBeanList.get(j).setShow(false);

                        }
                    }
                    twoBankNameAdapter.notifyDataSetChanged();
                    // Reporting and dismissing happen together, so each accepted branch tap ends
                    // the dialog, with the callback running before dismiss.
                    bankFullName = twoBeanList.get(position).getBname();
                    tvShi.setText(twoBeanList.get(position).getBname());
                    tvShi.setTextColor(context.getResources().getColor(R.color.black));
                    lineShi.setVisibility(View.GONE);

                    bankInterface.onSelectListener(bankName, bankFullName);
                    dismiss();


                }

            }
        });
        searchBankNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule for search results, with a toast asking for a valid address.
                if (position == 0) {
                    ToastUtils.showShort("请选择正确的地址");
                } else {
                    for (int j = 0; j < searchBeanList.size(); j++) {

                        if (position == j) {
                            searchBeanList.get(j).setShow(true);
                        } else {
                            searchBeanList.get(j).setShow(false);

                        }
                    }
                    searchBankNameAdapter.notifyDataSetChanged();
                    // A search hit takes the branch name's place; bankName remains whatever bank
                    // was last tapped, or null if none was.
                    bankFullName = searchBeanList.get(position).getBname();
                    tvShi.setText(searchBeanList.get(position).getBname());
                    tvShi.setTextColor(context.getResources().getColor(R.color.black));
                    lineShi.setVisibility(View.GONE);

                    bankInterface.onSelectListener(bankName, bankFullName);
                    dismiss();


                }

            }
        });
        // Each list gets its own LinearLayoutManager because one manager cannot be attached to two
        // RecyclerViews.
        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv2.setLayoutManager(new LinearLayoutManager(context));
        rv3.setLayoutManager(new LinearLayoutManager(context));

        rv1.setAdapter(bankNameAdapter);
        rv2.setAdapter(twoBankNameAdapter);
        rv3.setAdapter(searchBankNameAdapter);


        // Returns to the bank step. Any rv2 visibility the watcher sets while the search text is
        // cleared is overridden by the calls that follow, which show rv1. bankName and the branch
        // list are left as they were.
        tvSheng.setOnClickListener(v -> {
            et_search.setText("");
            frame.setVisibility(View.GONE);
            rv1.setVisibility(View.VISIBLE);
            rv2.setVisibility(View.GONE);
            rv3.setVisibility(View.GONE);
            tvShi.setVisibility(View.GONE);
            lineShi.setVisibility(View.GONE);
            tvShi.setText("选择分行");
            tvShi.setTextColor(context.getResources().getColor(R.color.red));
        });
        // Tapping the branch tab closes the dialog without calling bankInterface, same as the
        // cancel icon.
        tvShi.setOnClickListener(v -> {

            dismiss();
        });
        ivCancel.setOnClickListener(v -> {
            dismiss();
        });


    }

    private void initAllBankData() {
        // Appends the response to bankNameBeanList without clearing it first, so it is called once
        // per onCreate; a status other than 1 leaves the list unchanged. Only this request shows a
        // progress bar through ProgressUtils.
        RetrofitManager.createRetrofitApi().bankData(new BankRequest(shengId)).compose(ProgressUtils.applyProgressBar(context))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BankBean>() {
                    @Override
                    public void onSuccess(BankBean bankBean) {

                        int status = bankBean.getStatus();
                        if (status == 1) {
                            bankNameBeanList.addAll(bankBean.getMessage());
                            bankNameAdapter.notifyDataSetChanged();
                        }

                    }


                });


    }

    private void initTwoBank(String name) {

        // Clearing before the request makes the previous bank's branches disappear while the new
        // request runs.
        twoBeanList.clear();
        twoBankNameAdapter.notifyDataSetChanged();
        RetrofitManager.createRetrofitApi().twoBank(new TwoBankRequest(shengId,cityId,name))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TwoBeanBean>() {
                    @Override
                    public void onSuccess(TwoBeanBean twoBeanBean) {

                        int status = twoBeanBean.getStatus();
                        if (status == 1) {
                            twoBeanList.addAll(twoBeanBean.getMessage());
                            twoBankNameAdapter.notifyDataSetChanged();

                            // The branch list and frame are shown only on success, which is how
                            // the dialog advances to the branch step.
                            rv1.setVisibility(View.GONE);
                            rv2.setVisibility(View.VISIBLE);
                            frame.setVisibility(View.VISIBLE);
                        } else if (status==0&&twoBeanBean.getMessage().size()==1) {

                           ToastUtils.showLong("暂无支行信息，请选择其它银行");
                        }

                    }


                });


    }
    private void searchBank(String searchName) {

        // Old hits vanish at once while the new query runs; the bank name sent is tvSheng's text,
        // not bankName.
        searchBeanList.clear();
        searchBankNameAdapter.notifyDataSetChanged();
        RetrofitManager.createRetrofitApi().searchBank(new SearchBankRequest(shengId,cityId,StringUtil.getTextString(tvSheng),searchName))
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SearchBankBean>() {
                    @Override
                    public void onSuccess(SearchBankBean searchBankBean) {

                        int status = searchBankBean.getStatus();
                        // Drops replies for text no longer in the box: typing "ab" sends "a" then
                        // "ab", and if the "a" reply arrives last it is ignored. The list is
                        // cleared again because another matching reply may have filled it since
                        // searchBank cleared it, for example when the same text was typed twice.
                        if (status == 1 && searchName.equals(et_search.getText().toString())) {
                            searchBeanList.clear();
                            searchBeanList.addAll(searchBankBean.getMessage());
                            searchBankNameAdapter.notifyDataSetChanged();

                        }
                    }


                });


    }


    /**
     * The arguments are the bank name and the branch full name.
     */
    public interface BankInterface {
        /**
         * Called only from the branch and search row handlers, right before dismiss; closing
         * through the cancel icon or the branch tab does not call it.
         */
        void onSelectListener(String bankName, String fullBankName);
    }


}
