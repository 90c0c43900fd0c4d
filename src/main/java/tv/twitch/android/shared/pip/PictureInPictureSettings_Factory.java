/*
 * Supplies PictureInPictureSettings to the dependency graph from seven providers: experiment
 * helper, device, Android version, package manager, UI test helper, context and preferences. Each
 * get reads all seven in that order and passes them to the constructor, producing a new settings
 * object per call. create and newInstance offer the same construction, from providers or from
 * plain values respectively.
 */
package tv.twitch.android.shared.pip;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.AndroidVersion;
import tv.twitch.android.app.core.Device;
import tv.twitch.android.shared.experiments.ExperimentHelperImpl;
import tv.twitch.android.util.UiTestUtilHelper;

public final class PictureInPictureSettings_Factory implements Factory<PictureInPictureSettings> {
  private final Provider<ExperimentHelperImpl> experimentHelperProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AndroidVersion> androidVersionProvider;

  /**
   * The Android PackageManager, through which installed packages and system features can be
   * queried.
   */
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<UiTestUtilHelper> uiTestUtilHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * PictureInPicturePreferences itself needs a Context, so the graph must be able to build it
   * before building the settings.
   */
  private final Provider<PictureInPicturePreferences> preferencesProvider;

  public PictureInPictureSettings_Factory(Provider<ExperimentHelperImpl> experimentHelperProvider,
      Provider<Device> deviceProvider, Provider<AndroidVersion> androidVersionProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UiTestUtilHelper> uiTestUtilHelperProvider, Provider<Context> contextProvider,
      Provider<PictureInPicturePreferences> preferencesProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.deviceProvider = deviceProvider;
    this.androidVersionProvider = androidVersionProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.uiTestUtilHelperProvider = uiTestUtilHelperProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PictureInPictureSettings get() {
    // If any provider's get throws, the exception propagates, the providers later in the order are
    // not called, and no settings object is created.
    return newInstance(experimentHelperProvider.get(), deviceProvider.get(), androidVersionProvider.get(), packageManagerProvider.get(), uiTestUtilHelperProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  public static PictureInPictureSettings_Factory create(
      Provider<ExperimentHelperImpl> experimentHelperProvider, Provider<Device> deviceProvider,
      Provider<AndroidVersion> androidVersionProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<UiTestUtilHelper> uiTestUtilHelperProvider, Provider<Context> contextProvider,
      Provider<PictureInPicturePreferences> preferencesProvider) {
    return new PictureInPictureSettings_Factory(experimentHelperProvider, deviceProvider, androidVersionProvider, packageManagerProvider, uiTestUtilHelperProvider, contextProvider, preferencesProvider);
  }

  /**
   * Taking plain values lets the settings be built without a graph, with each argument in the
   * constructor's order.
   */
  public static PictureInPictureSettings newInstance(ExperimentHelperImpl experimentHelper,
      Device device, AndroidVersion androidVersion, PackageManager packageManager,
      UiTestUtilHelper uiTestUtilHelper, Context context,
      PictureInPicturePreferences preferences) {
    return new PictureInPictureSettings(experimentHelper, device, androidVersion, packageManager, uiTestUtilHelper, context, preferences);
  }
}
