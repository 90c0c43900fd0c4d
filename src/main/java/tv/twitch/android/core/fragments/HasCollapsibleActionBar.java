/*
 * Operations a host activity offers for its collapsible app bar, toolbar and tab layout.
 * TwitchFragment checks whether its activity implements this type and uses it to read and set the
 * toolbar title, expand the bar, pick a toolbar mode and track the app bar height for its padding
 * view.
 */
package tv.twitch.android.core.fragments;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.twitch.android.core.activities.ToolbarMode;

public interface HasCollapsibleActionBar {
    void collapseActionBar(boolean animate);

    void disableCollapsibleActionBarTitle();

    void enableCollapsibleActionBarTitle();

    void expandActionBar();

    AppBarLayout getAppBarLayout();

    int getCollapsibleActionBarHeight();

    ActionBar getSupportActionBarView();

    TabLayout getTabLayout();

    Toolbar getToolbar();

    CharSequence getToolbarTitle();

    void setActionBarColor(int color);

    void setActionBarScrollFlags(int flags);

    void setToolbarMode(ToolbarMode toolbarMode);

    void setToolbarTitle(String title);

    void unsetActionBarColor();

    void unsetActionBarScrollFlags();

    void unsetTabLayoutColors();
}
