/*
 * Supplies ClipModelParser to Dagger by wrapping a CoreClipModelParser provider. get() resolves
 * the core parser on every call and passes it to newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreClipModelParser;

public final class ClipModelParser_Factory implements Factory<ClipModelParser> {
  private final Provider<CoreClipModelParser> coreClipModelParserProvider;

  public ClipModelParser_Factory(Provider<CoreClipModelParser> coreClipModelParserProvider) {
    this.coreClipModelParserProvider = coreClipModelParserProvider;
  }

  @Override
  public ClipModelParser get() {
    // Each call builds a new ClipModelParser; any sharing of the core parser comes from its
    // binding.
    return newInstance(coreClipModelParserProvider.get());
  }

  public static ClipModelParser_Factory create(
      Provider<CoreClipModelParser> coreClipModelParserProvider) {
    return new ClipModelParser_Factory(coreClipModelParserProvider);
  }

  public static ClipModelParser newInstance(CoreClipModelParser coreClipModelParser) {
    return new ClipModelParser(coreClipModelParser);
  }
}
