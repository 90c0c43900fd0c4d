/*
 * Builds StreamInfoWithFreeformTagsApiImpl objects, which take an existing StreamInfoApiImpl
 * together with a GraphQlService, a BroadcastInfoResponseParser and a BroadcastSettingsParser. The
 * four providers are kept as given. get resolves them in that order and hands the values to
 * newInstance, which calls the constructor. Unlike StreamInfoApiImpl_Factory, this factory needs
 * no stream statistics or video settings parser of its own.
 */
package tv.twitch.android.api.streaminfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.BroadcastInfoResponseParser;
import tv.twitch.android.api.parsers.BroadcastSettingsParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class StreamInfoWithFreeformTagsApiImpl_Factory implements Factory<StreamInfoWithFreeformTagsApiImpl> {
  /**
   * Supplies the StreamInfoApiImpl that the new object is built around; it is asked for one
   * instance per get call.
   */
  private final Provider<StreamInfoApiImpl> streamInfoApiImplProvider;

  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider;

  private final Provider<BroadcastSettingsParser> broadcastSettingsParserProvider;

  public StreamInfoWithFreeformTagsApiImpl_Factory(
      Provider<StreamInfoApiImpl> streamInfoApiImplProvider,
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider,
      Provider<BroadcastSettingsParser> broadcastSettingsParserProvider) {
    this.streamInfoApiImplProvider = streamInfoApiImplProvider;
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.broadcastInfoResponseParserProvider = broadcastInfoResponseParserProvider;
    this.broadcastSettingsParserProvider = broadcastSettingsParserProvider;
  }

  @Override
  public StreamInfoWithFreeformTagsApiImpl get() {
    // The StreamInfoApiImpl is resolved first, so a failure while obtaining it stops the call
    // before the remaining providers are queried.
    return newInstance(streamInfoApiImplProvider.get(), graphQlServiceProvider.get(), broadcastInfoResponseParserProvider.get(), broadcastSettingsParserProvider.get());
  }

  public static StreamInfoWithFreeformTagsApiImpl_Factory create(
      Provider<StreamInfoApiImpl> streamInfoApiImplProvider,
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<BroadcastInfoResponseParser> broadcastInfoResponseParserProvider,
      Provider<BroadcastSettingsParser> broadcastSettingsParserProvider) {
    return new StreamInfoWithFreeformTagsApiImpl_Factory(streamInfoApiImplProvider, graphQlServiceProvider, broadcastInfoResponseParserProvider, broadcastSettingsParserProvider);
  }

  /**
   * Accepts already-built dependencies, so callers can pair any StreamInfoApiImpl with these
   * services without going through providers.
   */
  public static StreamInfoWithFreeformTagsApiImpl newInstance(StreamInfoApiImpl streamInfoApiImpl,
      GraphQlService graphQlService,
      BroadcastInfoResponseParser broadcastInfoResponseParser,
      BroadcastSettingsParser broadcastSettingsParser) {
    return new StreamInfoWithFreeformTagsApiImpl(streamInfoApiImpl, graphQlService, broadcastInfoResponseParser, broadcastSettingsParser);
  }
}
