/*
 * Supplies AdEdgeApiClientImpl to dependency injection by storing thirteen providers, one per
 * constructor argument, and resolving all of them each time get is called. The dependencies are
 * networking, session context, build configuration, targeting, account, device id, request info,
 * ad event dispatch, tracking, identity, overrides and TCF request parameters, and they are passed
 * straight through without inspection. There are two static entry points: create returns a factory
 * around providers, and newInstance builds the client directly from resolved values. Get and
 * newInstance feed the same constructor, so a new dependency must be added to the fields, the
 * constructor, create, get and newInstance, in matching position.
 */
package tv.twitch.android.shared.ad.edge.api;

import com.amazon.ads.video.sis.AdIdentityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.TcfAdRequestParameterProvider;
import tv.twitch.android.shared.ads.debug.AdOverrideProvider;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi;

/**
 * Implements Dagger's Factory, so the injector can use it wherever a Provider of
 * AdEdgeApiClientImpl is expected.
 */
public final class AdEdgeApiClientImpl_Factory implements Factory<AdEdgeApiClientImpl> {
  private final Provider<OkHttpClient> defaultOkHttpClientProvider;

  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  private final Provider<TargetingParamsProvider> targetingParamsProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * The device id arrives as a bare String provider. Because it is the only String dependency, no
   * other argument can be swapped with it without a type error.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<RequestInfoApi> requestInfoApiProvider;

  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  private final Provider<AdTracker> adTrackerProvider;

  private final Provider<AdIdentityManager> adIdentityManagerProvider;

  private final Provider<AdOverrideProvider> adOverrideProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider;

  /**
   * Stores the providers without calling them, so creating the factory never creates any
   * dependency; resolution is deferred to get.
   */
  public AdEdgeApiClientImpl_Factory(Provider<OkHttpClient> defaultOkHttpClientProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IBuildConfig> buildConfigProvider,
      Provider<TargetingParamsProvider> targetingParamsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<String> deviceIdProvider, Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<AdTracker> adTrackerProvider, Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<AdOverrideProvider> adOverrideProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider) {
    this.defaultOkHttpClientProvider = defaultOkHttpClientProvider;
    this.adSessionContextProvider = adSessionContextProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.targetingParamsProvider = targetingParamsProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.requestInfoApiProvider = requestInfoApiProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.adIdentityManagerProvider = adIdentityManagerProvider;
    this.adOverrideProvider = adOverrideProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.tcfAdRequestParameterProvider = tcfAdRequestParameterProvider;
  }

  @Override
  public AdEdgeApiClientImpl get() {
    // Java evaluates these arguments left to right, so the providers are invoked in field order,
    // and one that throws stops the later ones from being called. Each call yields a new client.
    return newInstance(defaultOkHttpClientProvider.get(), adSessionContextProvider.get(), buildConfigProvider.get(), targetingParamsProvider.get(), twitchAccountManagerProvider.get(), deviceIdProvider.get(), requestInfoApiProvider.get(), adEventDispatcherProvider.get(), adTrackerProvider.get(), adIdentityManagerProvider.get(), adOverrideProvider.get(), buildConfigUtilProvider.get(), tcfAdRequestParameterProvider.get());
  }

  /**
   * Does the same as calling the constructor and keeps the same thirteen-provider argument order,
   * which must line up with the fields.
   */
  public static AdEdgeApiClientImpl_Factory create(Provider<OkHttpClient> defaultOkHttpClientProvider,
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<IBuildConfig> buildConfigProvider,
      Provider<TargetingParamsProvider> targetingParamsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<String> deviceIdProvider, Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<AdTracker> adTrackerProvider, Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<AdOverrideProvider> adOverrideProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider) {
    return new AdEdgeApiClientImpl_Factory(defaultOkHttpClientProvider, adSessionContextProvider, buildConfigProvider, targetingParamsProvider, twitchAccountManagerProvider, deviceIdProvider, requestInfoApiProvider, adEventDispatcherProvider, adTrackerProvider, adIdentityManagerProvider, adOverrideProvider, buildConfigUtilProvider, tcfAdRequestParameterProvider);
  }

  /**
   * Builds a client from already resolved objects, so code holding concrete instances need not
   * wrap them in providers.
   */
  public static AdEdgeApiClientImpl newInstance(OkHttpClient defaultOkHttpClient,
      AdSessionContextProvider adSessionContextProvider, IBuildConfig buildConfig,
      TargetingParamsProvider targetingParamsProvider,
      TwitchAccountManager twitchAccountManager, String deviceId, RequestInfoApi requestInfoApi,
      EventDispatcher<AdEvent> adEventDispatcher, AdTracker adTracker,
      AdIdentityManager adIdentityManager, AdOverrideProvider adOverrideProvider,
      BuildConfigUtil buildConfigUtil, TcfAdRequestParameterProvider tcfAdRequestParameterProvider) {
    // Positions must mirror the AdEdgeApiClientImpl constructor. For example, deviceId is sixth
    // and tcfAdRequestParameterProvider is thirteenth, the same slots they hold in get and create.
    return new AdEdgeApiClientImpl(defaultOkHttpClient, adSessionContextProvider, buildConfig, targetingParamsProvider, twitchAccountManager, deviceId, requestInfoApi, adEventDispatcher, adTracker, adIdentityManager, adOverrideProvider, buildConfigUtil, tcfAdRequestParameterProvider);
  }
}
