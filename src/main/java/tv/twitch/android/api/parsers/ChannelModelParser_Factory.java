/*
 * Provides ChannelModelParser instances to Dagger by wrapping a CoreChannelModelParser provider.
 * get() fetches the core parser each time and passes it to newInstance(), which calls the
 * constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreChannelModelParser;

public final class ChannelModelParser_Factory implements Factory<ChannelModelParser> {
  private final Provider<CoreChannelModelParser> coreChannelModelParserProvider;

  public ChannelModelParser_Factory(
      Provider<CoreChannelModelParser> coreChannelModelParserProvider) {
    this.coreChannelModelParserProvider = coreChannelModelParserProvider;
  }

  @Override
  public ChannelModelParser get() {
    // This class does not cache, so whether the core parser is shared across calls depends on the
    // binding behind the provider.
    return newInstance(coreChannelModelParserProvider.get());
  }

  public static ChannelModelParser_Factory create(
      Provider<CoreChannelModelParser> coreChannelModelParserProvider) {
    return new ChannelModelParser_Factory(coreChannelModelParserProvider);
  }

  public static ChannelModelParser newInstance(CoreChannelModelParser coreChannelModelParser) {
    return new ChannelModelParser(coreChannelModelParser);
  }
}
