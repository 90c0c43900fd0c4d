// Stands in for AHBottomNavigation of the AHBottomNavigation library (com.aurelhubert:ahbottomnavigation),
// which Maven Central does not serve: a row of tabs (icon over title), one of them current, that
// reports taps to its listener. Only the members the app uses.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        /**
         * @return true when the selection is accepted.
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int defaultBackgroundColor;
    /**
     * In this stub the accent and inactive colours start at 0, a fully transparent colour, so
     * icons and titles are drawn invisible until setAccentColor and setInactiveColor are called.
     * The library starts from its own non-zero accent and inactive colours.
     */
    private int accentColor;
    private int inactiveColor;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private float titleActiveTextSize = 14f;
    private float titleInactiveTextSize = 12f;

    public AHBottomNavigation(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        setBackgroundColor(color);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateTabs();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateTabs();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateTabs();
    }

    /** Sizes in pixels of the current tab's title and of the others'. */
    public void setTitleTextSize(float activeSize, float inactiveSize) {
        titleActiveTextSize = activeSize;
        titleInactiveTextSize = inactiveSize;
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getDrawable(context));
        TextView title = new TextView(context);
        title.setText(item.getTitle(context));
        title.setGravity(Gravity.CENTER);
        tab.addView(icon);
        tab.addView(title);
        final int position = items.size() - 1;
        tab.setOnClickListener(v -> selectTab(position, true));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabViews.add(tab);
        updateTabs();
    }

    public void removeAllItems() {
        items.clear();
        tabViews.clear();
        removeAllViews();
        currentItem = 0;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /**
     * Makes [position] the current tab; the listener hears of it only when [useCallback].
     */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectTab(position, useCallback);
    }

    private void selectTab(int position, boolean useCallback) {
        boolean wasSelected = position == currentItem;
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            boolean active = i == currentItem;
            int color = active ? accentColor : inactiveColor;
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            icon.setImageTintList(ColorStateList.valueOf(color));
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, active ? titleActiveTextSize : titleInactiveTextSize);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && active);
            title.setVisibility(showTitle ? VISIBLE : GONE);
            tab.setSelected(active);
        }
    }
}
