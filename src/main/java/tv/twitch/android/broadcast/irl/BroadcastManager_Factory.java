/*
 * Builds BroadcastManager instances from thirteen providers, one per constructor argument. The
 * constructor or create only stores the providers. Each get call resolves all thirteen in
 * parameter order and hands the values to newInstance, which calls the BroadcastManager
 * constructor, so every get returns a new manager. Any sharing or scoping is decided by the
 * providers passed in, not by this class. newInstance can be called directly when the dependencies
 * are already built, skipping the providers entirely.
 */
package tv.twitch.android.broadcast.irl;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.BatteryManager;
import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.broadcast.StreamKeyErrorDialogHelper;
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner;
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter;
import tv.twitch.android.sdk.SdkEventTracker;
import tv.twitch.android.shared.api.pub.IVodApi;
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastingSolution;
import tv.twitch.android.shared.broadcast.tracking.LiveMobileBroadcastTracker;
import tv.twitch.android.shared.streaminfo.fetcher.StreamInfoFetcher;

public final class BroadcastManager_Factory implements Factory<BroadcastManager> {
  /**
   * Providers are stored unresolved; nothing is fetched until get, so building this factory
   * creates none of the dependencies.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IrlBroadcastingSolution> irlBroadcastingSolutionProvider;

  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  /**
   * BroadcastViewPresenter is also injected into BroadcastFragment; whether the manager and the
   * fragment share one presenter depends on how this provider is bound, not on this class.
   */
  private final Provider<BroadcastViewPresenter> broadcastViewPresenterProvider;

  private final Provider<IVodApi> vodApiProvider;

  private final Provider<InternalBroadcastRouter> broadcastRouterProvider;

  private final Provider<StreamKeyErrorDialogHelper> streamKeyErrorDialogHelperProvider;

  private final Provider<StreamInfoFetcher> streamInfoFetcherProvider;

  /**
   * The field is named after the dependency type, which itself ends in Provider, so it breaks the
   * Provider-suffix naming of its neighbours; it is still a Provider of
   * CurrentUserLiveStatusProvider.
   */
  private final Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider;

  private final Provider<SdkEventTracker> sdkEventTrackerProvider;

  private final Provider<LiveMobileBroadcastTracker> liveMobileBroadcastTrackerProvider;

  private final Provider<BatteryManager> batteryManagerProvider;

  private final Provider<IngestTestRunner> ingestTestRunnerProvider;

  /**
   * Argument order must match the BroadcastManager constructor, since values pass positionally
   * through newInstance; all thirteen types differ, so a swapped argument fails to compile rather
   * than wiring the wrong dependency.
   */
  public BroadcastManager_Factory(Provider<FragmentActivity> activityProvider,
      Provider<IrlBroadcastingSolution> irlBroadcastingSolutionProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastViewPresenter> broadcastViewPresenterProvider,
      Provider<IVodApi> vodApiProvider,
      Provider<InternalBroadcastRouter> broadcastRouterProvider,
      Provider<StreamKeyErrorDialogHelper> streamKeyErrorDialogHelperProvider,
      Provider<StreamInfoFetcher> streamInfoFetcherProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider,
      Provider<SdkEventTracker> sdkEventTrackerProvider,
      Provider<LiveMobileBroadcastTracker> liveMobileBroadcastTrackerProvider,
      Provider<BatteryManager> batteryManagerProvider,
      Provider<IngestTestRunner> ingestTestRunnerProvider) {
    this.activityProvider = activityProvider;
    this.irlBroadcastingSolutionProvider = irlBroadcastingSolutionProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.broadcastViewPresenterProvider = broadcastViewPresenterProvider;
    this.vodApiProvider = vodApiProvider;
    this.broadcastRouterProvider = broadcastRouterProvider;
    this.streamKeyErrorDialogHelperProvider = streamKeyErrorDialogHelperProvider;
    this.streamInfoFetcherProvider = streamInfoFetcherProvider;
    this.currentUserLiveStatusProvider = currentUserLiveStatusProvider;
    this.sdkEventTrackerProvider = sdkEventTrackerProvider;
    this.liveMobileBroadcastTrackerProvider = liveMobileBroadcastTrackerProvider;
    this.batteryManagerProvider = batteryManagerProvider;
    this.ingestTestRunnerProvider = ingestTestRunnerProvider;
  }

  @Override
  public BroadcastManager get() {
    // Providers are called left to right in argument order; if one throws, no BroadcastManager is
    // built and the values fetched before it are dropped.
    return newInstance(activityProvider.get(), irlBroadcastingSolutionProvider.get(), broadcastTrackerProvider.get(), broadcastViewPresenterProvider.get(), vodApiProvider.get(), broadcastRouterProvider.get(), streamKeyErrorDialogHelperProvider.get(), streamInfoFetcherProvider.get(), currentUserLiveStatusProvider.get(), sdkEventTrackerProvider.get(), liveMobileBroadcastTrackerProvider.get(), batteryManagerProvider.get(), ingestTestRunnerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor; the providers are not called here.
   */
  public static BroadcastManager_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<IrlBroadcastingSolution> irlBroadcastingSolutionProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastViewPresenter> broadcastViewPresenterProvider,
      Provider<IVodApi> vodApiProvider,
      Provider<InternalBroadcastRouter> broadcastRouterProvider,
      Provider<StreamKeyErrorDialogHelper> streamKeyErrorDialogHelperProvider,
      Provider<StreamInfoFetcher> streamInfoFetcherProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider,
      Provider<SdkEventTracker> sdkEventTrackerProvider,
      Provider<LiveMobileBroadcastTracker> liveMobileBroadcastTrackerProvider,
      Provider<BatteryManager> batteryManagerProvider,
      Provider<IngestTestRunner> ingestTestRunnerProvider) {
    return new BroadcastManager_Factory(activityProvider, irlBroadcastingSolutionProvider, broadcastTrackerProvider, broadcastViewPresenterProvider, vodApiProvider, broadcastRouterProvider, streamKeyErrorDialogHelperProvider, streamInfoFetcherProvider, currentUserLiveStatusProvider, sdkEventTrackerProvider, liveMobileBroadcastTrackerProvider, batteryManagerProvider, ingestTestRunnerProvider);
  }

  /**
   * Takes resolved values, not providers, so no lookup happens; whatever is passed, null included,
   * goes straight to the constructor.
   */
  public static BroadcastManager newInstance(FragmentActivity activity,
      IrlBroadcastingSolution irlBroadcastingSolution, BroadcastTracker broadcastTracker,
      BroadcastViewPresenter broadcastViewPresenter, IVodApi vodApi,
      InternalBroadcastRouter broadcastRouter,
      StreamKeyErrorDialogHelper streamKeyErrorDialogHelper, StreamInfoFetcher streamInfoFetcher,
      CurrentUserLiveStatusProvider currentUserLiveStatusProvider, SdkEventTracker sdkEventTracker,
      LiveMobileBroadcastTracker liveMobileBroadcastTracker, BatteryManager batteryManager,
      IngestTestRunner ingestTestRunner) {
    return new BroadcastManager(activity, irlBroadcastingSolution, broadcastTracker, broadcastViewPresenter, vodApi, broadcastRouter, streamKeyErrorDialogHelper, streamInfoFetcher, currentUserLiveStatusProvider, sdkEventTracker, liveMobileBroadcastTracker, batteryManager, ingestTestRunner);
  }
}
