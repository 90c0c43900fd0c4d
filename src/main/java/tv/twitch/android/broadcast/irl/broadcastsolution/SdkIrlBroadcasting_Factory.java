/*
 * Builds SdkIrlBroadcasting objects for Dagger from eleven providers, one for each constructor
 * argument. The constructor stores the providers; each get() resolves all of them and passes the
 * results in a fixed order to newInstance, which calls the constructor. The static create and
 * newInstance methods let generated component code build either the factory or the object
 * directly. The factory holds no other state, and nothing is resolved before get() is called.
 */
package tv.twitch.android.broadcast.irl.broadcastsolution;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig;
import tv.twitch.android.app.core.Experience;
import tv.twitch.android.broadcast.AudioEncoder;
import tv.twitch.android.broadcast.CameraSessionManager;
import tv.twitch.android.broadcast.VideoEncoder;
import tv.twitch.android.broadcast.irl.OpenGlSurfaceRecorder;
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper;
import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.shared.analytics.AnalyticsTracker;

/**
 * Keeps one provider per SdkIrlBroadcasting constructor parameter and resolves none of them until
 * get() runs, so building the factory never creates an activity, encoder or camera object.
 */
public final class SdkIrlBroadcasting_Factory implements Factory<SdkIrlBroadcasting> {
  /**
   * The activity is provided like any other dependency, so each object built here is tied to
   * whichever FragmentActivity the binding gives at get() time.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider;

  private final Provider<AudioEncoder> audioEncoderProvider;

  private final Provider<VideoEncoder> videoEncoderProvider;

  private final Provider<OpenGlSurfaceRecorder> surfaceRecorderProvider;

  private final Provider<CameraSessionManager> cameraSessionManagerProvider;

  private final Provider<Experience.Helper> experienceHelperProvider;

  private final Provider<PermissionHelper.Checker> permissionCheckerProvider;

  private final Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * A plain String binding passed through as the sdkVersion argument; the factory neither checks
   * nor formats it.
   */
  private final Provider<String> sdkVersionProvider;

  /**
   * Only stores the providers; the order of parameters here must line up with the order used in
   * get() and newInstance.
   */
  public SdkIrlBroadcasting_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider,
      Provider<AudioEncoder> audioEncoderProvider, Provider<VideoEncoder> videoEncoderProvider,
      Provider<OpenGlSurfaceRecorder> surfaceRecorderProvider,
      Provider<CameraSessionManager> cameraSessionManagerProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<String> sdkVersionProvider) {
    this.activityProvider = activityProvider;
    this.broadcastingRxWrapperProvider = broadcastingRxWrapperProvider;
    this.audioEncoderProvider = audioEncoderProvider;
    this.videoEncoderProvider = videoEncoderProvider;
    this.surfaceRecorderProvider = surfaceRecorderProvider;
    this.cameraSessionManagerProvider = cameraSessionManagerProvider;
    this.experienceHelperProvider = experienceHelperProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.irlBroadcastPermissionConfigProvider = irlBroadcastPermissionConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sdkVersionProvider = sdkVersionProvider;
  }

  /**
   * Calls get() on every provider once per call, so whether two results share an encoder or camera
   * manager depends on how each provider is bound, not on this factory.
   */
  @Override
  public SdkIrlBroadcasting get() {
    // Arguments are resolved left to right, so activityProvider is resolved first and
    // sdkVersionProvider last; any exception from one provider stops construction before the later
    // ones are resolved.
    return newInstance(activityProvider.get(), broadcastingRxWrapperProvider.get(), audioEncoderProvider.get(), videoEncoderProvider.get(), surfaceRecorderProvider.get(), cameraSessionManagerProvider.get(), experienceHelperProvider.get(), permissionCheckerProvider.get(), irlBroadcastPermissionConfigProvider.get(), analyticsTrackerProvider.get(), sdkVersionProvider.get());
  }

  /**
   * Static entry point that wraps the same eleven providers in a new factory, with no caching
   * between calls.
   */
  public static SdkIrlBroadcasting_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastingRxWrapper> broadcastingRxWrapperProvider,
      Provider<AudioEncoder> audioEncoderProvider, Provider<VideoEncoder> videoEncoderProvider,
      Provider<OpenGlSurfaceRecorder> surfaceRecorderProvider,
      Provider<CameraSessionManager> cameraSessionManagerProvider,
      Provider<Experience.Helper> experienceHelperProvider,
      Provider<PermissionHelper.Checker> permissionCheckerProvider,
      Provider<BroadcastPermissionConfig> irlBroadcastPermissionConfigProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<String> sdkVersionProvider) {
    return new SdkIrlBroadcasting_Factory(activityProvider, broadcastingRxWrapperProvider, audioEncoderProvider, videoEncoderProvider, surfaceRecorderProvider, cameraSessionManagerProvider, experienceHelperProvider, permissionCheckerProvider, irlBroadcastPermissionConfigProvider, analyticsTrackerProvider, sdkVersionProvider);
  }

  /**
   * Builds the object straight from already-resolved values and skips the providers; callers must
   * pass arguments in constructor order, because several of them share types only by position.
   */
  public static SdkIrlBroadcasting newInstance(FragmentActivity activity,
      BroadcastingRxWrapper broadcastingRxWrapper, AudioEncoder audioEncoder,
      VideoEncoder videoEncoder, OpenGlSurfaceRecorder surfaceRecorder,
      CameraSessionManager cameraSessionManager, Experience.Helper experienceHelper,
      PermissionHelper.Checker permissionChecker,
      BroadcastPermissionConfig irlBroadcastPermissionConfig, AnalyticsTracker analyticsTracker,
      String sdkVersion) {
    // Argument order matches the SdkIrlBroadcasting constructor exactly, and the string is passed
    // last as the SDK version.
    return new SdkIrlBroadcasting(activity, broadcastingRxWrapper, audioEncoder, videoEncoder, surfaceRecorder, cameraSessionManager, experienceHelper, permissionChecker, irlBroadcastPermissionConfig, analyticsTracker, sdkVersion);
  }
}
