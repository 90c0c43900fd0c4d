/*
 * Supplies GqlAccountApiImpl objects to a Dagger graph from four providers: the GraphQL service,
 * the account manager, a phone number verification parser and a logged-in user info parser. Each
 * get() reads every provider once and passes the values to newInstance, which runs the
 * GqlAccountApiImpl constructor. PhoneNumberVerificationParser_Factory builds the phone parser
 * type with no inputs, and LoggedInUserInfoModelParser_Factory builds the user info parser type
 * from a CoreUserModelParser.
 */
package tv.twitch.android.shared.api.two.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.graphql.GraphQlService;

public final class GqlAccountApiImpl_Factory implements Factory<GqlAccountApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<PhoneNumberVerificationParser> phoneNumberVerificationParserProvider;

  private final Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider;

  public GqlAccountApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PhoneNumberVerificationParser> phoneNumberVerificationParserProvider,
      Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.phoneNumberVerificationParserProvider = phoneNumberVerificationParserProvider;
    this.loggedInUserInfoModelParserProvider = loggedInUserInfoModelParserProvider;
  }

  @Override
  public GqlAccountApiImpl get() {
    // The providers are read in this order: graph service, account manager, phone parser, then
    // user info parser. A fresh GqlAccountApiImpl is returned each time, and nothing is cached
    // here.
    return newInstance(graphQlServiceProvider.get(), twitchAccountManagerProvider.get(), phoneNumberVerificationParserProvider.get(), loggedInUserInfoModelParserProvider.get());
  }

  /**
   * Unlike the no-argument parser factories, this returns a new factory on every call, since each
   * one holds the caller's four providers.
   */
  public static GqlAccountApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PhoneNumberVerificationParser> phoneNumberVerificationParserProvider,
      Provider<LoggedInUserInfoModelParser> loggedInUserInfoModelParserProvider) {
    return new GqlAccountApiImpl_Factory(graphQlServiceProvider, twitchAccountManagerProvider, phoneNumberVerificationParserProvider, loggedInUserInfoModelParserProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the object without going through
   * providers; get() also routes through here.
   */
  public static GqlAccountApiImpl newInstance(GraphQlService graphQlService,
      TwitchAccountManager twitchAccountManager,
      PhoneNumberVerificationParser phoneNumberVerificationParser,
      LoggedInUserInfoModelParser loggedInUserInfoModelParser) {
    return new GqlAccountApiImpl(graphQlService, twitchAccountManager, phoneNumberVerificationParser, loggedInUserInfoModelParser);
  }
}
