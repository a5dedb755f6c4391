/*
 * Binds the search screen's RecyclerView, back layout, search field, search button and refresh
 * layout by id, and clears all five on unbind. When only the activity is passed, the lookup
 * searches its window's decor view. Each lookup throws an error naming the field if the id is
 * missing or the view has a different type, so the layout must contain every id.
 */
package com.fenvilio.shopmanager.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodActivity_ViewBinding implements Unbinder {
  private SearchGoodActivity target;

  @UiThread
  public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodActivity_ViewBinding(SearchGoodActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back layout is found under the id ll_back1 and stored in the field llBack.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back1, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.smartredresh = Utils.findRequiredViewAsType(source, R.id.smartredresh, "field 'smartredresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodActivity target = this.target;
    // target is nulled before the fields, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.smartredresh = null;
  }
}
