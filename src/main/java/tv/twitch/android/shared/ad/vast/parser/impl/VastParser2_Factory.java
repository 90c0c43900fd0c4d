/*
 * Supplies VastParser2 to dependency injection from providers of an XPath evaluator, a
 * WrapperAdHttpClient and a VastConverter, and builds a new parser on each get call. The create
 * method wraps providers, and newInstance takes resolved objects.
 */
package tv.twitch.android.shared.ad.vast.parser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.xml.xpath.XPath;

import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter;

public final class VastParser2_Factory implements Factory<VastParser2> {
  private final Provider<XPath> xPathProvider;

  private final Provider<WrapperAdHttpClient> httpClientProvider;

  private final Provider<VastConverter> vastConverterProvider;

  public VastParser2_Factory(Provider<XPath> xPathProvider,
      Provider<WrapperAdHttpClient> httpClientProvider,
      Provider<VastConverter> vastConverterProvider) {
    this.xPathProvider = xPathProvider;
    this.httpClientProvider = httpClientProvider;
    this.vastConverterProvider = vastConverterProvider;
  }

  @Override
  public VastParser2 get() {
    // Each parser receives whatever XPath the provider returns. Because javax.xml.xpath XPath
    // objects are not thread-safe, whether parsers share one depends on how that provider is
    // bound.
    return newInstance(xPathProvider.get(), httpClientProvider.get(), vastConverterProvider.get());
  }

  public static VastParser2_Factory create(Provider<XPath> xPathProvider,
      Provider<WrapperAdHttpClient> httpClientProvider,
      Provider<VastConverter> vastConverterProvider) {
    return new VastParser2_Factory(xPathProvider, httpClientProvider, vastConverterProvider);
  }

  public static VastParser2 newInstance(XPath xPath, WrapperAdHttpClient httpClient,
      VastConverter vastConverter) {
    return new VastParser2(xPath, httpClient, vastConverter);
  }
}
