/*
 * Dagger factory for CameraSessionManager, whose constructor is package-private and marked for
 * injection. It keeps providers for shared preferences, the system camera manager, a permission
 * checker and the crash-reporting helper. Each get() call pulls one value from every provider and
 * constructs a new manager through newInstance, so two calls give two managers that share state
 * only if the providers return shared objects. create builds the factory from providers, and
 * newInstance lets code in the same package construct a manager directly.
 */
package tv.twitch.android.broadcast;

import android.hardware.camera2.CameraManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.core.crashreporter.FabricUtil;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

public final class CameraSessionManager_Factory implements Factory<CameraSessionManager> {
  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<PermissionHelper.Checker> checkerProvider;

  private final Provider<FabricUtil> fabricUtilProvider;

  public CameraSessionManager_Factory(
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<PermissionHelper.Checker> checkerProvider,
      Provider<FabricUtil> fabricUtilProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.checkerProvider = checkerProvider;
    this.fabricUtilProvider = fabricUtilProvider;
  }

  /**
   * Argument order must match the constructor: preferences, camera manager, permission checker,
   * then crash helper.
   */
  @Override
  public CameraSessionManager get() {
    return newInstance(
        sharedPreferencesProvider.get(),
        cameraManagerProvider.get(),
        checkerProvider.get(),
        fabricUtilProvider.get());
  }

  public static CameraSessionManager_Factory create(
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<PermissionHelper.Checker> checkerProvider,
      Provider<FabricUtil> fabricUtilProvider) {
    return new CameraSessionManager_Factory(
        sharedPreferencesProvider, cameraManagerProvider, checkerProvider, fabricUtilProvider);
  }

  public static CameraSessionManager newInstance(
      BroadcastingSharedPreferences sharedPreferences,
      CameraManager cameraManager,
      PermissionHelper.Checker permissionChecker,
      FabricUtil fabricUtil) {
    return new CameraSessionManager(
        sharedPreferences, cameraManager, permissionChecker, fabricUtil);
  }
}
