/*
 * Supplies the NetworkRequestTrackingInterceptor from the module companion method, given an
 * AnalyticsTracker and a deferred ExperimentHelper. get resolves the tracker at once but wraps the
 * helper provider in a Lazy, so the helper is built only when the interceptor first asks for it.
 * The result is checked for null before it is returned.
 */
package tv.twitch.android.shared.experiments;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class ExperimentsModule_Companion_ProvideNetworkRequestTrackingInterceptorFactory implements Factory<NetworkRequestTrackingInterceptor> {
  private final Provider<ExperimentHelper> experimentHelperLazyProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ExperimentsModule_Companion_ProvideNetworkRequestTrackingInterceptorFactory(Provider<ExperimentHelper> experimentHelperLazyProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.experimentHelperLazyProvider = experimentHelperLazyProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NetworkRequestTrackingInterceptor get() {
    // DoubleCheck.lazy makes a new Lazy on each get call. That Lazy calls the provider at most
    // once and then keeps returning the same helper.
    return provideNetworkRequestTrackingInterceptor(DoubleCheck.lazy(experimentHelperLazyProvider), analyticsTrackerProvider.get());
  }

  public static ExperimentsModule_Companion_ProvideNetworkRequestTrackingInterceptorFactory create(
      Provider<ExperimentHelper> experimentHelperLazyProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ExperimentsModule_Companion_ProvideNetworkRequestTrackingInterceptorFactory(experimentHelperLazyProvider, analyticsTrackerProvider);
  }

  /**
   * A caller that uses this directly must supply its own Lazy, and that Lazy decides when the
   * helper is built.
   */
  public static NetworkRequestTrackingInterceptor provideNetworkRequestTrackingInterceptor(
      Lazy<ExperimentHelper> experimentHelperLazy, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.Companion.provideNetworkRequestTrackingInterceptor(experimentHelperLazy, analyticsTracker));
  }
}
