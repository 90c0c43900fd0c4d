/*
 * Supplies ClipfinitySummaryFetcher instances: get pulls a ClipfinityApi from the held provider on
 * every call and passes it to newInstance, so each call builds a new fetcher rather than reusing
 * one.
 */
package tv.twitch.android.feature.clipfinity.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clipfinity.ClipfinityApi;

public final class ClipfinitySummaryFetcher_Factory implements Factory<ClipfinitySummaryFetcher> {
  private final Provider<ClipfinityApi> clipfinityApiProvider;

  public ClipfinitySummaryFetcher_Factory(Provider<ClipfinityApi> clipfinityApiProvider) {
    this.clipfinityApiProvider = clipfinityApiProvider;
  }

  @Override
  public ClipfinitySummaryFetcher get() {
    // The API is obtained at call time, not at construction, so the provider's scoping decides
    // whether fetchers share an API.
    return newInstance(clipfinityApiProvider.get());
  }

  public static ClipfinitySummaryFetcher_Factory create(
      Provider<ClipfinityApi> clipfinityApiProvider) {
    return new ClipfinitySummaryFetcher_Factory(clipfinityApiProvider);
  }

  public static ClipfinitySummaryFetcher newInstance(ClipfinityApi clipfinityApi) {
    return new ClipfinitySummaryFetcher(clipfinityApi);
  }
}
