/*
 * Produces UserModelParser objects wrapping a CoreUserModelParser, which get fetches from the
 * stored provider on every call before constructing a new parser.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreUserModelParser;

public final class UserModelParser_Factory implements Factory<UserModelParser> {
  private final Provider<CoreUserModelParser> parserProvider;

  public UserModelParser_Factory(Provider<CoreUserModelParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public UserModelParser get() {
    return newInstance(parserProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the provider and resolves
   * nothing.
   */
  public static UserModelParser_Factory create(Provider<CoreUserModelParser> parserProvider) {
    return new UserModelParser_Factory(parserProvider);
  }

  public static UserModelParser newInstance(CoreUserModelParser parser) {
    return new UserModelParser(parser);
  }
}
