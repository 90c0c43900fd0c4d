/*
 * Wires StreamApi with the GraphQL service, stream and VOD model parsers and two experiment
 * helpers, each kept behind a provider. SearchApiImpl_Factory receives the same
 * FreeformTagsExperiment type, so both APIs read one experiment object if the injector supplies a
 * shared one. get() resolves the five providers in field order and forwards them to newInstance,
 * which calls the StreamApi constructor.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.StreamModelParser;
import tv.twitch.android.api.parsers.VodModelParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider;

public final class StreamApi_Factory implements Factory<StreamApi> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<StreamModelParser> streamModelParserProvider;

  private final Provider<VodModelParser> vodModelParserProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  /**
   * The wrapped type's own name also ends in Provider. Calling get() here yields a
   * StreamPreloaderExperimentProvider object, which is passed on to StreamApi as is.
   */
  private final Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider;

  public StreamApi_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<VodModelParser> vodModelParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.streamModelParserProvider = streamModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
    this.streamPreloaderExperimentProvider = streamPreloaderExperimentProvider;
  }

  @Override
  public StreamApi get() {
    // Each call makes five lookups, starting with gqlService. A failure in any provider aborts the
    // call before StreamApi is built.
    return newInstance(gqlServiceProvider.get(), streamModelParserProvider.get(), vodModelParserProvider.get(), freeformTagsExperimentProvider.get(), streamPreloaderExperimentProvider.get());
  }

  public static StreamApi_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<VodModelParser> vodModelParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider) {
    return new StreamApi_Factory(gqlServiceProvider, streamModelParserProvider, vodModelParserProvider, freeformTagsExperimentProvider, streamPreloaderExperimentProvider);
  }

  /**
   * The parameter order mirrors the StreamApi constructor. The two parser types differ, so
   * swapping them is caught at compile time.
   */
  public static StreamApi newInstance(GraphQlService gqlService,
      StreamModelParser streamModelParser, VodModelParser vodModelParser,
      FreeformTagsExperiment freeformTagsExperiment,
      StreamPreloaderExperimentProvider streamPreloaderExperimentProvider) {
    return new StreamApi(gqlService, streamModelParser, vodModelParser, freeformTagsExperiment, streamPreloaderExperimentProvider);
  }
}
