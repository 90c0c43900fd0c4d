/*
 * Produces PreBroadcastViewPresenter instances for dependency injection. Callers obtain the
 * factory through create() or the constructor, which only store the providers; get() then pulls
 * one value from each and forwards them through newInstance to the presenter's constructor. The
 * presenter receives preferences, a permission checker, an Experience.Helper, a tracker and a
 * BroadcastPermissionHelper, always in that fixed order.
 */
package tv.twitch.android.broadcast.onboarding.irl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper;
import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

/**
 * Builds a new presenter per get() from five providers, each resolved fresh at that moment.
 * Nothing is cached here; the presenter's fragment scope keeps one per pre-broadcast page, which
 * the fragment and its manager share.
 */
public final class PreBroadcastViewPresenter_Factory implements Factory<PreBroadcastViewPresenter> {
  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  private final Provider<PermissionHelper.Checker> permissionCheckerProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  /**
   * Resolved last in get(), after the preferences, permission checker, experience helper and
   * tracker have been obtained.
   */
  private final Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider;

  public PreBroadcastViewPresenter_Factory(
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.broadcastPermissionHelperProvider = broadcastPermissionHelperProvider;
  }

  @Override
  public PreBroadcastViewPresenter get() {
    // Arguments are evaluated left to right, so sharedPreferencesProvider is queried first and
    // broadcastPermissionHelperProvider last; if any get() throws, later providers are not called
    // and no presenter is made.
    return newInstance(sharedPreferencesProvider.get(), permissionCheckerProvider.get(), experienceHelperProvider.get(), broadcastTrackerProvider.get(), broadcastPermissionHelperProvider.get());
  }

  public static PreBroadcastViewPresenter_Factory create(
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider) {
    // create() and the public constructor are equivalent; create() is a static way to build the
    // factory from the same providers.
    return new PreBroadcastViewPresenter_Factory(sharedPreferencesProvider, permissionCheckerProvider, experienceHelperProvider, broadcastTrackerProvider, broadcastPermissionHelperProvider);
  }

  /**
   * Needs no factory instance: callers can pass already-built values and get the same construction
   * that get() performs.
   */
  public static PreBroadcastViewPresenter newInstance(
      BroadcastingSharedPreferences sharedPreferences, PermissionHelper.Checker permissionChecker,
      Experience.Helper experienceHelper, BroadcastTracker broadcastTracker,
      BroadcastPermissionHelper broadcastPermissionHelper) {
    return new PreBroadcastViewPresenter(sharedPreferences, permissionChecker, experienceHelper, broadcastTracker, broadcastPermissionHelper);
  }
}
