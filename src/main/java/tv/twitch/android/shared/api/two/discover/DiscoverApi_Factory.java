/*
 * Assembles DiscoverApi from six dependencies: the GraphQlService, a LocaleUtil, two response
 * parsers for dynamic content and recommendation feedback, and two experiment objects for stream
 * preloading and freeform tags. Every dependency is held as a Provider, and the constructor and
 * create only store them, so building this factory resolves nothing. Each get call asks all six
 * providers in declaration order and passes the results to newInstance, which calls the
 * DiscoverApi constructor with the arguments in that same order. No state is shared between calls
 * beyond the providers themselves.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider;

public final class DiscoverApi_Factory implements Factory<DiscoverApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  /**
   * This provider yields a LocaleUtil rather than a locale value, and its result becomes
   * DiscoverApi's second constructor argument.
   */
  private final Provider<LocaleUtil> localeProvider;

  private final Provider<DynamicContentQueryResponseParser> dynamicContentQueryResponseParserProvider;

  private final Provider<RecommendationFeedbackResponseParser> recommendationFeedbackResponseParserProvider;

  private final Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider;

  private final Provider<FreeformTagsExperiment> freeformTagExperimentProvider;

  public DiscoverApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<LocaleUtil> localeProvider,
      Provider<DynamicContentQueryResponseParser> dynamicContentQueryResponseParserProvider,
      Provider<RecommendationFeedbackResponseParser> recommendationFeedbackResponseParserProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider,
      Provider<FreeformTagsExperiment> freeformTagExperimentProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.localeProvider = localeProvider;
    this.dynamicContentQueryResponseParserProvider = dynamicContentQueryResponseParserProvider;
    this.recommendationFeedbackResponseParserProvider = recommendationFeedbackResponseParserProvider;
    this.streamPreloaderExperimentProvider = streamPreloaderExperimentProvider;
    this.freeformTagExperimentProvider = freeformTagExperimentProvider;
  }

  @Override
  public DiscoverApi get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked, and no DiscoverApi is built.
    return newInstance(graphQlServiceProvider.get(), localeProvider.get(), dynamicContentQueryResponseParserProvider.get(), recommendationFeedbackResponseParserProvider.get(), streamPreloaderExperimentProvider.get(), freeformTagExperimentProvider.get());
  }

  public static DiscoverApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<LocaleUtil> localeProvider,
      Provider<DynamicContentQueryResponseParser> dynamicContentQueryResponseParserProvider,
      Provider<RecommendationFeedbackResponseParser> recommendationFeedbackResponseParserProvider,
      Provider<StreamPreloaderExperimentProvider> streamPreloaderExperimentProvider,
      Provider<FreeformTagsExperiment> freeformTagExperimentProvider) {
    return new DiscoverApi_Factory(graphQlServiceProvider, localeProvider, dynamicContentQueryResponseParserProvider, recommendationFeedbackResponseParserProvider, streamPreloaderExperimentProvider, freeformTagExperimentProvider);
  }

  /**
   * Each parameter has a distinct type, so a change to the DiscoverApi constructor signature shows
   * up as a compile error here and in get, not as a silent argument mismatch.
   */
  public static DiscoverApi newInstance(GraphQlService graphQlService, LocaleUtil localeUtil,
      DynamicContentQueryResponseParser dynamicContentQueryResponseParser,
      RecommendationFeedbackResponseParser recommendationFeedbackResponseParser,
      StreamPreloaderExperimentProvider streamPreloaderExperimentProvider,
      FreeformTagsExperiment freeformTagExperiment) {
    return new DiscoverApi(graphQlService, localeUtil, dynamicContentQueryResponseParser, recommendationFeedbackResponseParser, streamPreloaderExperimentProvider, freeformTagExperiment);
  }
}
