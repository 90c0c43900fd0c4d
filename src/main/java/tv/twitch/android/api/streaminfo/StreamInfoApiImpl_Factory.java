/*
 * Builds StreamInfoApiImpl objects from a GraphQlService plus four parsers: broadcast info
 * responses, broadcast settings, stream statistics and video stream settings. Providers for all
 * five are captured at construction without being called. get resolves them in constructor order
 * and passes the values to newInstance, which invokes the StreamInfoApiImpl constructor. The
 * VideoStreamSettingsParser provider can be the shared VideoStreamSettingsParser_Factory instance,
 * since that factory is itself a provider.
 */
package tv.twitch.android.api.streaminfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.BroadcastInfoResponseParser;
import tv.twitch.android.api.parsers.BroadcastSettingsParser;
import tv.twitch.android.api.parsers.StreamStatisticsParser;
import tv.twitch.android.api.parsers.VideoStreamSettingsParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class StreamInfoApiImpl_Factory implements Factory<StreamInfoApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider;

  private final Provider<BroadcastSettingsParser> broadcastSettingsParserProvider;

  private final Provider<StreamStatisticsParser> streamStatisticsParserProvider;

  private final Provider<VideoStreamSettingsParser> videoStreamSettingsParserProvider;

  /**
   * Stores the five providers only, so a null one surfaces as a NullPointerException at the first
   * get call, not here.
   */
  public StreamInfoApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider,
      Provider<BroadcastSettingsParser> broadcastSettingsParserProvider,
      Provider<StreamStatisticsParser> streamStatisticsParserProvider,
      Provider<VideoStreamSettingsParser> videoStreamSettingsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.broadcastInfoResponseParserProvider = broadcastInfoResponseParserProvider;
    this.broadcastSettingsParserProvider = broadcastSettingsParserProvider;
    this.streamStatisticsParserProvider = streamStatisticsParserProvider;
    this.videoStreamSettingsParserProvider = videoStreamSettingsParserProvider;
  }

  @Override
  public StreamInfoApiImpl get() {
    // Every call resolves all five providers again and returns a new StreamInfoApiImpl; a provider
    // that throws aborts the build before any later provider is consulted.
    return newInstance(graphQlServiceProvider.get(), broadcastInfoResponseParserProvider.get(), broadcastSettingsParserProvider.get(), streamStatisticsParserProvider.get(), videoStreamSettingsParserProvider.get());
  }

  public static StreamInfoApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider,
      Provider<BroadcastSettingsParser> broadcastSettingsParserProvider,
      Provider<StreamStatisticsParser> streamStatisticsParserProvider,
      Provider<VideoStreamSettingsParser> videoStreamSettingsParserProvider) {
    return new StreamInfoApiImpl_Factory(graphQlServiceProvider, broadcastInfoResponseParserProvider, broadcastSettingsParserProvider, streamStatisticsParserProvider, videoStreamSettingsParserProvider);
  }

  /**
   * Parameters are positional and must follow the StreamInfoApiImpl constructor order.
   */
  public static StreamInfoApiImpl newInstance(GraphQlService graphQlService,
      BroadcastInfoResponseParser broadcastInfoResponseParser,
      BroadcastSettingsParser broadcastSettingsParser,
      StreamStatisticsParser streamStatisticsParser,
      VideoStreamSettingsParser videoStreamSettingsParser) {
    return new StreamInfoApiImpl(graphQlService, broadcastInfoResponseParser, broadcastSettingsParser, streamStatisticsParser, videoStreamSettingsParser);
  }
}
