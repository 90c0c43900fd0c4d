/*
 * Produces FollowedContentFirstPageApi objects from five providers: a GraphQL service, game and
 * stream model parsers, and two experiment helpers, one for freeform tags and one for stream
 * preloading. get resolves every provider and passes the results to newInstance, which calls the
 * constructor with them in declaration order. create builds the factory from the same five
 * providers, and newInstance can be used directly when the dependencies are already resolved.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.GameModelParser;
import tv.twitch.android.api.parsers.StreamModelParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider;

public final class FollowedContentFirstPageApi_Factory implements Factory<FollowedContentFirstPageApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<GameModelParser> gameModelParserProvider;

  private final Provider<StreamModelParser> streamModelParserProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  /**
   * The injected type is itself named a provider, but it is still wrapped in a javax Provider like
   * the other dependencies and unwrapped once in get.
   */
  private final Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider;

  public FollowedContentFirstPageApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.streamModelParserProvider = streamModelParserProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
    this.streamPreloaderExperimentProvider = streamPreloaderExperimentProvider;
  }

  @Override
  public FollowedContentFirstPageApi get() {
    // Five lookups per call, evaluated left to right, and a fresh FollowedContentFirstPageApi is
    // built each time. A null provider field would throw NullPointerException before the
    // constructor runs.
    return newInstance(graphQlServiceProvider.get(), gameModelParserProvider.get(), streamModelParserProvider.get(), freeformTagsExperimentProvider.get(), streamPreloaderExperimentProvider.get());
  }

  public static FollowedContentFirstPageApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    return new FollowedContentFirstPageApi_Factory(graphQlServiceProvider, gameModelParserProvider, streamModelParserProvider, freeformTagsExperimentProvider, streamPreloaderExperimentProvider);
  }

  public static FollowedContentFirstPageApi newInstance(GraphQlService graphQlService,
      GameModelParser gameModelParser, StreamModelParser streamModelParser,
      FreeformTagsExperiment freeformTagsExperiment,
      StreamPreloaderExperimentProvider streamPreloaderExperimentProvider) {
    // This parameter order is the one the constructor expects, so reordering the dependencies
    // means changing both get and this call.
    return new FollowedContentFirstPageApi(graphQlService, gameModelParser, streamModelParser, freeformTagsExperiment, streamPreloaderExperimentProvider);
  }
}
