/*
 * Derives a DataProvider of AdsPlayable from a DataProvider of VodModel through
 * VodTheatreFragmentModule. get() resolves the VOD model provider and passes it to the static
 * provideAdsPlayableProvider, which calls the module and null-checks what it returns.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.ads.AdsPlayable;
import tv.twitch.android.models.videos.VodModel;

public final class VodTheatreFragmentModule_ProvideAdsPlayableProviderFactory implements Factory<DataProvider<AdsPlayable>> {
  private final VodTheatreFragmentModule module;

  /**
   * This is a provider of a DataProvider. The outer Provider is resolved once per get(), and the
   * inner DataProvider is what the module receives.
   */
  private final Provider<DataProvider<VodModel>> vodModelProvider;

  public VodTheatreFragmentModule_ProvideAdsPlayableProviderFactory(VodTheatreFragmentModule module,
      Provider<DataProvider<VodModel>> vodModelProvider) {
    this.module = module;
    this.vodModelProvider = vodModelProvider;
  }

  @Override
  public DataProvider<AdsPlayable> get() {
    return provideAdsPlayableProvider(module, vodModelProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideAdsPlayableProviderFactory create(
      VodTheatreFragmentModule module,
      Provider<DataProvider<VodModel>> vodModelProvider) {
    return new VodTheatreFragmentModule_ProvideAdsPlayableProviderFactory(module, vodModelProvider);
  }

  public static DataProvider<AdsPlayable> provideAdsPlayableProvider(
      VodTheatreFragmentModule instance, DataProvider<VodModel> vodModelProvider) {
    // Null results fail here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsPlayableProvider(vodModelProvider));
  }
}
