/*
 * Creates BroadcastPermissionHelper objects from a PermissionHelper.Checker and the broadcasting
 * shared preferences. get() resolves both providers, checker first, and passes them to
 * newInstance, which runs the helper's constructor. create() wraps the providers so wiring code
 * can obtain this factory.
 */
package tv.twitch.android.broadcast.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

public final class BroadcastPermissionHelper_Factory implements Factory<BroadcastPermissionHelper> {
  /**
   * Typed by the nested PermissionHelper.Checker rather than PermissionHelper itself, so the
   * binding must be declared for that nested type.
   */
  private final Provider<PermissionHelper.Checker> permissionCheckerProvider;

  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  public BroadcastPermissionHelper_Factory(Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BroadcastPermissionHelper get() {
    return newInstance(permissionCheckerProvider.get(), sharedPreferencesProvider.get());
  }

  public static BroadcastPermissionHelper_Factory create(
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider) {
    return new BroadcastPermissionHelper_Factory(permissionCheckerProvider, sharedPreferencesProvider);
  }

  public static BroadcastPermissionHelper newInstance(PermissionHelper.Checker permissionChecker,
      BroadcastingSharedPreferences sharedPreferences) {
    return new BroadcastPermissionHelper(permissionChecker, sharedPreferences);
  }
}
