package tv.twitch.android.feature.drops.inventory.details;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Assigns each dependency straight to a field of DropDetailsFragment. There is no null check, and
 * a repeated call overwrites the previous value.
 */
public final class DropDetailsFragment_MembersInjector implements MembersInjector<DropDetailsFragment> {
    public static void injectPresenter(DropDetailsFragment dropDetailsFragment, DropDetailsPresenter dropDetailsPresenter) {
        dropDetailsFragment.presenter = dropDetailsPresenter;
    }

    public static void injectHasBottomNavigation(DropDetailsFragment dropDetailsFragment, HasBottomNavigation hasBottomNavigation) {
        dropDetailsFragment.hasBottomNavigation = hasBottomNavigation;
    }

    /**
     * The collapsible action bar host is injected only for this fragment, not for the game
     * campaigns fragment.
     */
    public static void injectHasCollapsibleActionBar(DropDetailsFragment dropDetailsFragment, HasCollapsibleActionBar hasCollapsibleActionBar) {
        dropDetailsFragment.hasCollapsibleActionBar = hasCollapsibleActionBar;
    }

    /**
     * Must run before the fragment uses menuItemProvider to build its menu, or that field is still
     * unset.
     */
    public static void injectMenuItemProvider(DropDetailsFragment dropDetailsFragment, PrimaryFragmentActivityMenuItemProvider primaryFragmentActivityMenuItemProvider) {
        dropDetailsFragment.menuItemProvider = primaryFragmentActivityMenuItemProvider;
    }
}
