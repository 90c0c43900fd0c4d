/*
 * Dagger Factory that assembles a BitsInfoProvider from the bits API and the account manager.
 * create only stores the two providers. Each get() reads bitsApiProvider before
 * twitchAccountManagerProvider and passes both, in that order, to newInstance, which constructs a
 * new BitsInfoProvider.
 */
package tv.twitch.android.shared.bits;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.bits.BitsApi;

public final class BitsInfoProvider_Factory implements Factory<BitsInfoProvider> {
  private final Provider<BitsApi> bitsApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public BitsInfoProvider_Factory(Provider<BitsApi> bitsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.bitsApiProvider = bitsApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public BitsInfoProvider get() {
    // Nothing is cached here, so two get() calls yield two separate BitsInfoProvider objects.
    return newInstance(bitsApiProvider.get(), twitchAccountManagerProvider.get());
  }

  public static BitsInfoProvider_Factory create(Provider<BitsApi> bitsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new BitsInfoProvider_Factory(bitsApiProvider, twitchAccountManagerProvider);
  }

  public static BitsInfoProvider newInstance(BitsApi bitsApi,
      TwitchAccountManager twitchAccountManager) {
    return new BitsInfoProvider(bitsApi, twitchAccountManager);
  }
}
