/*
 * Creates VodRecommendationFetcher instances from a single IVodApi provider. The provider is
 * called on each get(), so every fetcher receives whatever instance the binding supplies at that
 * moment.
 */
package tv.twitch.android.shared.autoplay.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.IVodApi;

public final class VodRecommendationFetcher_Factory implements Factory<VodRecommendationFetcher> {
  private final Provider<IVodApi> vodApiProvider;

  public VodRecommendationFetcher_Factory(Provider<IVodApi> vodApiProvider) {
    this.vodApiProvider = vodApiProvider;
  }

  @Override
  public VodRecommendationFetcher get() {
    return newInstance(vodApiProvider.get());
  }

  /**
   * Returns a new factory that wraps the given provider; nothing is resolved until get() is
   * called.
   */
  public static VodRecommendationFetcher_Factory create(Provider<IVodApi> vodApiProvider) {
    return new VodRecommendationFetcher_Factory(vodApiProvider);
  }

  public static VodRecommendationFetcher newInstance(IVodApi vodApi) {
    return new VodRecommendationFetcher(vodApi);
  }
}
