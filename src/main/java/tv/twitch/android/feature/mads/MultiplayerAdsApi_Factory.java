/*
 * Supplies MultiplayerAdsApi instances for Dagger. The factory holds a provider for an AdPollApi
 * and one for a DebugMultiplayerAdsEventProvider, and each get() pulls one value from each and
 * passes both to the constructor through newInstance.
 */
package tv.twitch.android.feature.mads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.multiplayerads.AdPollApi;

public final class MultiplayerAdsApi_Factory implements Factory<MultiplayerAdsApi> {
  private final Provider<AdPollApi> adPollApiProvider;

  private final Provider<DebugMultiplayerAdsEventProvider> debugMadsEventProvider;

  public MultiplayerAdsApi_Factory(Provider<AdPollApi> adPollApiProvider,
      Provider<DebugMultiplayerAdsEventProvider> debugMadsEventProvider) {
    this.adPollApiProvider = adPollApiProvider;
    this.debugMadsEventProvider = debugMadsEventProvider;
  }

  /**
   * Calls both providers on every invocation and caches nothing, so whether the two dependencies
   * are shared or fresh depends on how those providers are bound.
   */
  @Override
  public MultiplayerAdsApi get() {
    return newInstance(adPollApiProvider.get(), debugMadsEventProvider.get());
  }

  public static MultiplayerAdsApi_Factory create(Provider<AdPollApi> adPollApiProvider,
      Provider<DebugMultiplayerAdsEventProvider> debugMadsEventProvider) {
    return new MultiplayerAdsApi_Factory(adPollApiProvider, debugMadsEventProvider);
  }

  public static MultiplayerAdsApi newInstance(AdPollApi adPollApi,
      DebugMultiplayerAdsEventProvider debugMadsEventProvider) {
    return new MultiplayerAdsApi(adPollApi, debugMadsEventProvider);
  }
}
