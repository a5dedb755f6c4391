/*
 * Table input page that RichEditorActivity.showPage puts over the editor. It parses rows and
 * columns, reports TABLE to the host activity only when both are in range, and otherwise keeps the
 * page open with a toast. Both OK and the back arrow hide the keyboard and pop this page's back
 * stack entry.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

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
 * Asks for a table's rows (1-20) and columns (1-10) and reports TABLE(rows, cols) to the activity.
 */
public class EditTableFragment extends BaseFragment {

    @BindView(R.id.et_rows)
    EditText etRows;
    @BindView(R.id.et_cols)
    EditText etCols;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_table;
    }

    @Override
    protected void initView() {
        // Focused once the page is on screen, so the keyboard opens for this field.
        etRows.post(() -> {
            etRows.requestFocus();
            KeyboardUtils.showSoftInput(getActivity());
        });
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        close();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        // Rows and columns are boxed to Integers on the way to the activity, so js passes them
        // unquoted.
        int rows = toInt(etRows.getText().toString());
        int cols = toInt(etCols.getText().toString());
        // Examples: rows "25" fails (above 20), "abc" becomes 0 and fails, while " 3 " is trimmed
        // to 3 and passes.
        if (rows < 1 || rows > 20 || cols < 1 || cols > 10) {
            ToastUtils.show("请输入1-20行、1-10列");
            return;
        }
        ((OnActionPerformListener) getActivity()).onActionPerform(ActionType.TABLE, rows, cols);
        close();
    }

    /**
     * Blank or non-numeric text gives 0, which the range check rejects; getText().toString() is
     * never null.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void close() {
        KeyboardUtils.hideSoftInput(getActivity());
        getFragmentManager().popBackStack();
    }
}
