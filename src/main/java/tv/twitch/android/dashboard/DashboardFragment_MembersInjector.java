/*
 * Fills twelve fields of a DashboardFragment with their dependencies. The constructor stores one
 * javax Provider per field, and injectMembers then pulls one value from each provider and writes
 * it into the fragment through a matching static setter. Because the setters assign the fields
 * directly from another class in the same package, those fields on DashboardFragment cannot be
 * private. No value is checked for null before it is stored.
 */
package tv.twitch.android.dashboard;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.activities.HasBottomNavigation;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider;
import tv.twitch.android.routing.routers.DashboardRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.routing.routers.StreamInfoRouter;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  /**
   * Each field below holds a Provider rather than the dependency itself, so a value is resolved at
   * injection time, not when the injector is built.
   */
  private final Provider<ChannelInfo> channelInfoProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<DashboardRouter> dashboardRouterProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  private final Provider<StreamInfoRouter> streamInfoRouterProvider;

  private final Provider<DashboardPresenter> dashboardPresenterProvider;

  /**
   * This field is the javax Provider wrapping the top-navigation object. The fragment's own field
   * of the same name receives the unwrapped value.
   */
  private final Provider<PrimaryFragmentActivityTopNavProvider> topNavigationProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider;

  /**
   * Like topNavigationProvider, this is a Provider of the menu-item provider object. The object
   * itself is stored on the fragment.
   */
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProvider;

  private final Provider<HasBottomNavigation> hasBottomNavigationProvider;

  /**
   * Takes the providers in the same order as the fields and keeps them unchanged. Swapping two
   * arguments of the same type would not be caught, but each parameter here has a distinct type.
   */
  public DashboardFragment_MembersInjector(Provider<ChannelInfo> channelInfoProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<DashboardRouter> dashboardRouterProvider,
      Provider<SettingsRouter> settingsRouterProvider,
      Provider<StreamInfoRouter> streamInfoRouterProvider,
      Provider<DashboardPresenter> dashboardPresenterProvider,
      Provider<PrimaryFragmentActivityTopNavProvider> topNavigationProvider,
      Provider<Experience> experienceProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<HasCollapsibleActionBar> hasCollapsibleActionBarProvider,
      Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProvider,
      Provider<HasBottomNavigation> hasBottomNavigationProvider) {
    this.channelInfoProvider = channelInfoProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.dashboardRouterProvider = dashboardRouterProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.streamInfoRouterProvider = streamInfoRouterProvider;
    this.dashboardPresenterProvider = dashboardPresenterProvider;
    this.topNavigationProvider = topNavigationProvider;
    this.experienceProvider = experienceProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.hasCollapsibleActionBarProvider = hasCollapsibleActionBarProvider;
    this.menuItemProvider = menuItemProvider;
    this.hasBottomNavigationProvider = hasBottomNavigationProvider;
  }

  /**
   * Runs the twelve assignments in a fixed order, calling get on each provider exactly once per
   * injected fragment. If any provider throws, the fields set before it stay filled and every
   * later field stays unset. Calling this again on the same fragment overwrites all twelve fields
   * with freshly requested values.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    // Channel info comes first. Its provider may read the fragment's arguments, but nothing here
    // depends on any other field already being set.
    injectChannelInfo(instance, channelInfoProvider.get());
    injectProfileRouter(instance, profileRouterProvider.get());
    injectDashboardRouter(instance, dashboardRouterProvider.get());
    injectSettingsRouter(instance, settingsRouterProvider.get());
    injectStreamInfoRouter(instance, streamInfoRouterProvider.get());
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
    injectTopNavigationProvider(instance, topNavigationProvider.get());
    injectExperience(instance, experienceProvider.get());
    injectExperienceHelper(instance, experienceHelperProvider.get());
    injectHasCollapsibleActionBar(instance, hasCollapsibleActionBarProvider.get());
    injectMenuItemProvider(instance, menuItemProvider.get());
    // The last assignment. After it returns, every listed dependency field on the fragment holds a
    // value, which may be null if a provider supplied null.
    injectHasBottomNavigation(instance, hasBottomNavigationProvider.get());
  }

  /**
   * Each static setter carries the fully qualified name of the field it writes. This lets a caller
   * such as a test set one field without building providers for the rest.
   */
  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.channelInfo")
  public static void injectChannelInfo(DashboardFragment instance, ChannelInfo channelInfo) {
    instance.channelInfo = channelInfo;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.profileRouter")
  public static void injectProfileRouter(DashboardFragment instance, ProfileRouter profileRouter) {
    instance.profileRouter = profileRouter;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.dashboardRouter")
  public static void injectDashboardRouter(DashboardFragment instance,
      DashboardRouter dashboardRouter) {
    instance.dashboardRouter = dashboardRouter;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.settingsRouter")
  public static void injectSettingsRouter(DashboardFragment instance, SettingsRouter settingsRouter) {
    instance.settingsRouter = settingsRouter;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.streamInfoRouter")
  public static void injectStreamInfoRouter(DashboardFragment instance,
      StreamInfoRouter streamInfoRouter) {
    instance.streamInfoRouter = streamInfoRouter;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.dashboardPresenter")
  public static void injectDashboardPresenter(DashboardFragment instance,
      DashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }

  /**
   * Stores the top-navigation object itself, not a provider of it, even though the field name ends
   * in Provider.
   */
  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.topNavigationProvider")
  public static void injectTopNavigationProvider(DashboardFragment instance,
      PrimaryFragmentActivityTopNavProvider topNavigationProvider) {
    instance.topNavigationProvider = topNavigationProvider;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.experience")
  public static void injectExperience(DashboardFragment instance, Experience experience) {
    instance.experience = experience;
  }

  /**
   * Experience.Helper is a nested type of Experience. It is supplied separately from experience,
   * so the two may come from unrelated bindings.
   */
  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.experienceHelper")
  public static void injectExperienceHelper(DashboardFragment instance, Experience.Helper experienceHelper) {
    instance.experienceHelper = experienceHelper;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.hasCollapsibleActionBar")
  public static void injectHasCollapsibleActionBar(DashboardFragment instance,
      HasCollapsibleActionBar hasCollapsibleActionBar) {
    instance.hasCollapsibleActionBar = hasCollapsibleActionBar;
  }

  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.menuItemProvider")
  public static void injectMenuItemProvider(DashboardFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }

  /**
   * Last setter used by injectMembers. Adding a new injected field means adding a provider field,
   * a constructor parameter, a setter and a call in injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.dashboard.DashboardFragment.hasBottomNavigation")
  public static void injectHasBottomNavigation(DashboardFragment instance,
      HasBottomNavigation hasBottomNavigation) {
    instance.hasBottomNavigation = hasBottomNavigation;
  }
}
