/*
 * Shows the followed-channels list as a fragment whose data and behaviour live in an injected
 * FollowedListPresenter. onCreate registers the presenter for lifecycle events. onCreateView
 * builds a list view, a bottom sheet and a recommendation feedback sheet and attaches all three to
 * the presenter. Scrolling, back presses and the viewer-mode options menu are forwarded to the
 * presenter or to ViewerModeMenuHelper.
 */
package tv.twitch.android.feature.followed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import tv.twitch.android.app.core.BackPressListener;
import tv.twitch.android.core.fragments.ScrollableTab;
import tv.twitch.android.core.fragments.TwitchDaggerFragment;
import tv.twitch.android.core.resources.R$drawable;
import tv.twitch.android.core.resources.R$id;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.Destinations;
import tv.twitch.android.routing.routers.DestinationProvider;
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper;
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate;
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig;
import tv.twitch.android.shared.ui.elements.list.NoContentConfig;

public class FollowingFragment extends TwitchDaggerFragment implements ScrollableTab, DestinationProvider,
        BackPressListener {

    /**
     * These fields are set by FollowingFragment_MembersInjector, so they must stay non-private and
     * must be set before onCreate uses them.
     */
    @Inject
    FollowedListPresenter mPresenter;
    @Inject
    TwitchAccountManager mTwitchAccountManager;
    @Inject
    ViewerModeMenuHelper mViewerModeMenuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, Android would not call onCreateOptionsMenu or onPrepareOptionsMenu,
        // and the viewer-mode menu would never appear.
        setHasOptionsMenu(true);
        // Registration happens before onCreateView attaches any view delegates, so the presenter
        // is tied to the fragment's lifecycle before its views exist.
        registerForLifecycleEvents(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String titleText;
        String actionText;

        // The empty-state text is chosen once per view creation. For example, a user who logs in
        // while this view exists keeps the login prompt until onCreateView runs again.
        if (mTwitchAccountManager.isLoggedIn()) {
            titleText = getString(R$string.following_empty_title);
            actionText = getString(R$string.find_streamers);
        } else {
            titleText = getString(R$string.channels_empty_login_prompt_title);
            actionText = getString(R$string.channels_empty_login_prompt_action_button);
        }
        // The empty state gets the muted follow image, the chosen title and action text, and
        // centred gravity. The remaining slots are left as 0 or null.
        NoContentConfig config = new NoContentConfig(R$drawable.spot_follow_muted, titleText, 0, null, 0, actionText, 0, null, null, Gravity.CENTER);
        ListViewDelegateConfig listViewDelegateConfig = ListViewDelegateConfig.cardsInListOrGrid(inflater.getContext());
        ContentListViewDelegate contentListViewDelegate = ContentListViewDelegate.createCustom(inflater, container, listViewDelegateConfig, config);
        // Gives the grid view this id, so other code can look up the grid by
        // R$id.live_channels_gridview.
        contentListViewDelegate.setGridViewId(R$id.live_channels_gridview);

        // All three delegates are created anew on each onCreateView, so a recreated view attaches
        // fresh delegates to the same presenter.
        BottomSheetBehaviorViewDelegate bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater);
        RecommendationFeedbackBottomSheetViewDelegate recommendationFeedbackBottomSheetViewDelegate = new RecommendationFeedbackBottomSheetViewDelegate(inflater.getContext(), container);
        // The presenter receives the list, the bottom sheet container and the feedback sheet
        // together, and drives them from here on.
        mPresenter.attachViewDelegate(contentListViewDelegate, bottomSheetBehaviorViewDelegate, recommendationFeedbackBottomSheetViewDelegate);

        // Returns the list delegate's root view. The bottom sheet and feedback views are not added
        // to it here.
        return contentListViewDelegate.getContentView();
    }

    @Override
    public void scrollToTop() {
        mPresenter.scrollToTop();
    }

    @Override
    public Destinations getDestination() {
        return Destinations.Following;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page title is set on every resume, so returning to this fragment restores the
        // Following title after another screen has changed it.
        setPageTitle(R$string.nav_title_following);
    }

    @Override
    public boolean onBackPressed() {
        // Returns the presenter's answer unchanged; the fragment adds no back handling of its own.
        return mPresenter.onBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The superclass runs first, and the helper then adds its viewer-mode entries to the same
        // menu.
        mViewerModeMenuHelper.inflate(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mViewerModeMenuHelper.onPrepareMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Does not fall back to super, so the helper's answer is the only result, including for
        // items it does not recognise.
        return mViewerModeMenuHelper.onOptionsItemSelected(item);
    }
}
