/*
 * Builds ChannelApi objects for Dagger from a GraphQlService provider and providers for four
 * parsers: profile panel, channel model, channel metadata and commercial settings. The
 * ChannelMetadataParser comes from the core apollo schema package, while the other three come from
 * the api parsers package. The factory holds the five providers from construction, resolves them
 * all on every get(), and builds the object through newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChannelModelParser;
import tv.twitch.android.api.parsers.CommercialSettingsModelParser;
import tv.twitch.android.api.parsers.ProfilePanelModelParser;
import tv.twitch.android.core.apollo.schema.ChannelMetadataParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ChannelApi_Factory implements Factory<ChannelApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ProfilePanelModelParser> profilePanelModelParserProvider;

  private final Provider<ChannelModelParser> channelModelParserProvider;

  /**
   * Unlike the other parser providers, this one has its type imported from the core apollo schema
   * package.
   */
  private final Provider<ChannelMetadataParser> channelMetadataParserProvider;

  private final Provider<CommercialSettingsModelParser> commercialSettingsModelParserProvider;

  public ChannelApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ProfilePanelModelParser> profilePanelModelParserProvider,
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<ChannelMetadataParser> channelMetadataParserProvider,
      Provider<CommercialSettingsModelParser> commercialSettingsModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.profilePanelModelParserProvider = profilePanelModelParserProvider;
    this.channelModelParserProvider = channelModelParserProvider;
    this.channelMetadataParserProvider = channelMetadataParserProvider;
    this.commercialSettingsModelParserProvider = commercialSettingsModelParserProvider;
  }

  @Override
  public ChannelApi get() {
    // All five providers are asked again on each call, from left to right, so each call yields a
    // new ChannelApi built from whatever the providers hand back at that moment.
    return newInstance(graphQlServiceProvider.get(), profilePanelModelParserProvider.get(), channelModelParserProvider.get(), channelMetadataParserProvider.get(), commercialSettingsModelParserProvider.get());
  }

  public static ChannelApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ProfilePanelModelParser> profilePanelModelParserProvider,
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<ChannelMetadataParser> channelMetadataParserProvider,
      Provider<CommercialSettingsModelParser> commercialSettingsModelParserProvider) {
    // Takes the providers in the same order as the constructor and only stores them.
    return new ChannelApi_Factory(graphQlServiceProvider, profilePanelModelParserProvider, channelModelParserProvider, channelMetadataParserProvider, commercialSettingsModelParserProvider);
  }

  /**
   * Constructs directly, without providers. The order of the parameters must match the ChannelApi
   * constructor.
   */
  public static ChannelApi newInstance(GraphQlService graphQlService,
      ProfilePanelModelParser profilePanelModelParser, ChannelModelParser channelModelParser,
      ChannelMetadataParser channelMetadataParser,
      CommercialSettingsModelParser commercialSettingsModelParser) {
    return new ChannelApi(graphQlService, profilePanelModelParser, channelModelParser, channelMetadataParser, commercialSettingsModelParser);
  }
}
