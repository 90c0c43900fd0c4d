/*
 * Supplies HostedStreamModelParser instances to Dagger by wrapping one provider of
 * CoreHostedStreamModelParser. get() resolves that provider and passes the result to newInstance,
 * which runs the constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreHostedStreamModelParser;

public final class HostedStreamModelParser_Factory implements Factory<HostedStreamModelParser> {
  private final Provider<CoreHostedStreamModelParser> coreHostedStreamModelParserProvider;

  public HostedStreamModelParser_Factory(Provider<CoreHostedStreamModelParser> coreHostedStreamModelParserProvider) {
    this.coreHostedStreamModelParserProvider = coreHostedStreamModelParserProvider;
  }

  @Override
  public HostedStreamModelParser get() {
    // The core parser is fetched at call time rather than in the constructor, so building the
    // factory does not yet require that dependency.
    return newInstance(coreHostedStreamModelParserProvider.get());
  }

  public static HostedStreamModelParser_Factory create(
      Provider<CoreHostedStreamModelParser> coreHostedStreamModelParserProvider) {
    return new HostedStreamModelParser_Factory(coreHostedStreamModelParserProvider);
  }

  public static HostedStreamModelParser newInstance(
      CoreHostedStreamModelParser coreHostedStreamModelParser) {
    return new HostedStreamModelParser(coreHostedStreamModelParser);
  }
}
