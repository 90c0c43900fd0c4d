/*
 * Supplies WrapperAdHttpClient to dependency injection by resolving a single OkHttpClient provider
 * and wrapping its result in a new client on each get call.
 */
package tv.twitch.android.shared.ad.vast.parser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WrapperAdHttpClient_Factory implements Factory<WrapperAdHttpClient> {
  private final Provider<OkHttpClient> okhttpClientProvider;

  public WrapperAdHttpClient_Factory(Provider<OkHttpClient> okhttpClientProvider) {
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public WrapperAdHttpClient get() {
    return newInstance(okhttpClientProvider.get());
  }

  public static WrapperAdHttpClient_Factory create(Provider<OkHttpClient> okhttpClientProvider) {
    return new WrapperAdHttpClient_Factory(okhttpClientProvider);
  }

  /**
   * Direct construction path for callers that already hold an OkHttpClient, bypassing the
   * provider.
   */
  public static WrapperAdHttpClient newInstance(OkHttpClient okhttpClient) {
    return new WrapperAdHttpClient(okhttpClient);
  }
}
