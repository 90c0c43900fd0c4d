/*
 * Fills four fields of a ScheduleManagementFragment after the fragment already exists: the
 * presenter, the collapsible action bar holder, the menu item provider and the bottom navigation
 * holder. The fields are assigned directly rather than passed to a constructor, so they stay unset
 * until injectMembers runs, and the fragment must not read them before that. create builds an
 * injector from four providers, and each static inject method sets one field and can also be
 * called on its own.
 */
package tv.twitch.android.feature.schedule.management.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class ScheduleManagementFragment_MembersInjector implements MembersInjector<ScheduleManagementFragment> {
    private final Provider<ScheduleManagementPresenter> presenterProvider;
    private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;
    private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;
    private final Provider<HasBottomNavigation> hasBottomNavigationProvider;

    public ScheduleManagementFragment_MembersInjector(Provider<ScheduleManagementPresenter> presenterProvider, Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider) {
        this.presenterProvider = presenterProvider;
        this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
        this.menuItemProviderProvider = menuItemProviderProvider;
        this.hasBottomNavigationProvider = hasBottomNavigationProvider;
    }

    public static MembersInjector<ScheduleManagementFragment> create(Provider<ScheduleManagementPresenter> presenterProvider, Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<HasBottomNavigation> hasBottomNavigationProvider) {
        return new ScheduleManagementFragment_MembersInjector(presenterProvider, hasCollapsibleActionBarProvider, menuItemProviderProvider, hasBottomNavigationProvider);
    }

    @Override
    public void injectMembers(ScheduleManagementFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
        injectMenuItemProvider(instance, menuItemProviderProvider.get());
        injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
    }

    /**
     * Writes the field directly, which needs the field to be visible from this package; making it
     * private in the fragment would break this assignment and the three like it below.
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
