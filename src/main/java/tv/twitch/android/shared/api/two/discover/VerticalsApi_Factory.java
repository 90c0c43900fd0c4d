/*
 * Builds VerticalsApi from a VerticalsParser, a GraphQlService, a LocaleUtil and a
 * FreeformTagsExperiment, each held in a Provider until get is called. It takes the same
 * LocaleUtil, GraphQlService and FreeformTagsExperiment types as DiscoverApi_Factory, but with the
 * parser first. Each get asks the four providers in declaration order and passes the results to
 * newInstance, which calls the VerticalsApi constructor; the factory keeps no reference to what it
 * builds.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;

public final class VerticalsApi_Factory implements Factory<VerticalsApi> {
  private final Provider<VerticalsParser> verticalsParserProvider;

  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  public VerticalsApi_Factory(Provider<VerticalsParser> verticalsParserProvider,
      Provider<GraphQlService> graphQlServiceProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    this.verticalsParserProvider = verticalsParserProvider;
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
  }

  @Override
  public VerticalsApi get() {
    // A throwing provider ends the call before later providers are asked and before any
    // VerticalsApi is built.
    return newInstance(verticalsParserProvider.get(), graphQlServiceProvider.get(), localeUtilProvider.get(), freeformTagsExperimentProvider.get());
  }

  public static VerticalsApi_Factory create(Provider<VerticalsParser> verticalsParserProvider,
      Provider<GraphQlService> graphQlServiceProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    return new VerticalsApi_Factory(verticalsParserProvider, graphQlServiceProvider, localeUtilProvider, freeformTagsExperimentProvider);
  }

  /**
   * Calling newInstance directly skips the providers, so code that already holds the four
   * dependencies can build a VerticalsApi without a factory.
   */
  public static VerticalsApi newInstance(VerticalsParser verticalsParser,
      GraphQlService graphQlService, LocaleUtil localeUtil,
      FreeformTagsExperiment freeformTagsExperiment) {
    return new VerticalsApi(verticalsParser, graphQlService, localeUtil, freeformTagsExperiment);
  }
}
