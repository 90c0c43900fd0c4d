/*
 * Supplies a DataProvider<PreviewImageModel> by passing an experiment-gated PreviewImageRepository
 * provider to LiveChannelDataModule.providePreviewImageProvider. No updater factory for preview
 * images appears alongside it, so this factory exposes only the read side. Every get() resolves
 * the dependency and calls the module again, with no caching here.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.PreviewImageRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PreviewImageModel;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvidePreviewImageProviderFactory implements Factory<DataProvider<PreviewImageModel>> {
  private final LiveChannelDataModule module;

  /**
   * Yields the RefactorExperimentProvider<PreviewImageRepository>, fetched only when get() runs.
   */
  private final Provider<RefactorExperimentProvider<PreviewImageRepository>> providerProvider;

  public LiveChannelDataModule_ProvidePreviewImageProviderFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PreviewImageRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<PreviewImageModel> get() {
    // A fresh module call per request; repeated get() calls may return distinct providers unless
    // the binding is scoped.
    return providePreviewImageProvider(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvidePreviewImageProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<PreviewImageRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvidePreviewImageProviderFactory(module, providerProvider);
  }

  public static DataProvider<PreviewImageModel> providePreviewImageProvider(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<PreviewImageRepository> provider) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewImageProvider(provider));
  }
}
