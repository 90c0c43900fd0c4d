/*
 * Turns an injected XPathFactory into an XPath by calling the static provideXPath on
 * TheatreAdsModule's Companion. No module instance is held, so the factory depends only on the
 * XPathFactory provider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

public final class TheatreAdsModule_Companion_ProvideXPathFactory implements Factory<XPath> {
  private final Provider<XPathFactory> xPathFactoryProvider;

  public TheatreAdsModule_Companion_ProvideXPathFactory(Provider<XPathFactory> xPathFactoryProvider) {
    this.xPathFactoryProvider = xPathFactoryProvider;
  }

  @Override
  public XPath get() {
    return provideXPath(xPathFactoryProvider.get());
  }

  public static TheatreAdsModule_Companion_ProvideXPathFactory create(
      Provider<XPathFactory> xPathFactoryProvider) {
    return new TheatreAdsModule_Companion_ProvideXPathFactory(xPathFactoryProvider);
  }

  public static XPath provideXPath(XPathFactory xPathFactory) {
    // The Companion is reached statically, and only the returned XPath is null-checked.
    return Preconditions.checkNotNullFromProvides(TheatreAdsModule.Companion.provideXPath(xPathFactory));
  }
}
