/*
 * Shows a profile's clips as a card list and routes fragment lifecycle, back presses and player
 * visibility changes to an injected ProfileClipsFeedPresenter. newProfileInstance puts a tracker
 * type and the channel into the arguments bundle. onCreate registers the presenter for lifecycle
 * events. onCreateView builds the list view delegate, attaches it to the presenter and turns on
 * options menu callbacks. onCreateOptionsMenu then hides three toolbar items while the clips list
 * is showing.
 */
package tv.twitch.android.feature.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import tv.twitch.android.app.core.BackPressListener;
import tv.twitch.android.core.fragments.TwitchDaggerFragment;
import tv.twitch.android.core.fragments.TwitchFragment;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate;
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig;
import tv.twitch.android.shared.ui.elements.list.NoContentConfig;

public class ProfileClipsFeedListFragment extends TwitchDaggerFragment implements BackPressListener {

    /**
     * A single constant for now. It is stored in the arguments as a Serializable, which Java enums
     * support, so any constant added later round-trips the same way.
     */
    public enum TrackerType {
        Profile,
    }

    /**
     * Both fields are filled by the matching members injector. They stay null until that runs, and
     * onCreate and onCreateView read them.
     */
    @Inject
    ProfileClipsFeedPresenter mPresenter;
    @Inject
    PrimaryFragmentActivityMenuItemProvider menuItemProvider;

    /**
     * Android needs a public no-argument constructor to recreate the fragment; state travels
     * through the arguments bundle instead.
     */
    public ProfileClipsFeedListFragment() {
    }

    /**
     * If a bundle is passed, it is reused and modified in place: the two clips keys are written
     * into it and overwrite any existing values under those names.
     */
    public static ProfileClipsFeedListFragment newProfileInstance(Bundle bundle, ChannelInfo channelInfo) {
        ProfileClipsFeedListFragment fragment = new ProfileClipsFeedListFragment();
        // A null bundle is replaced by an empty one, so setArguments always receives a bundle that
        // holds both keys.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The key strings are the contract with whatever reads the arguments back, so renaming
        // them here alone breaks that lookup.
        bundle.putSerializable("clips_tracker", TrackerType.Profile);
        bundle.putParcelable("clips_tracker_channel_info", channelInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate and depends on mPresenter having been injected already, so
        // the presenter receives this fragment's later lifecycle events.
        registerForLifecycleEvents(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Uses the inflater's context for both the card-only list config and the default
        // empty-state config, so they share the theme the view is inflated with.
        ContentListViewDelegate contentListViewDelegate = ContentListViewDelegate.createCustom(
                inflater,
                container,
                ListViewDelegateConfig.cardsInListOnly(context),
                NoContentConfig.createDefaultConfig(context));
        // The presenter gets the delegate before the view is returned, so it can bind content to
        // the list as soon as the view is shown.
        mPresenter.attachViewDelegate(contentListViewDelegate);
        // Without this flag Android does not call onCreateOptionsMenu for this fragment, and the
        // three items below would stay visible.
        setHasOptionsMenu(true);
        return contentListViewDelegate.getContentView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Hide these menu items while this fragment is shown
        MenuItem menuItem = menuItemProvider.findItem(menu,
                PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem);
        // findItem can return null when the menu has no such item; each lookup is checked, so a
        // missing item is skipped and the others are still hidden.
        if (null != menuItem) {
            menuItem.setVisible(false);
        }
        menuItem = menuItemProvider.findItem(menu,
                PrimaryFragmentActivityMenuItemProvider.Item.Social);
        if (null != menuItem) {
            menuItem.setVisible(false);
        }
        menuItem = menuItemProvider.findItem(menu,
                PrimaryFragmentActivityMenuItemProvider.Item.Search);
        if (null != menuItem) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The presenter's boolean is returned unchanged, so the presenter decides whether the back
        // press is handled here or passed on.
        return mPresenter.handleBackKeyPressed();
    }

    @Override
    public void onPlayerVisibilityTransition(TwitchFragment.VisibilityTransition visibilityTransition) {
        super.onPlayerVisibilityTransition(visibilityTransition);
        // The base class handles the transition first, then the presenter is told, keeping the
        // fragment's own handling ahead of the list's.
        mPresenter.onPlayerVisibilityTransition(visibilityTransition);
    }
}
