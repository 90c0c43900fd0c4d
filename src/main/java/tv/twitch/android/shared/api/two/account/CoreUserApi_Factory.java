/*
 * Supplies CoreUserApi objects to a Dagger graph through the Factory interface. It keeps three
 * providers: the GraphQL service, the core user model parser and the logged-in user info parser.
 * Each get() takes one value from each provider and hands them, in that order, to newInstance,
 * which calls the CoreUserApi constructor.
 */
package tv.twitch.android.shared.api.two.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreUserModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class CoreUserApi_Factory implements Factory<CoreUserApi> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<CoreUserModelParser> userModelParserProvider;

  private final Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider;

  public CoreUserApi_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CoreUserModelParser> userModelParserProvider,
      Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.userModelParserProvider = userModelParserProvider;
    this.loggedInUserInfoModelParserProvider = loggedInUserInfoModelParserProvider;
  }

  @Override
  public CoreUserApi get() {
    // The providers are asked left to right in parameter order. A new CoreUserApi is built on
    // every call, so repeated get() calls never return the same object.
    return newInstance(graphQlServiceProvider.get(), userModelParserProvider.get(), loggedInUserInfoModelParserProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory carries the providers it was given.
   */
  public static CoreUserApi_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CoreUserModelParser> userModelParserProvider,
      Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider) {
    return new CoreUserApi_Factory(graphQlServiceProvider, userModelParserProvider, loggedInUserInfoModelParserProvider);
  }

  public static CoreUserApi newInstance(GraphQlService graphQlService,
      CoreUserModelParser userModelParser, LoggedInUserInfoModelParser loggedInUserInfoModelParser) {
    return new CoreUserApi(graphQlService, userModelParser, loggedInUserInfoModelParser);
  }
}
