/*
 * Produces EmoteParser objects for Dagger by combining an EmoteAssetTypeParser and an
 * EmoteModelModifierParser obtained from providers. The constructor or create() keeps the
 * providers. get() resolves them on each call and passes them to newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoteParser_Factory implements Factory<EmoteParser> {
  private final Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider;

  private final Provider<EmoteModelModifierParser> emoteModelModifierParserProvider;

  public EmoteParser_Factory(Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider,
      Provider<EmoteModelModifierParser> emoteModelModifierParserProvider) {
    this.emoteAssetTypeParserProvider = emoteAssetTypeParserProvider;
    this.emoteModelModifierParserProvider = emoteModelModifierParserProvider;
  }

  @Override
  public EmoteParser get() {
    // Each call builds a new EmoteParser; any sharing of the asset type or modifier parsers comes
    // from how their providers are bound.
    return newInstance(emoteAssetTypeParserProvider.get(), emoteModelModifierParserProvider.get());
  }

  public static EmoteParser_Factory create(
      Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider,
      Provider<EmoteModelModifierParser> emoteModelModifierParserProvider) {
    return new EmoteParser_Factory(emoteAssetTypeParserProvider, emoteModelModifierParserProvider);
  }

  public static EmoteParser newInstance(EmoteAssetTypeParser emoteAssetTypeParser,
      EmoteModelModifierParser emoteModelModifierParser) {
    // The parameter order matches the constructor, and the distinct types make a mismatch a
    // compile error.
    return new EmoteParser(emoteAssetTypeParser, emoteModelModifierParser);
  }
}
