/*
 * Supplies NetworkIpProvider objects to Dagger. get() asks the network IP API provider and then
 * the Android version provider for a value and hands both to newInstance, which calls the
 * constructor. Every get() call constructs a new NetworkIpProvider, while whether its two
 * arguments are fresh or shared depends on the bound providers.
 */
package tv.twitch.android.shared.network.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.AndroidVersion;
import tv.twitch.android.shared.api.pub.network.NetworkIpApi;

public final class NetworkIpProvider_Factory implements Factory<NetworkIpProvider> {
  private final Provider<NetworkIpApi> networkIpApiProvider;

  private final Provider<AndroidVersion> androidVersionProvider;

  public NetworkIpProvider_Factory(Provider<NetworkIpApi> networkIpApiProvider,
      Provider<AndroidVersion> androidVersionProvider) {
    this.networkIpApiProvider = networkIpApiProvider;
    this.androidVersionProvider = androidVersionProvider;
  }

  @Override
  public NetworkIpProvider get() {
    return newInstance(networkIpApiProvider.get(), androidVersionProvider.get());
  }

  public static NetworkIpProvider_Factory create(Provider<NetworkIpApi> networkIpApiProvider,
      Provider<AndroidVersion> androidVersionProvider) {
    return new NetworkIpProvider_Factory(networkIpApiProvider, androidVersionProvider);
  }

  public static NetworkIpProvider newInstance(NetworkIpApi networkIpApi,
      AndroidVersion androidVersion) {
    return new NetworkIpProvider(networkIpApi, androidVersion);
  }
}
