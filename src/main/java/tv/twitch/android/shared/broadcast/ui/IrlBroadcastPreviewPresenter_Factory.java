/*
 * Builds IrlBroadcastPreviewPresenter instances for Dagger from two injected providers, one for
 * PreviewCreationStatus data and one for the IVS broadcasting experiment. create wraps the
 * providers in a factory, get resolves both and forwards them to newInstance, and newInstance
 * calls the presenter constructor directly.
 */
package tv.twitch.android.shared.broadcast.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class IrlBroadcastPreviewPresenter_Factory implements Factory<IrlBroadcastPreviewPresenter> {
  private final Provider<DataProvider<PreviewCreationStatus>> previewCreationStatusProvider;

  private final Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider;

  public IrlBroadcastPreviewPresenter_Factory(
      Provider<DataProvider<PreviewCreationStatus>> previewCreationStatusProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider) {
    this.previewCreationStatusProvider = previewCreationStatusProvider;
    this.ivsBroadcastingExperimentProvider = ivsBroadcastingExperimentProvider;
  }

  @Override
  public IrlBroadcastPreviewPresenter get() {
    // Each call pulls values from both providers, left to right, and returns a new presenter.
    // Whether the two dependencies are shared between presenters depends on how those providers
    // are scoped.
    return newInstance(previewCreationStatusProvider.get(), ivsBroadcastingExperimentProvider.get());
  }

  public static IrlBroadcastPreviewPresenter_Factory create(
      Provider<DataProvider<PreviewCreationStatus>> previewCreationStatusProvider,
      Provider<IvsBroadcastingExperiment> ivsBroadcastingExperimentProvider) {
    return new IrlBroadcastPreviewPresenter_Factory(previewCreationStatusProvider, ivsBroadcastingExperimentProvider);
  }

  /**
   * Lets callers build the presenter from values they have already resolved, without going through
   * providers.
   */
  public static IrlBroadcastPreviewPresenter newInstance(
      DataProvider<PreviewCreationStatus> previewCreationStatus,
      IvsBroadcastingExperiment ivsBroadcastingExperiment) {
    return new IrlBroadcastPreviewPresenter(previewCreationStatus, ivsBroadcastingExperiment);
  }
}
