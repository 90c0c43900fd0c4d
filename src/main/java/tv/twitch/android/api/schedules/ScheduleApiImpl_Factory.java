/*
 * Builds ScheduleApiImpl objects from a GraphQlService and a ScheduleParser. Both come from
 * providers stored at construction and are resolved only when get is called.
 */
package tv.twitch.android.api.schedules;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ScheduleParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ScheduleApiImpl_Factory implements Factory<ScheduleApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ScheduleParser> scheduleParserProvider;

  public ScheduleApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ScheduleParser> scheduleParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.scheduleParserProvider = scheduleParserProvider;
  }

  @Override
  public ScheduleApiImpl get() {
    // The service is resolved before the parser, matching the constructor's parameter order, and
    // each call yields a new ScheduleApiImpl.
    return newInstance(graphQlServiceProvider.get(), scheduleParserProvider.get());
  }

  public static ScheduleApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ScheduleParser> scheduleParserProvider) {
    return new ScheduleApiImpl_Factory(graphQlServiceProvider, scheduleParserProvider);
  }

  /**
   * Direct construction path used by get, which can also be called with dependencies obtained
   * elsewhere.
   */
  public static ScheduleApiImpl newInstance(GraphQlService graphQlService,
      ScheduleParser scheduleParser) {
    return new ScheduleApiImpl(graphQlService, scheduleParser);
  }
}
