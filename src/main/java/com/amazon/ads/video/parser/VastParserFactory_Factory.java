/*
 * A Dagger Factory that builds a VastParserFactory from an XPathFactory, an InlineAdParser and a
 * WrapperAdParser. The providers are stored as given and are only queried inside get, so each get
 * call asks every provider again and returns a new VastParserFactory.
 */
package com.amazon.ads.video.parser;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.xml.xpath.XPathFactory;

@SuppressWarnings("rawtypes")
public final class VastParserFactory_Factory implements Factory<VastParserFactory> {
  private final Provider<XPathFactory> xPathFactoryProvider;

  private final Provider<InlineAdParser> inlineAdParserProvider;

  private final Provider<WrapperAdParser> wrapperAdParserProvider;

  public VastParserFactory_Factory(Provider<XPathFactory> xPathFactoryProvider,
      Provider<InlineAdParser> inlineAdParserProvider,
      Provider<WrapperAdParser> wrapperAdParserProvider) {
    this.xPathFactoryProvider = xPathFactoryProvider;
    this.inlineAdParserProvider = inlineAdParserProvider;
    this.wrapperAdParserProvider = wrapperAdParserProvider;
  }

  @Override
  @SuppressWarnings("nullness")
  public VastParserFactory get() {
    return newInstance(xPathFactoryProvider.get(), inlineAdParserProvider.get(), wrapperAdParserProvider.get());
  }

  public static VastParserFactory_Factory create(
      Provider<XPathFactory> xPathFactoryProvider, Provider<InlineAdParser> inlineAdParserProvider,
      Provider<WrapperAdParser> wrapperAdParserProvider) {
    return new VastParserFactory_Factory(xPathFactoryProvider, inlineAdParserProvider, wrapperAdParserProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, without providers. get uses this
   * method, so get must pass its arguments in this order.
   */
  public static VastParserFactory newInstance(XPathFactory xPathFactory,
      InlineAdParser inlineAdParser, WrapperAdParser wrapperAdParser) {
    return new VastParserFactory(xPathFactory, inlineAdParser, wrapperAdParser);
  }
}
