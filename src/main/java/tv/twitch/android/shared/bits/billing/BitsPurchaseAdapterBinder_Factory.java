/*
 * A Dagger factory that builds a BitsPurchaseAdapterBinder from a section adapter, a LocaleUtil
 * and an ISpanHelper. The constructor stores the three providers, get() resolves them in that
 * order and passes them to newInstance, and newInstance calls the binder's constructor directly.
 */
package tv.twitch.android.shared.bits.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class BitsPurchaseAdapterBinder_Factory implements Factory<BitsPurchaseAdapterBinder> {
  private final Provider<TwitchSectionAdapter> adapterProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  /**
   * Named urlSpanHelperProvider but typed as the ISpanHelper interface, so whatever implementation
   * is bound for that interface is what the binder receives.
   */
  private final Provider<ISpanHelper> urlSpanHelperProvider;

  public BitsPurchaseAdapterBinder_Factory(Provider<TwitchSectionAdapter> adapterProvider,
      Provider<LocaleUtil> localeUtilProvider, Provider<ISpanHelper> urlSpanHelperProvider) {
    this.adapterProvider = adapterProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.urlSpanHelperProvider = urlSpanHelperProvider;
  }

  @Override
  public BitsPurchaseAdapterBinder get() {
    return newInstance(adapterProvider.get(), localeUtilProvider.get(), urlSpanHelperProvider.get());
  }

  public static BitsPurchaseAdapterBinder_Factory create(
      Provider<TwitchSectionAdapter> adapterProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<ISpanHelper> urlSpanHelperProvider) {
    return new BitsPurchaseAdapterBinder_Factory(adapterProvider, localeUtilProvider, urlSpanHelperProvider);
  }

  public static BitsPurchaseAdapterBinder newInstance(TwitchSectionAdapter adapter,
      LocaleUtil localeUtil, ISpanHelper urlSpanHelper) {
    return new BitsPurchaseAdapterBinder(adapter, localeUtil, urlSpanHelper);
  }
}
