/*
 * Implements a Dagger Factory that builds IvsGameBroadcasting from ten dependencies, each held as
 * a javax.inject Provider. get resolves every provider at call time and passes the results to
 * newInstance, which calls the constructor directly. Nothing is cached here, so every get call
 * builds a new IvsGameBroadcasting. Whether the dependencies it receives are shared or fresh
 * depends on each provider's own binding. create is a static shortcut to the constructor, and
 * newInstance lets callers who already hold the dependencies skip the providers.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer;
import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest;
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneManager;
import tv.twitch.android.broadcast.gamebroadcast.volume.BroadcastVolumeCoordinator;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper;
import tv.twitch.android.shared.broadcast.ivs.sdk.tracking.IvsBroadcastTracker;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.streaminfo.fetcher.StreamIdFetcher;
import tv.twitch.android.util.ToastUtil;

public final class IvsGameBroadcasting_Factory implements Factory<IvsGameBroadcasting> {
  /**
   * Each field stores a Provider rather than a value, so no dependency is created until get runs.
   */
  private final Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider;

  private final Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider;

  private final Provider<IvsBroadcastingExperiment> ivsExperimentProvider;

  private final Provider<StreamIdFetcher> streamIdFetcherProvider;

  private final Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider;

  private final Provider<BroadcastVolumeCoordinator> broadcastVolumeCoordinatorProvider;

  private final Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider;

  private final Provider<SceneManager> sceneManagerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  /**
   * Yields a DataProvider of PreviewLifecycleRequest rather than a request itself; the constructed
   * object receives that DataProvider.
   */
  private final Provider<DataProvider<PreviewLifecycleRequest>> previewLifecycleRequestProvider;

  public IvsGameBroadcasting_Factory(Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider,
      Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider,
      Provider<IvsBroadcastingExperiment> ivsExperimentProvider,
      Provider<StreamIdFetcher> streamIdFetcherProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider,
      Provider<BroadcastVolumeCoordinator> broadcastVolumeCoordinatorProvider,
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<SceneManager> sceneManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DataProvider<PreviewLifecycleRequest>> previewLifecycleRequestProvider) {
    this.ivsSessionWrapperProvider = ivsSessionWrapperProvider;
    this.ivsBroadcastTrackerProvider = ivsBroadcastTrackerProvider;
    this.ivsExperimentProvider = ivsExperimentProvider;
    this.streamIdFetcherProvider = streamIdFetcherProvider;
    this.screenCaptureParamsConsumerProvider = screenCaptureParamsConsumerProvider;
    this.broadcastVolumeCoordinatorProvider = broadcastVolumeCoordinatorProvider;
    this.broadcastingSharedPreferencesProvider = broadcastingSharedPreferencesProvider;
    this.sceneManagerProvider = sceneManagerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.previewLifecycleRequestProvider = previewLifecycleRequestProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order on every
   * call, and a provider that throws stops construction before later ones are asked.
   */
  @Override
  public IvsGameBroadcasting get() {
    return newInstance(ivsSessionWrapperProvider.get(), ivsBroadcastTrackerProvider.get(), ivsExperimentProvider.get(), streamIdFetcherProvider.get(), screenCaptureParamsConsumerProvider.get(), broadcastVolumeCoordinatorProvider.get(), broadcastingSharedPreferencesProvider.get(), sceneManagerProvider.get(), toastUtilProvider.get(), previewLifecycleRequestProvider.get());
  }

  /**
   * Does the same as calling the constructor; it takes the providers in the same order.
   */
  public static IvsGameBroadcasting_Factory create(
      Provider<IvsSessionRxWrapper> ivsSessionWrapperProvider,
      Provider<IvsBroadcastTracker> ivsBroadcastTrackerProvider,
      Provider<IvsBroadcastingExperiment> ivsExperimentProvider,
      Provider<StreamIdFetcher> streamIdFetcherProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsConsumerProvider,
      Provider<BroadcastVolumeCoordinator> broadcastVolumeCoordinatorProvider,
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<SceneManager> sceneManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DataProvider<PreviewLifecycleRequest>> previewLifecycleRequestProvider) {
    return new IvsGameBroadcasting_Factory(ivsSessionWrapperProvider, ivsBroadcastTrackerProvider, ivsExperimentProvider, streamIdFetcherProvider, screenCaptureParamsConsumerProvider, broadcastVolumeCoordinatorProvider, broadcastingSharedPreferencesProvider, sceneManagerProvider, toastUtilProvider, previewLifecycleRequestProvider);
  }

  /**
   * Builds an instance from values that are already resolved, with no Provider involved.
   */
  public static IvsGameBroadcasting newInstance(IvsSessionRxWrapper ivsSessionWrapper,
      IvsBroadcastTracker ivsBroadcastTracker, IvsBroadcastingExperiment ivsExperiment,
      StreamIdFetcher streamIdFetcher, ScreenCaptureParamsConsumer screenCaptureParamsConsumer,
      BroadcastVolumeCoordinator broadcastVolumeCoordinator,
      BroadcastingSharedPreferences broadcastingSharedPreferences, SceneManager sceneManager,
      ToastUtil toastUtil,
      DataProvider<PreviewLifecycleRequest> previewLifecycleRequestDataProvider) {
    // Arguments are positional and must follow the IvsGameBroadcasting constructor's order; the
    // types here are all distinct, so a swapped pair fails to compile.
    return new IvsGameBroadcasting(ivsSessionWrapper, ivsBroadcastTracker, ivsExperiment, streamIdFetcher, screenCaptureParamsConsumer, broadcastVolumeCoordinator, broadcastingSharedPreferences, sceneManager, toastUtil, previewLifecycleRequestDataProvider);
  }
}
