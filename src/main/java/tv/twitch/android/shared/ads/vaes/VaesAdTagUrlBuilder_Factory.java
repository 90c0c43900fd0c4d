/*
 * Builds VaesAdTagUrlBuilder objects for dependency injection from seven providers: request info,
 * custom ad parameters, account, targeting parameters, a device id string, ad identity and TCF
 * request parameters. The constructor and create store the providers without resolving them. get
 * asks each provider once, in parameter order, and passes the results to newInstance, which calls
 * the builder's constructor. Each call to get or newInstance therefore yields a new builder
 * holding whatever values the providers return at that moment.
 */
package tv.twitch.android.shared.ads.vaes;

import com.amazon.ads.video.sis.AdIdentityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider;
import tv.twitch.android.shared.ads.CustomAdParamGenerator;
import tv.twitch.android.shared.ads.TcfAdRequestParameterProvider;
import tv.twitch.android.shared.api.pub.adsedge.RequestInfoApi;

public final class VaesAdTagUrlBuilder_Factory implements Factory<VaesAdTagUrlBuilder> {
  /**
   * Providers are kept instead of values so dependencies are resolved only when a builder is
   * requested; sharing across builders depends on how each provider is bound.
   */
  private final Provider<RequestInfoApi> requestInfoApiProvider;

  private final Provider<CustomAdParamGenerator> customAdParamGeneratorProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<TargetingParamsProvider> targetingParamsProvider;

  /**
   * The only plain String dependency, delivered as deviceId; it is read once per get call, so the
   * builder receives the value current when it is constructed.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<AdIdentityManager> adIdentityManagerProvider;

  /**
   * TcfAdRequestParameterProvider is the last constructor argument and must stay last in get,
   * create and newInstance to keep positions aligned.
   */
  private final Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider;

  /**
   * Stores providers without calling or null-checking them; a null provider fails only later, when
   * get dereferences it.
   */
  public VaesAdTagUrlBuilder_Factory(Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<CustomAdParamGenerator> customAdParamGeneratorProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<TargetingParamsProvider> targetingParamsProvider,
      Provider<String> deviceIdProvider,
      Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider) {
    this.requestInfoApiProvider = requestInfoApiProvider;
    this.customAdParamGeneratorProvider = customAdParamGeneratorProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.targetingParamsProvider = targetingParamsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.adIdentityManagerProvider = adIdentityManagerProvider;
    this.tcfAdRequestParameterProvider = tcfAdRequestParameterProvider;
  }

  @Override
  public VaesAdTagUrlBuilder get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked and no builder is created.
    return newInstance(requestInfoApiProvider.get(), customAdParamGeneratorProvider.get(), twitchAccountManagerProvider.get(), targetingParamsProvider.get(), deviceIdProvider.get(), adIdentityManagerProvider.get(), tcfAdRequestParameterProvider.get());
  }

  /**
   * Same as the constructor; every call returns a new factory.
   */
  public static VaesAdTagUrlBuilder_Factory create(
      Provider<RequestInfoApi> requestInfoApiProvider,
      Provider<CustomAdParamGenerator> customAdParamGeneratorProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<TargetingParamsProvider> targetingParamsProvider,
      Provider<String> deviceIdProvider,
      Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<TcfAdRequestParameterProvider> tcfAdRequestParameterProvider) {
    return new VaesAdTagUrlBuilder_Factory(requestInfoApiProvider, customAdParamGeneratorProvider, twitchAccountManagerProvider, targetingParamsProvider, deviceIdProvider, adIdentityManagerProvider, tcfAdRequestParameterProvider);
  }

  /**
   * Parameters follow the builder constructor's order; changing the builder's dependencies means
   * updating this signature together with the fields, constructor, get and create.
   */
  public static VaesAdTagUrlBuilder newInstance(RequestInfoApi requestInfoApi,
      CustomAdParamGenerator customAdParamGenerator, TwitchAccountManager twitchAccountManager,
      TargetingParamsProvider targetingParamsProvider, String deviceId,
      AdIdentityManager adIdentityManager,
      TcfAdRequestParameterProvider tcfAdRequestParameterProvider) {
    return new VaesAdTagUrlBuilder(requestInfoApi, customAdParamGenerator, twitchAccountManager, targetingParamsProvider, deviceId, adIdentityManager, tcfAdRequestParameterProvider);
  }
}
