/*
 * Builds the tab bar from a list of TabItems and keeps its look in step with a single selected id.
 * setTabs inflates one view per item into two parallel lists, and setSelectedTab and taps change
 * selectedId. drawSelection then repaints every tab from that id. setTabs resets selectedId to -1,
 * so a setSelectedTab call made before it is lost.
 */
package syvoto.app.user.Core.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.R;
import syvoto.app.user.data.models.TabItem;

/**
 * Bottom tab bar: one icon with its label per TabItem, side by side with equal widths. A tap
 * reports the tab's id, and whether that tab was already the selected one.
 */
public class CustomBottomBar extends LinearLayout {

    private final List<TabItem> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private OnTabItemClickListener listener;
    /**
     * -1 means that no tab is selected; a TabItem whose own id is -1 would still be drawn as
     * selected.
     */
    private int selectedId = -1;

    public CustomBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs; no tab is selected until setSelectedTab.
     */
    public void setTabs(List<TabItem> items) {
        removeAllViews();
        tabs.clear();
        tabViews.clear();
        selectedId = -1;
        for (TabItem item : items) {
            // attachToRoot false returns the tab view itself, so addView below can give it this
            // bar's layout params.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_tab, this, false);
            ((ImageView) tabView.findViewById(R.id.imgTabIcon)).setImageResource(item.getIcon());
            ((TextView) tabView.findViewById(R.id.txtTabTitle)).setText(item.getTitle());
            tabView.setOnClickListener(view -> onTabClick(item.getId()));
            // Width 0 with weight 1 splits the bar evenly: with four tabs, each gets a quarter of
            // the width.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(item);
            tabViews.add(tabView);
        }
        drawSelection();
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab with this id as selected without reporting it to the listener.
     */
    public void setSelectedTab(int id) {
        selectedId = id;
        drawSelection();
    }

    /**
     * A tap on the current tab skips the redraw but still reaches the listener with reselected
     * true. A tap on another tab is drawn first, so the listener sees it already selected.
     */
    private void onTabClick(int id) {
        boolean reselected = id == selectedId;
        if (!reselected)
            setSelectedTab(id);
        if (listener != null)
            listener.onTabSelected(id, reselected);
    }

    private void drawSelection() {
        // setTabs fills tabs and tabViews together, so index i names the same tab in both lists.
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = tabs.get(i).getId() == selectedId;
            int color = selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary)
                    : ContextCompat.getColor(getContext(), R.color.parts_tab_normal);
            View tabView = tabViews.get(i);
            // setSelected passes down to the tab's child views, which lets selector drawables in
            // the item layout follow the title colour.
            tabView.setSelected(selected);
            ((TextView) tabView.findViewById(R.id.txtTabTitle)).setTextColor(color);
        }
    }

    public interface OnTabItemClickListener {
        /**
         * type is the tab's id (an Integer); reselected is true when the tab was already selected.
         */
        void onTabSelected(Object type, boolean reselected);
    }
}
