/*
 * Builds ClipRecommendationFetcher instances from a String array provider and a clips API
 * provider. Both are resolved on every get() call, the array first.
 */
package tv.twitch.android.shared.autoplay.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clips.IClipsApi;

public final class ClipRecommendationFetcher_Factory implements Factory<ClipRecommendationFetcher> {
  /**
   * The array is passed on exactly as the provider returns it. The factory neither inspects nor
   * copies it, so an empty or null array reaches the fetcher unchanged.
   */
  private final Provider<String[]> nextClipIdArrayProvider;

  private final Provider<IClipsApi> clipsApiProvider;

  public ClipRecommendationFetcher_Factory(Provider<String[]> nextClipIdArrayProvider,
      Provider<IClipsApi> clipsApiProvider) {
    this.nextClipIdArrayProvider = nextClipIdArrayProvider;
    this.clipsApiProvider = clipsApiProvider;
  }

  @Override
  public ClipRecommendationFetcher get() {
    return newInstance(nextClipIdArrayProvider.get(), clipsApiProvider.get());
  }

  public static ClipRecommendationFetcher_Factory create(
      Provider<String[]> nextClipIdArrayProvider, Provider<IClipsApi> clipsApiProvider) {
    return new ClipRecommendationFetcher_Factory(nextClipIdArrayProvider, clipsApiProvider);
  }

  public static ClipRecommendationFetcher newInstance(String[] nextClipIdArray,
      IClipsApi clipsApi) {
    return new ClipRecommendationFetcher(nextClipIdArray, clipsApi);
  }
}
