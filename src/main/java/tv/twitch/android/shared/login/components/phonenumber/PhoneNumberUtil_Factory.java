/*
 * Supplies PhoneNumberUtil instances. On each get call it reads a locale helper and a
 * crash-reporting helper from their providers and passes both through newInstance to the
 * PhoneNumberUtil constructor.
 */
package tv.twitch.android.shared.login.components.phonenumber;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.device.locale.LocaleUtil;

public final class PhoneNumberUtil_Factory implements Factory<PhoneNumberUtil> {
  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  public PhoneNumberUtil_Factory(Provider<LocaleUtil> localeUtilProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    this.localeUtilProvider = localeUtilProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    // LocaleUtil is fetched before CrashReporterUtil, which matches the constructor's parameter
    // order.
    return newInstance(localeUtilProvider.get(), crashReporterUtilProvider.get());
  }

  public static PhoneNumberUtil_Factory create(Provider<LocaleUtil> localeUtilProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider) {
    return new PhoneNumberUtil_Factory(localeUtilProvider, crashReporterUtilProvider);
  }

  /**
   * Builds the util from values already in hand and bypasses the providers entirely.
   */
  public static PhoneNumberUtil newInstance(LocaleUtil localeUtil,
      CrashReporterUtil crashReporterUtil) {
    return new PhoneNumberUtil(localeUtil, crashReporterUtil);
  }
}
