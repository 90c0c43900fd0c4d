/*
 * Builds PixelTrackingClientImpl objects around an OkHttpClient. The create method stores the
 * provider, and each get resolves a client and passes it to newInstance.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PixelTrackingClientImpl_Factory implements Factory<PixelTrackingClientImpl> {
  private final Provider<OkHttpClient> okhttpClientProvider;

  public PixelTrackingClientImpl_Factory(Provider<OkHttpClient> okhttpClientProvider) {
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public PixelTrackingClientImpl get() {
    // Whether every instance shares one OkHttpClient depends on the provider's binding, since this
    // call asks it afresh each time.
    return newInstance(okhttpClientProvider.get());
  }

  public static PixelTrackingClientImpl_Factory create(
      Provider<OkHttpClient> okhttpClientProvider) {
    return new PixelTrackingClientImpl_Factory(okhttpClientProvider);
  }

  public static PixelTrackingClientImpl newInstance(OkHttpClient okhttpClient) {
    return new PixelTrackingClientImpl(okhttpClient);
  }
}
