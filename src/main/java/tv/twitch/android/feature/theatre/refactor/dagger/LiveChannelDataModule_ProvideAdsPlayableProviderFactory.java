/*
 * Builds the DataProvider<AdsPlayable> binding from a DataProvider<StreamModel> dependency: get()
 * first resolves the stream-model provider, then passes it to
 * LiveChannelDataModule.provideAdsPlayableProvider and null-checks the result. Unlike the
 * EmptyTheatreDataModule factories, this one needs an upstream binding.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.ads.AdsPlayable;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveChannelDataModule_ProvideAdsPlayableProviderFactory implements Factory<DataProvider<AdsPlayable>> {
  private final LiveChannelDataModule module;

  /**
   * Held as a javax.inject.Provider so the stream-model dependency is looked up at get() time
   * rather than when this factory is built.
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  public LiveChannelDataModule_ProvideAdsPlayableProviderFactory(LiveChannelDataModule module,
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    this.module = module;
    this.streamModelProvider = streamModelProvider;
  }

  @Override
  public DataProvider<AdsPlayable> get() {
    return provideAdsPlayableProvider(module, streamModelProvider.get());
  }

  public static LiveChannelDataModule_ProvideAdsPlayableProviderFactory create(
      LiveChannelDataModule module,
      Provider<DataProvider<StreamModel>> streamModelProvider) {
    return new LiveChannelDataModule_ProvideAdsPlayableProviderFactory(module, streamModelProvider);
  }

  public static DataProvider<AdsPlayable> provideAdsPlayableProvider(LiveChannelDataModule module,
      DataProvider<StreamModel> streamModelProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAdsPlayableProvider(streamModelProvider));
  }
}
