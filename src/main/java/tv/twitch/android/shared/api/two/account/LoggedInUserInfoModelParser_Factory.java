/*
 * Supplies LoggedInUserInfoModelParser objects to a Dagger graph from a single CoreUserModelParser
 * provider. get() takes one parser from the provider and, through newInstance, builds a new
 * LoggedInUserInfoModelParser around it.
 */
package tv.twitch.android.shared.api.two.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreUserModelParser;

public final class LoggedInUserInfoModelParser_Factory implements Factory<LoggedInUserInfoModelParser> {
  private final Provider<CoreUserModelParser> userModelParserProvider;

  public LoggedInUserInfoModelParser_Factory(Provider<CoreUserModelParser> userModelParserProvider) {
    this.userModelParserProvider = userModelParserProvider;
  }

  @Override
  public LoggedInUserInfoModelParser get() {
    // The provider is asked again on every call and whatever it returns is wrapped, so whether two
    // results share one CoreUserModelParser depends on that provider.
    return newInstance(userModelParserProvider.get());
  }

  public static LoggedInUserInfoModelParser_Factory create(
      Provider<CoreUserModelParser> userModelParserProvider) {
    return new LoggedInUserInfoModelParser_Factory(userModelParserProvider);
  }

  public static LoggedInUserInfoModelParser newInstance(CoreUserModelParser userModelParser) {
    return new LoggedInUserInfoModelParser(userModelParser);
  }
}
