/*
 * Shows one list of choices, chosen by the ActionType in the fragment's arguments: font families,
 * sizes or line heights. newInstance stores the type's enum name in the arguments Bundle, and
 * initView reads it back through ActionType.valueOf, so the type is kept when the fragment is
 * re-created. A tap hands the type and the tapped string to an OnActionPerformListener, then pops
 * the back stack to close the list.
 */
package com.fenvilio.shopmanager.richeditor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.even.mricheditor.ActionType;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseFragment;
import com.fenvilio.shopmanager.richeditor.interfaces.OnActionPerformListener;

import java.util.Arrays;
import java.util.List;

/**
 * Lists font names, sizes (px) or line heights and reports the pick to the target fragment, else the activity.
 */
public class FontSettingFragment extends BaseFragment {

    /** The back-stack name of its transactions, so the activity can drop it with the panel. */
    public static final String BACK_STACK = "font_setting";
    /**
     * Argument key under which newInstance stores the ActionType name.
     */
    private static final String TYPE = "type";
    private static final List<String> FAMILIES = Arrays.asList("sans-serif", "serif", "monospace", "cursive");
    private static final List<String> SIZES = Arrays.asList("12", "14", "16", "18", "20", "24", "28", "32");
    private static final List<String> LINE_HEIGHTS = Arrays.asList("1", "1.2", "1.5", "1.75", "2", "2.5", "3");

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    /**
     * type is ActionType.FAMILY, SIZE or LINE_HEIGHT.
     */
    public static FontSettingFragment newInstance(ActionType type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type.name());
        FontSettingFragment fragment = new FontSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_setting;
    }

    @Override
    protected void initView() {
        // Relies on the Bundle set by newInstance; valueOf throws for a name that is not an
        // ActionType constant.
        ActionType type = ActionType.valueOf(getArguments().getString(TYPE));
        // Any type other than FAMILY or SIZE falls through to LINE_HEIGHTS, so every type gets
        // some list.
        List<String> values = type == ActionType.FAMILY ? FAMILIES : type == ActionType.SIZE ? SIZES : LINE_HEIGHTS;
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_font_setting, values) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_font_setting, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Fragment target = getTargetFragment();
            // The cast throws ClassCastException when the target does not implement the interface
            // and the activity does not either.
            OnActionPerformListener listener = (OnActionPerformListener)
                    (target instanceof OnActionPerformListener ? target : getActivity());
            // The value sent is the shown string itself, e.g. position 2 in the SIZE list sends
            // "16".
            listener.onActionPerform(type, values.get(position));
            // Pops the latest back-stack entry after the choice has been sent, so the listener
            // runs before the list goes away.
            getFragmentManager().popBackStack();
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContainer.setAdapter(adapter);
    }
}
