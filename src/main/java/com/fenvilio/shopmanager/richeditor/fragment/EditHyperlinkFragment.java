/*
 * Link input page that RichEditorActivity.showPage puts over the editor. It trims both fields and
 * reports LINK to the host activity only when the address is not empty. Both OK and the back arrow
 * hide the keyboard and pop this page's back stack entry.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.even.mricheditor.ActionType;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.richeditor.interfaces.OnActionPerformListener;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;

/**
 * Asks for a link's address and text and reports LINK(address, text) to the activity.
 */
public class EditHyperlinkFragment extends BaseFragment {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_display_text)
    EditText etDisplayText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_hyperlink;
    }

    @Override
    protected void initView() {
        // Focused once the page is on screen, so the keyboard opens for this field.
        etAddress.post(() -> {
            etAddress.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        });
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        close();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        // An empty address keeps the page open with a toast, while an empty display text is sent
        // as "". The host must implement OnActionPerformListener, or the cast below throws
        // ClassCastException.
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入链接地址");
            return;
        }
        ((OnActionPerformListener) getActivity()).onActionPerform(ActionType.LINK, address,
                etDisplayText.getText().toString().trim());
        close();
    }

    private void close() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Pops the top entry, which is the one showPage added for this page.
        getFragmentManager().popBackStack();
    }
}
