/*
 * Supplies ChannelCapabilitiesApiImpl objects to a Dagger graph. It stores a GraphQL service
 * provider and a provider for BanUserFromChatRoomResponseParser. Each get() reads both providers
 * and calls newInstance, which runs the ChannelCapabilitiesApiImpl constructor.
 */
package tv.twitch.android.shared.api.two.channelcapabilities;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ChannelCapabilitiesApiImpl_Factory implements Factory<ChannelCapabilitiesApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<BanUserFromChatRoomResponseParser> banUserFromChatRoomResponseParserProvider;

  public ChannelCapabilitiesApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<BanUserFromChatRoomResponseParser> banUserFromChatRoomResponseParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.banUserFromChatRoomResponseParserProvider = banUserFromChatRoomResponseParserProvider;
  }

  @Override
  public ChannelCapabilitiesApiImpl get() {
    // Reads the graph service provider first and the parser provider second; the result is always
    // a newly built object.
    return newInstance(graphQlServiceProvider.get(), banUserFromChatRoomResponseParserProvider.get());
  }

  /**
   * Returns a new factory per call, since each one holds the providers it was given.
   */
  public static ChannelCapabilitiesApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<BanUserFromChatRoomResponseParser> banUserFromChatRoomResponseParserProvider) {
    return new ChannelCapabilitiesApiImpl_Factory(graphQlServiceProvider, banUserFromChatRoomResponseParserProvider);
  }

  public static ChannelCapabilitiesApiImpl newInstance(GraphQlService graphQlService,
      BanUserFromChatRoomResponseParser banUserFromChatRoomResponseParser) {
    // get() builds through this method rather than calling the constructor itself, so both paths
    // create objects the same way.
    return new ChannelCapabilitiesApiImpl(graphQlService, banUserFromChatRoomResponseParser);
  }
}
