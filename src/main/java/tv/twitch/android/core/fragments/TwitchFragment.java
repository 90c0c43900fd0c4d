/*
 * Base fragment that reaches its host activity through HasCollapsibleActionBar and
 * HasCustomizableHeader when the activity implements them, and returns null or does nothing
 * otherwise. Between onStart and onStop, if its view holds a padding_view and the host has an app
 * bar, it listens to app bar offset changes. It resizes that view so its height tracks the visible
 * part of the app bar minus a visible tab layout. It also switches the status bar color on player
 * transitions and updates the toolbar title, expanding the bar when the title changes.
 */
package tv.twitch.android.core.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.twitch.android.app.core.ThemeManager;
import tv.twitch.android.core.activities.HasCustomizableHeader;
import tv.twitch.android.core.resources.R;
import tv.twitch.android.util.StringUtils;

public class TwitchFragment extends Fragment {
    /**
     * Height is the app bar height plus the offset, minus the tab layout height when the tabs are
     * VISIBLE (0). For example, a 300 px bar scrolled by -100 with 48 px of visible tabs gives
     * 152. Layout params are reset only when the height changes, so repeated offsets at the same
     * position do not trigger new layouts.
     */
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (TwitchFragment.this.mPaddingView != null) {
                int tabHeight = 0;
                if (!(TwitchFragment.this.getTabLayout() == null || TwitchFragment.this.getTabLayout().getVisibility() != 0)) {
                    tabHeight = TwitchFragment.this.getTabLayout().getHeight();
                }
                ViewGroup.LayoutParams params = TwitchFragment.this.mPaddingView.getLayoutParams();
                int newHeight = (appBarLayout.getHeight() + verticalOffset) - tabHeight;
                if (params.height != newHeight) {
                    params.height = newHeight;
                    TwitchFragment.this.mPaddingView.setLayoutParams(params);
                }
            }
        }
    };
    /**
     * Non-null only while started and only when the view contains padding_view; the offset
     * listener checks it before every resize.
     */
    private View mPaddingView;

    public enum VisibilityTransition {
        PLAYER_TO_OVERLAY,
        PLAYER_OPENED,
        OVERLAY_CLOSED,
        PLAYER_CLOSED
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onBindToUiElements();
    }

    public void onStart() {
        super.onStart();
        setupPaddingView();
    }

    public void onStop() {
        super.onStop();
        tearDownPaddingView();
    }

    /**
     * Only an opening player uses the media status bar color; each other transition restores the
     * default color.
     */
    public void onPlayerVisibilityTransition(VisibilityTransition transition) {
        switch (transition) {
            case PLAYER_OPENED:
                ThemeManager.setMediaStatusBarColor(getActivity());
                return;
            case PLAYER_CLOSED:
            case OVERLAY_CLOSED:
            case PLAYER_TO_OVERLAY:
                ThemeManager.setDefaultStatusBarColor(getActivity());
                return;
            default:
                return;
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    protected void onBindToUiElements() {
    }

    protected final void setPageTitle(int resId) {
        setPageTitle(getString(resId));
    }

    protected final void setEmptyPageTitle() {
        setPageTitle(" ");
    }

    protected final void setPageTitle(String title) {
        HasCollapsibleActionBar parentActivity = getHasCollapsibleActionBar();
        // An unchanged title does nothing, so the action bar is expanded only when the title
        // actually changes.
        if (parentActivity != null && !StringUtils.equals(title, parentActivity.getToolbarTitle())) {
            getHasCollapsibleActionBar().setToolbarTitle(title);
            expandActionbar();
        }
    }

    private void setupPaddingView() {
        // Assigns mPaddingView as part of the test. The listener is added only when both the
        // padding view and the host's app bar exist.
        if (getView() != null && (this.mPaddingView = getView().findViewById(R.id.padding_view)) != null) {
            AppBarLayout appBarLayout = getAppBarLayout();
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(this.mOnOffsetChangedListener);
            }
        }
    }

    private void tearDownPaddingView() {
        AppBarLayout appBarLayout = getAppBarLayout();
        // The field is cleared and the listener removed only when both the app bar and the padding
        // view are present.
        if (appBarLayout != null && this.mPaddingView != null) {
            this.mPaddingView = null;
            appBarLayout.removeOnOffsetChangedListener(this.mOnOffsetChangedListener);
        }
    }

    protected final ActionBar getActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    private AppBarLayout getAppBarLayout() {
        if (getActivity() instanceof HasCollapsibleActionBar) {
            return ((HasCollapsibleActionBar) getActivity()).getAppBarLayout();
        }
        return null;
    }

    protected final TabLayout getTabLayout() {
        if (getActivity() instanceof HasCollapsibleActionBar) {
            return ((HasCollapsibleActionBar) getActivity()).getTabLayout();
        }
        return null;
    }

    private void expandActionbar() {
        if (getActivity() instanceof HasCollapsibleActionBar) {
            ((HasCollapsibleActionBar) getActivity()).expandActionBar();
        }
    }

    public final HasCustomizableHeader getHasCustomizableHeader() {
        if (getActivity() instanceof HasCustomizableHeader) {
            return (HasCustomizableHeader) getActivity();
        }
        return null;
    }

    private HasCollapsibleActionBar getHasCollapsibleActionBar() {
        if (getActivity() instanceof HasCollapsibleActionBar) {
            return (HasCollapsibleActionBar) getActivity();
        }
        return null;
    }

    protected final void setToolbarMode(FragmentToolbarMode fragmentToolbarMode) {
        HasCollapsibleActionBar parentActivity = getHasCollapsibleActionBar();
        if (parentActivity != null) {
            // The fragment-level mode is converted to the activity's ToolbarMode before it is
            // handed over.
            parentActivity.setToolbarMode(FragmentToolbarMode.toActivityToolbarMode(fragmentToolbarMode));
        }
    }
}
