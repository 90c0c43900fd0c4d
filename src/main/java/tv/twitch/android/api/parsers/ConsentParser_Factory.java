/*
 * Dagger factory that builds a ConsentParser from a LocaleUtil. The LocaleUtil is fetched from its
 * provider on every get() call, and newInstance() does the construction, which can also be called
 * with a LocaleUtil directly.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.device.locale.LocaleUtil;

public final class ConsentParser_Factory implements Factory<ConsentParser> {
  private final Provider<LocaleUtil> localeUtilProvider;

  public ConsentParser_Factory(Provider<LocaleUtil> localeUtilProvider) {
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public ConsentParser get() {
    // A new ConsentParser is made each time; nothing is cached here.
    return newInstance(localeUtilProvider.get());
  }

  public static ConsentParser_Factory create(Provider<LocaleUtil> localeUtilProvider) {
    return new ConsentParser_Factory(localeUtilProvider);
  }

  public static ConsentParser newInstance(LocaleUtil localeUtil) {
    return new ConsentParser(localeUtil);
  }
}
