/*
 * Lets the user tick child categories of one parent category, shown as tags, and returns the picks
 * as comma-joined id and name strings. initView reads the incoming name, cate and cateName extras.
 * initData wires tag clicks and fetches the children for the "id" extra. The adapter colours each
 * tag from the check flag at the same index in oneBeanArrayList, so tagList and oneBeanArrayList
 * must stay index-aligned. Tapping "完成" hands the current cate and cateName back with result code
 * 1.
 */
package com.fenvilio.shopmanager.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.home.request.TwoThreeRequest;
import com.fenvilio.shopmanager.login.bean.OneBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TwoSalesClassificationActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tagfliwlayout)
    TagFlowLayout tagfliwlayout;
    @BindView(R.id.tv_test)
    TextView tvTest;
    MyTagAdapter adapter;
    private ArrayList<String> tagList = new ArrayList<>();
    private ArrayList<OneBean.MessageBean> oneBeanArrayList = new ArrayList<>();
    /**
     * Counts the checked children. When it goes from 0 to 1 the parent id and typeName are
     * appended to cate and cateName, and when it falls back to 0 they are removed again.
     */
    private int selectNum = 0;
    /**
     * Filled in initData from the "id" extra. It serves both as the request key for the child
     * fetch and as the parent entry added to cate.
     */
    String id;
    String cate;
    private String cateName;
    String typeName;
    @Override
    protected void initToobar() {
        setToolbarTitle("选择销售分类","返回");
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("完成");
        // The returned strings start from the incoming extras and carry every toggle made on this
        // screen.
        getRightTextView().setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("cate", cate);
            intent.putExtra("cateName", cateName);
            //返回状态码为1
            setResult(1, intent);
            //销毁页面
            finish();
        });
    }

    @Override
    protected void initView() {
        typeName = getIntent().getStringExtra("name");
        name.setText(typeName);
        cate = getIntent().getStringExtra("cate");
        cateName = getIntent().getStringExtra("cateName");
        // The adapter holds tagList itself, which is empty here; onSuccess fills it later and
        // calls notifyDataChanged.
        adapter = new MyTagAdapter(tagList,tagfliwlayout);
    }

    @Override
    protected void initData() {
        tagfliwlayout.setAdapter(adapter);
        tagfliwlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Toggles by string edits. With cate "5", id "3" and a child cid "7", checking
                // gives "5,7" and then "5,7,3" because selectNum becomes 1. Unchecking removes
                // ",7" to give "5,3", and since selectNum is back to 0 it removes ",3" to give
                // "5".
                if(oneBeanArrayList.get(i).isCheck()){
                    oneBeanArrayList.get(i).setCheck(false);
                    selectNum--;
                    num.setText(selectNum+"选择");
                    cate = cate.replace(","+oneBeanArrayList.get(i).getCid(), "");
                    cateName = cateName.replace(","+oneBeanArrayList.get(i).getCname(), "");
                    if(selectNum==0){
                        cate = cate.replace(","+id, "");
                        cateName = cateName.replace(","+typeName, "");
                    }
                    tvTest.setText(cate+cateName);
                }else{
                    oneBeanArrayList.get(i).setCheck(true);
                    selectNum++;
                    num.setText(selectNum+"选择");
                    cate = cate+","+oneBeanArrayList.get(i).getCid();
                    cateName = cateName+","+oneBeanArrayList.get(i).getCname();
                    if(selectNum==1){
                        cate = cate+","+id;
                        cateName = cateName+","+typeName;
                    }
                    tvTest.setText(cate+cateName);
                }
                adapter.notifyDataChanged();
                return false;
            }
        });
        id = getIntent().getStringExtra("id");
        // bindToLifecycle ties the request to the activity lifecycle, and observeOn puts onSuccess
        // on the main thread where it updates views.
        RetrofitManager.createRetrofitApi().getTwoThree(new TwoThreeRequest(id)).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OneBean>() {
                    @Override
                    public void onSuccess(OneBean oneBean) {
                        // Children are appended, so list index i lines up with loop index i only
                        // because this fetch runs once on empty lists. The trailing comma lets the
                        // last entry match: "5,7" becomes "5,7," and contains ",7,". The first
                        // entry has no leading comma, so it is never matched.
                        oneBeanArrayList.addAll(oneBean.getMessage());
                        for (int i=0;i<oneBean.getMessage().size();i++){
                            tagList.add(oneBean.getMessage().get(i).getCname());
                            // A child whose ",cid" is a whole entry of the incoming cate starts
                            // checked and counts toward selectNum.
                            if((cate+",").contains(","+oneBeanArrayList.get(i).getCid()+",")){
                                oneBeanArrayList.get(i).setCheck(true);
                                selectNum++;
                            }else {
                                oneBeanArrayList.get(i).setCheck(false);
                            }
                        }
                        num.setText(selectNum+"选择");
                        // Redraws every tag so the preset check flags show their selected style.
                        adapter.notifyDataChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tsca;
    }

    /**
     * Builds one TextView per tag name and takes the selected state from the outer
     * oneBeanArrayList by position, not from the tag string.
     */
    public class MyTagAdapter extends TagAdapter<String> {

        /**
         * 必须重写的适配器，主要是为了布局的加载
         * @param datas 该集合为标签的数据集合
         */
        public MyTagAdapter(List<String> datas, TagFlowLayout tagfliwlayout) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // The layout is passed as the parent only for layout params; attachToRoot is false
            // because the FlowLayout adds the view itself.
            TextView tv = (TextView)getLayoutInflater().inflate(R.layout.item_twosale, tagfliwlayout, false);
            // A checked child gets shape_button9 with white text; an unchecked one gets
            // shape_button8 with black text.
            if (oneBeanArrayList.get(position).isCheck()){
                tv.setBackgroundResource(R.drawable.shape_button9);
                tv.setTextColor(getResources().getColor(R.color.white));
            }else {
                tv.setBackgroundResource(R.drawable.shape_button8);
                tv.setTextColor(getResources().getColor(R.color.black));
            }
            tv.setText(s);
            return tv;
        }
    }
}
