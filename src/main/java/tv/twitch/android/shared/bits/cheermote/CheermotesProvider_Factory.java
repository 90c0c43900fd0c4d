/*
 * Builds CheermotesProvider objects from a BitsApi that is obtained through a Provider each time
 * get() is called. newInstance takes the API directly, for callers that already hold one.
 */
package tv.twitch.android.shared.bits.cheermote;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.bits.BitsApi;

public final class CheermotesProvider_Factory implements Factory<CheermotesProvider> {
  private final Provider<BitsApi> bitsApiProvider;

  public CheermotesProvider_Factory(Provider<BitsApi> bitsApiProvider) {
    this.bitsApiProvider = bitsApiProvider;
  }

  @Override
  public CheermotesProvider get() {
    // Each call yields a new CheermotesProvider, even when the BitsApi provider returns a shared
    // instance.
    return newInstance(bitsApiProvider.get());
  }

  public static CheermotesProvider_Factory create(Provider<BitsApi> bitsApiProvider) {
    return new CheermotesProvider_Factory(bitsApiProvider);
  }

  public static CheermotesProvider newInstance(BitsApi bitsApi) {
    return new CheermotesProvider(bitsApi);
  }
}
