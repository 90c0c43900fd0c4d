/*
 * Hands out VodModelParser objects. Each get resolves a CoreVodModelParser from the provider
 * captured at construction and passes it to a newly created parser.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreVodModelParser;

public final class VodModelParser_Factory implements Factory<VodModelParser> {
  private final Provider<CoreVodModelParser> coreVodModelParserProvider;

  public VodModelParser_Factory(Provider<CoreVodModelParser> coreVodModelParserProvider) {
    this.coreVodModelParserProvider = coreVodModelParserProvider;
  }

  @Override
  public VodModelParser get() {
    // Resolution happens per call, so whatever the provider returns at that moment, shared or
    // fresh, is what the new parser receives.
    return newInstance(coreVodModelParserProvider.get());
  }

  public static VodModelParser_Factory create(
      Provider<CoreVodModelParser> coreVodModelParserProvider) {
    return new VodModelParser_Factory(coreVodModelParserProvider);
  }

  public static VodModelParser newInstance(CoreVodModelParser coreVodModelParser) {
    return new VodModelParser(coreVodModelParser);
  }
}
