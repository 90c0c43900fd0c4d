/*
 * Builds TagModelParser for Dagger by wrapping one provider of CoreTagModelParser; get() resolves
 * it and newInstance calls the constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreTagModelParser;

public final class TagModelParser_Factory implements Factory<TagModelParser> {
  private final Provider<CoreTagModelParser> coreTagModelParserProvider;

  public TagModelParser_Factory(Provider<CoreTagModelParser> coreTagModelParserProvider) {
    this.coreTagModelParserProvider = coreTagModelParserProvider;
  }

  @Override
  public TagModelParser get() {
    // The core tag parser is fetched on each call, not when the factory is built, and a new
    // TagModelParser is returned every time.
    return newInstance(coreTagModelParserProvider.get());
  }

  public static TagModelParser_Factory create(
      Provider<CoreTagModelParser> coreTagModelParserProvider) {
    return new TagModelParser_Factory(coreTagModelParserProvider);
  }

  public static TagModelParser newInstance(CoreTagModelParser coreTagModelParser) {
    return new TagModelParser(coreTagModelParser);
  }
}
