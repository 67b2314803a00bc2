package com.selriro.xuanshang.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.TabData;

import java.util.ArrayList;

/**
 * The bottom tab bar: one equal-width cell per tab with its icon and title. The selected cell
 * shows the pressed icon and the selected text colour.
 */
public class TabLayoutView extends LinearLayout {

    private ArrayList<TabData> tabDatas = new ArrayList<>();
    private OnTabLayoutClickListener onTabLayoutClickListener;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one cell per tab, replacing any earlier cells. No tab is selected yet.
     */
    public void initTabView(ArrayList<TabData> tabs) {
        removeAllViews();
        tabDatas = tabs != null ? tabs : new ArrayList<TabData>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabDatas.size(); i++) {
            final int position = i;
            final TabData tabData = tabDatas.get(i);
            View cell = inflater.inflate(R.layout.view_tab_item, this, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            ((TextView) cell.findViewById(R.id.tv_tab_title)).setText(tabData.getTitle());
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener decides whether the click selects the tab.
                    if (onTabLayoutClickListener == null
                            || onTabLayoutClickListener.onTabLayoutClick(tabData)) {
                        selectTab(position);
                    }
                }
            });
            addView(cell, params);
        }
        selectTab(-1);
    }

    /**
     * Shows the tab at position as selected and every other tab as not; -1 selects none.
     */
    public void selectTab(int position) {
        int colorSelect = ContextCompat.getColor(getContext(), R.color.view_tab_text_select);
        int colorNormal = ContextCompat.getColor(getContext(), R.color.view_tab_text_normal);
        for (int i = 0; i < getChildCount() && i < tabDatas.size(); i++) {
            View cell = getChildAt(i);
            TabData tabData = tabDatas.get(i);
            boolean selected = i == position;
            cell.setSelected(selected);
            ((ImageView) cell.findViewById(R.id.iv_tab_icon))
                    .setImageResource(selected ? tabData.getIconPress() : tabData.getIcon());
            ((TextView) cell.findViewById(R.id.tv_tab_title))
                    .setTextColor(selected ? colorSelect : colorNormal);
        }
    }

    public void setOnTabLayoutClickListener(OnTabLayoutClickListener onTabLayoutClickListener) {
        this.onTabLayoutClickListener = onTabLayoutClickListener;
    }

    public interface OnTabLayoutClickListener {
        /**
         * @return true to select the clicked tab
         */
        boolean onTabLayoutClick(TabData tabData);
    }
}
