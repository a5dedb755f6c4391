/*
 * Assigns SignContractActivity's ten view fields from the layout by resource id and nulls them
 * again on unbind. No click listeners are set here; the activity attaches its own in onCreate, so
 * there are no listener references to detach.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.github.barteksc.pdfviewer.PDFView;

public class SignContractActivity_ViewBinding implements Unbinder {
  private SignContractActivity target;

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, and the
    // quoted field name appears in the error.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.llYanzhengma = Utils.findRequiredViewAsType(source, R.id.ll_yanzhengma, "field 'llYanzhengma'", LinearLayout.class);
    target.llHetong = Utils.findRequiredViewAsType(source, R.id.ll_hetong, "field 'llHetong'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSendcode = Utils.findRequiredViewAsType(source, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields finds null.
    target.tvNext = null;
    target.pdfView = null;
    target.llBottom = null;
    target.tvNo = null;
    target.tvYes = null;
    target.llYanzhengma = null;
    target.llHetong = null;
    target.etCode = null;
    target.tvSendcode = null;
    target.tvPhone = null;
  }
}
