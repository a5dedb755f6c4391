/*
 * Fills the activity's view fields by resource id and clears them again. The one-argument
 * constructor takes the activity's window decor view as the search root and hands off to the
 * two-argument one. That constructor does one lookup per field. unbind undoes the binding by
 * nulling every field it set. The two steps are meant to be paired, and unbind may run only once
 * per binding.
 */
package com.fenvilio.shopmanager.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.view.SquareImageView;

public class YiBaoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It is null after unbind, which is how a second unbind call
   * is detected.
   */
  private YiBaoActivity target;

  /**
   * Searches the whole window under the decor view, so every id below must already be in the
   * activity's content hierarchy. The content view therefore has to be set before this runs.
   */
  @UiThread
  public YiBaoActivity_ViewBinding(YiBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each found view straight into a field of target, so those fields must be reachable
   * from this class and cannot be private. The quoted field name only appears in the error message
   * when a lookup fails.
   */
  @UiThread
  public YiBaoActivity_ViewBinding(YiBaoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the requested class. A layout that drops or retypes one of
    // these ids fails here at bind time, not later with a null field.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    // ivAdress and ivBank hold the LinearLayout rows ll_adress and ll_bank, not image views. The
    // text shown in those rows is bound separately to tvAdress and tvBank.
    target.ivAdress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'ivAdress'", LinearLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'ivBank'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // The left, right and center slots require SquareImageView, so putting a plain ImageView at
    // one of these ids fails the type check. getIvLeft5 only requires ImageView.
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", SquareImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", SquareImageView.class);
    target.ivLeft3 = Utils.findRequiredViewAsType(source, R.id.iv_left3, "field 'ivLeft3'", SquareImageView.class);
    target.ivLeft4 = Utils.findRequiredViewAsType(source, R.id.iv_left4, "field 'ivLeft4'", SquareImageView.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", SquareImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", SquareImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'", SquareImageView.class);
    target.ivRight4 = Utils.findRequiredViewAsType(source, R.id.iv_right4, "field 'ivRight4'", SquareImageView.class);
    target.ivRight5 = Utils.findRequiredViewAsType(source, R.id.iv_right5, "field 'ivRight5'", SquareImageView.class);
    target.getIvLeft5 = Utils.findRequiredViewAsType(source, R.id.iv_left5, "field 'getIvLeft5'", ImageView.class);
    target.etUseName = Utils.findRequiredViewAsType(source, R.id.et_useame, "field 'etUseName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etFarenname = Utils.findRequiredViewAsType(source, R.id.et_farenname, "field 'etFarenname'", EditText.class);
    target.etBankcardno0 = Utils.findRequiredViewAsType(source, R.id.et_bankcardno_0, "field 'etBankcardno0'", EditText.class);
    target.etBankcardno1 = Utils.findRequiredViewAsType(source, R.id.et_bankcardno_1, "field 'etBankcardno1'", EditText.class);
    target.etYyzzNo2 = Utils.findRequiredViewAsType(source, R.id.et_yyzzNo_2, "field 'etYyzzNo2'", EditText.class);
    target.etContactsphone0 = Utils.findRequiredViewAsType(source, R.id.et_contactsphone0, "field 'etContactsphone0'", EditText.class);
    target.etContactsphone1 = Utils.findRequiredViewAsType(source, R.id.et_contactsphone1, "field 'etContactsphone1'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // The lookups do not depend on each other. Their order only decides which missing id is
    // reported first.
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.etAddressdetail0 = Utils.findRequiredViewAsType(source, R.id.et_addressdetail0, "field 'etAddressdetail0'", EditText.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_1_1, "field 'll11'", LinearLayout.class);
    target.ivCenter1 = Utils.findRequiredViewAsType(source, R.id.iv_center1, "field 'ivCenter1'", SquareImageView.class);
    target.ivCenter2 = Utils.findRequiredViewAsType(source, R.id.iv_center2, "field 'ivCenter2'", SquareImageView.class);
    target.ivCenter3 = Utils.findRequiredViewAsType(source, R.id.iv_center3, "field 'ivCenter3'", SquareImageView.class);
    target.ivCenter4 = Utils.findRequiredViewAsType(source, R.id.iv_center4, "field 'ivCenter4'", SquareImageView.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_1_2, "field 'll12'", LinearLayout.class);
    target.etYyzzNo1 = Utils.findRequiredViewAsType(source, R.id.et_yyzzNo_1, "field 'etYyzzNo1'", EditText.class);
    target.llYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.ll_yingyezhizhao, "field 'llYingyezhizhao'", LinearLayout.class);
    target.etAddressdetail1 = Utils.findRequiredViewAsType(source, R.id.et_addressdetail1, "field 'etAddressdetail1'", EditText.class);
    target.etYhkhxkzbh = Utils.findRequiredViewAsType(source, R.id.et_yhkhxkzbh, "field 'etYhkhxkzbh'", EditText.class);
  }

  /**
   * Drops the target reference before clearing the fields, so the activity keeps no views after
   * teardown. Any field added to the constructor needs a matching null assignment here.
   */
  @Override
  @CallSuper
  public void unbind() {
    YiBaoActivity target = this.target;
    // A repeated call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ivAdress = null;
    target.tvAdress = null;
    target.ivBank = null;
    target.tvBank = null;
    target.ivLeft1 = null;
    target.ivLeft2 = null;
    target.ivLeft3 = null;
    target.ivLeft4 = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
    target.ivRight3 = null;
    target.ivRight4 = null;
    target.ivRight5 = null;
    target.getIvLeft5 = null;
    target.etUseName = null;
    target.etBankName = null;
    target.etFarenname = null;
    target.etBankcardno0 = null;
    target.etBankcardno1 = null;
    target.etYyzzNo2 = null;
    target.etContactsphone0 = null;
    target.etContactsphone1 = null;
    target.etIdcard = null;
    target.rb3 = null;
    target.etAddressdetail0 = null;
    target.ll11 = null;
    target.ivCenter1 = null;
    target.ivCenter2 = null;
    target.ivCenter3 = null;
    target.ivCenter4 = null;
    target.ll12 = null;
    target.etYyzzNo1 = null;
    target.llYingyezhizhao = null;
    target.etAddressdetail1 = null;
    target.etYhkhxkzbh = null;
  }
}
