/*
 * Builds a ChannelCapabilitiesFetcherImpl for dependency injection by pulling its one
 * ChannelCapabilitiesApi dependency from a Provider.
 */
package tv.twitch.android.shared.chomments.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesApi;

public final class ChannelCapabilitiesFetcherImpl_Factory implements Factory<ChannelCapabilitiesFetcherImpl> {
  private final Provider<ChannelCapabilitiesApi> channelCapabilitiesApiProvider;

  public ChannelCapabilitiesFetcherImpl_Factory(
      Provider<ChannelCapabilitiesApi> channelCapabilitiesApiProvider) {
    this.channelCapabilitiesApiProvider = channelCapabilitiesApiProvider;
  }

  @Override
  public ChannelCapabilitiesFetcherImpl get() {
    // Asks the provider for the API on every call and passes it to newInstance, so each call
    // builds a new fetcher.
    return newInstance(channelCapabilitiesApiProvider.get());
  }

  public static ChannelCapabilitiesFetcherImpl_Factory create(
      Provider<ChannelCapabilitiesApi> channelCapabilitiesApiProvider) {
    return new ChannelCapabilitiesFetcherImpl_Factory(channelCapabilitiesApiProvider);
  }

  /**
   * Calls the constructor directly and needs no Provider.
   */
  public static ChannelCapabilitiesFetcherImpl newInstance(
      ChannelCapabilitiesApi channelCapabilitiesApi) {
    return new ChannelCapabilitiesFetcherImpl(channelCapabilitiesApi);
  }
}
