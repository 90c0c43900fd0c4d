/*
 * Builds IvsSessionRxWrapper objects for dependency injection from five providers: a Context, the
 * IVS broadcasting experiment, an updater for preview creation status, and two Surface updaters,
 * one for the scene overlay and one for the scene background. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and hands them to newInstance. newInstance can also be called directly with ready
 * values.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk;

import android.content.Context;
import android.view.Surface;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class IvsSessionRxWrapper_Factory implements Factory<IvsSessionRxWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<IvsBroadcastingExperiment> ivsExperimentProvider;

  private final Provider<DataUpdater<PreviewCreationStatus>> previewCreationStatusUpdaterProvider;

  private final Provider<DataUpdater<Surface>> sceneOverlayUpdaterProvider;

  private final Provider<DataUpdater<Surface>> sceneBackgroundUpdaterProvider;

  public IvsSessionRxWrapper_Factory(Provider<Context> contextProvider,
      Provider<IvsBroadcastingExperiment> ivsExperimentProvider,
      Provider<DataUpdater<PreviewCreationStatus>> previewCreationStatusUpdaterProvider,
      Provider<DataUpdater<Surface>> sceneOverlayUpdaterProvider,
      Provider<DataUpdater<Surface>> sceneBackgroundUpdaterProvider) {
    this.contextProvider = contextProvider;
    this.ivsExperimentProvider = ivsExperimentProvider;
    this.previewCreationStatusUpdaterProvider = previewCreationStatusUpdaterProvider;
    this.sceneOverlayUpdaterProvider = sceneOverlayUpdaterProvider;
    this.sceneBackgroundUpdaterProvider = sceneBackgroundUpdaterProvider;
  }

  @Override
  public IvsSessionRxWrapper get() {
    // This resolves all five providers on every call, so each get() yields a new wrapper. Whether
    // the arguments themselves are shared depends on how each provider is bound.
    return newInstance(contextProvider.get(), ivsExperimentProvider.get(), previewCreationStatusUpdaterProvider.get(), sceneOverlayUpdaterProvider.get(), sceneBackgroundUpdaterProvider.get());
  }

  public static IvsSessionRxWrapper_Factory create(Provider<Context> contextProvider,
      Provider<IvsBroadcastingExperiment> ivsExperimentProvider,
      Provider<DataUpdater<PreviewCreationStatus>> previewCreationStatusUpdaterProvider,
      Provider<DataUpdater<Surface>> sceneOverlayUpdaterProvider,
      Provider<DataUpdater<Surface>> sceneBackgroundUpdaterProvider) {
    return new IvsSessionRxWrapper_Factory(contextProvider, ivsExperimentProvider, previewCreationStatusUpdaterProvider, sceneOverlayUpdaterProvider, sceneBackgroundUpdaterProvider);
  }

  public static IvsSessionRxWrapper newInstance(Context context,
      IvsBroadcastingExperiment ivsExperiment,
      DataUpdater<PreviewCreationStatus> previewCreationStatusUpdater,
      DataUpdater<Surface> sceneOverlayUpdater, DataUpdater<Surface> sceneBackgroundUpdater) {
    // The overlay and background updaters have the same type, DataUpdater<Surface>. Swapping them
    // here or in get() would still compile but would cross the two surfaces.
    return new IvsSessionRxWrapper(context, ivsExperiment, previewCreationStatusUpdater, sceneOverlayUpdater, sceneBackgroundUpdater);
  }
}
