/*
 * Supplies BitsPurchaseProcessorShim objects by pairing a legacy processor and a chevron
 * processor. Each processor is taken from its own Provider when get() runs, then passed through
 * newInstance to the shim constructor.
 */
package tv.twitch.android.shared.bits.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitsPurchaseProcessorShim_Factory implements Factory<BitsPurchaseProcessorShim> {
  private final Provider<BitsPurchaseLegacyProcessor> legacyProcessorProvider;

  private final Provider<BitsPurchaseChevronProcessor> chevronProcessorProvider;

  public BitsPurchaseProcessorShim_Factory(
      Provider<BitsPurchaseLegacyProcessor> legacyProcessorProvider,
      Provider<BitsPurchaseChevronProcessor> chevronProcessorProvider) {
    this.legacyProcessorProvider = legacyProcessorProvider;
    this.chevronProcessorProvider = chevronProcessorProvider;
  }

  @Override
  public BitsPurchaseProcessorShim get() {
    // The legacy processor is resolved before the chevron one, matching the shim constructor's
    // parameter order. Both are fetched on every call, so each shim holds whatever those providers
    // return at that moment.
    return newInstance(legacyProcessorProvider.get(), chevronProcessorProvider.get());
  }

  public static BitsPurchaseProcessorShim_Factory create(
      Provider<BitsPurchaseLegacyProcessor> legacyProcessorProvider,
      Provider<BitsPurchaseChevronProcessor> chevronProcessorProvider) {
    return new BitsPurchaseProcessorShim_Factory(legacyProcessorProvider, chevronProcessorProvider);
  }

  public static BitsPurchaseProcessorShim newInstance(
      BitsPurchaseLegacyProcessor legacyProcessor,
      BitsPurchaseChevronProcessor chevronProcessor) {
    return new BitsPurchaseProcessorShim(legacyProcessor, chevronProcessor);
  }
}
