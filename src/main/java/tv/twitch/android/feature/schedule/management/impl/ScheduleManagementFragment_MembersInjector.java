package tv.twitch.android.feature.schedule.management.impl;

import dagger.MembersInjector;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Field setters for ScheduleManagementFragment. They write the fields directly, so those fields
 * must stay visible within this package.
 */
public final class ScheduleManagementFragment_MembersInjector implements MembersInjector<ScheduleManagementFragment> {
    /**
     * Overwrites any earlier value and performs no null check.
     */
    public static void injectPresenter(ScheduleManagementFragment instance, ScheduleManagementPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHasCollapsibleActionBar(ScheduleManagementFragment instance, HasCollapsibleActionBar hasCollapsibleActionBar) {
        instance.hasCollapsibleActionBar = hasCollapsibleActionBar;
    }

    public static void injectMenuItemProvider(ScheduleManagementFragment instance, PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
        instance.menuItemProvider = menuItemProvider;
    }

    public static void injectHasBottomNavigation(ScheduleManagementFragment instance, HasBottomNavigation hasBottomNavigation) {
        instance.hasBottomNavigation = hasBottomNavigation;
    }
}
