/*
 * Produces ResumeWatchingVideosFetcher objects for Dagger from three providers: a stream API, a
 * refresh policy and a date utility. The constructor and create only store the providers. Each
 * get() resolves all three and builds a new fetcher through newInstance, so no instance is reused
 * between calls.
 */
package tv.twitch.android.feature.followed;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.util.CoreDateUtil;

public final class ResumeWatchingVideosFetcher_Factory implements Factory<ResumeWatchingVideosFetcher> {
  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<RefreshPolicy> refreshPolicyProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public ResumeWatchingVideosFetcher_Factory(Provider<IStreamApi> streamApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider, Provider<CoreDateUtil> coreDateUtilProvider) {
    this.streamApiProvider = streamApiProvider;
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public ResumeWatchingVideosFetcher get() {
    // The providers are resolved in argument order every time get() runs. A provider that throws
    // here stops the fetcher from being built.
    return newInstance(streamApiProvider.get(), refreshPolicyProvider.get(), coreDateUtilProvider.get());
  }

  public static ResumeWatchingVideosFetcher_Factory create(
      Provider<IStreamApi> streamApiProvider, Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new ResumeWatchingVideosFetcher_Factory(streamApiProvider, refreshPolicyProvider, coreDateUtilProvider);
  }

  public static ResumeWatchingVideosFetcher newInstance(IStreamApi streamApi,
      RefreshPolicy refreshPolicy, CoreDateUtil coreDateUtil) {
    return new ResumeWatchingVideosFetcher(streamApi, refreshPolicy, coreDateUtil);
  }
}
