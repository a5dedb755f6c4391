/*
 * Menu page shown in the editor panel. Each tap on a format view is mapped by actionOf to an
 * ActionType and sent with no args to the host activity, which must implement
 * OnActionPerformListener. Font name, size and line height open a FontSettingFragment over the
 * menu, with this fragment as its target. That pick returns through onActionPerform, which updates
 * the matching row label and forwards the pick unchanged. The two color palettes send their color
 * straight to the activity.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.even.mricheditor.ActionType;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.richeditor.interfaces.OnActionPerformListener;
import com.fenvilio.shopmanager.richeditor.widget.ColorPaletteView;

/**
 * The format menu of the editor panel; every pick goes to the activity as an OnActionPerformListener action.
 */
public class EditorMenuFragment extends BaseFragment implements OnActionPerformListener {

    /**
     * Labels that show the last font name, size and line height picked.
     */
    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.tv_font_name)
    TextView tvFontName;
    @BindView(R.id.tv_font_spacing)
    TextView tvFontSpacing;
    @BindView(R.id.cpv_font_text_color)
    ColorPaletteView cpvFontTextColor;
    @BindView(R.id.cpv_highlight_color)
    ColorPaletteView cpvHighlightColor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor_menu;
    }

    @Override
    protected void initView() {
        // Each palette color goes to the activity as FORE_COLOR or BACK_COLOR, with the color as
        // the single argument.
        cpvFontTextColor.setOnColorChangeListener(color -> perform(ActionType.FORE_COLOR, color));
        cpvHighlightColor.setOnColorChangeListener(color -> perform(ActionType.BACK_COLOR, color));
    }

    @OnClick(R.id.tv_font_name)
    void onClickFontFamily() {
        openFontSetting(ActionType.FAMILY);
    }

    @OnClick(R.id.ll_font_size)
    void onClickFontSize() {
        openFontSetting(ActionType.SIZE);
    }

    @OnClick(R.id.ll_line_height)
    void onClickLineHeight() {
        openFontSetting(ActionType.LINE_HEIGHT);
    }

    /**
     * Every id listed here needs a case in actionOf; an id missing there maps to NONE, and the tap
     * does nothing.
     */
    @OnClick({R.id.iv_action_bold, R.id.iv_action_italic, R.id.iv_action_underline,
            R.id.iv_action_strikethrough, R.id.iv_action_justify_left, R.id.iv_action_justify_center,
            R.id.iv_action_justify_right, R.id.iv_action_justify_full, R.id.iv_action_subscript,
            R.id.iv_action_superscript, R.id.iv_action_insert_numbers, R.id.iv_action_insert_bullets,
            R.id.iv_action_indent, R.id.iv_action_outdent, R.id.iv_action_code_view,
            R.id.iv_action_blockquote, R.id.iv_action_code_block, R.id.ll_normal, R.id.ll_h1,
            R.id.ll_h2, R.id.ll_h3, R.id.ll_h4, R.id.ll_h5, R.id.ll_h6, R.id.iv_action_insert_image,
            R.id.iv_action_insert_link, R.id.iv_action_table, R.id.iv_action_line})
    void onClickAction(View view) {
        // No args are passed, so IMAGE, LINK and TABLE make the activity open its picker or input
        // page instead of inserting.
        perform(actionOf(view.getId()));
    }

    /**
     * The pick of the FontSettingFragment opened here: shown on its row, then passed on.
     */
    @Override
    public void onActionPerform(ActionType actionType, Object... args) {
        // args[0] must exist. Example: a FAMILY pick of "serif" shows 字体：serif and then sends
        // FAMILY("serif") on.
        String value = String.valueOf(args[0]);
        if (actionType == ActionType.FAMILY) {
            tvFontName.setText("字体：" + value);
        } else if (actionType == ActionType.SIZE) {
            tvFontSize.setText(value);
        } else if (actionType == ActionType.LINE_HEIGHT) {
            tvFontSpacing.setText(value);
        }
        // Forwarded with the same args, so the activity runs the page call.
        perform(actionType, args);
    }

    private void openFontSetting(ActionType type) {
        FontSettingFragment fragment = FontSettingFragment.newInstance(type);
        // Targeting this fragment is how the label update in onActionPerform receives the pick.
        fragment.setTargetFragment(this, 0);
        // For a fragment added by the activity, this is the activity's manager. The list therefore
        // sits in the activity's fl_action over the menu, and the BACK_STACK tag lets the
        // activity's hidePanel pop it.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_action, fragment)
                .addToBackStack(FontSettingFragment.BACK_STACK)
                .commit();
    }

    /**
     * The host must implement OnActionPerformListener, or the cast throws ClassCastException.
     */
    private void perform(ActionType actionType, Object... args) {
        ((OnActionPerformListener) getActivity()).onActionPerform(actionType, args);
    }

    /**
     * Maps a clicked view id to its action; an id without a case gives NONE.
     */
    private static ActionType actionOf(int id) {
        switch (id) {
            case R.id.iv_action_bold:
                return ActionType.BOLD;
            case R.id.iv_action_italic:
                return ActionType.ITALIC;
            case R.id.iv_action_underline:
                return ActionType.UNDERLINE;
            case R.id.iv_action_strikethrough:
                return ActionType.STRIKETHROUGH;
            case R.id.iv_action_justify_left:
                return ActionType.JUSTIFY_LEFT;
            case R.id.iv_action_justify_center:
                return ActionType.JUSTIFY_CENTER;
            case R.id.iv_action_justify_right:
                return ActionType.JUSTIFY_RIGHT;
            case R.id.iv_action_justify_full:
                return ActionType.JUSTIFY_FULL;
            case R.id.iv_action_subscript:
                return ActionType.SUBSCRIPT;
            case R.id.iv_action_superscript:
                return ActionType.SUPERSCRIPT;
            case R.id.iv_action_insert_numbers:
                return ActionType.ORDERED;
            case R.id.iv_action_insert_bullets:
                return ActionType.UNORDERED;
            case R.id.iv_action_indent:
                return ActionType.INDENT;
            case R.id.iv_action_outdent:
                return ActionType.OUTDENT;
            case R.id.iv_action_code_view:
                return ActionType.CODE_VIEW;
            case R.id.iv_action_blockquote:
                return ActionType.BLOCK_QUOTE;
            case R.id.iv_action_code_block:
                return ActionType.BLOCK_CODE;
            case R.id.ll_normal:
                return ActionType.NORMAL;
            case R.id.ll_h1:
                return ActionType.H1;
            case R.id.ll_h2:
                return ActionType.H2;
            case R.id.ll_h3:
                return ActionType.H3;
            case R.id.ll_h4:
                return ActionType.H4;
            case R.id.ll_h5:
                return ActionType.H5;
            case R.id.ll_h6:
                return ActionType.H6;
            case R.id.iv_action_insert_image:
                return ActionType.IMAGE;
            case R.id.iv_action_insert_link:
                return ActionType.LINK;
            case R.id.iv_action_table:
                return ActionType.TABLE;
            case R.id.iv_action_line:
                return ActionType.LINE;
            default:
                return ActionType.NONE;
        }
    }
}
