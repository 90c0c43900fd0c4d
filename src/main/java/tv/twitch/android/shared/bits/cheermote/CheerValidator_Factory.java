/*
 * Creates CheerValidator instances from an Android Context, the account manager and a
 * NumberFormat. All three are pulled from Providers when get() runs and passed, in that order,
 * through newInstance to the validator constructor.
 */
package tv.twitch.android.shared.bits.cheermote;

import android.content.Context;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class CheerValidator_Factory implements Factory<CheerValidator> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * The NumberFormat comes from the dependency graph rather than being built here, so whoever
   * binds this provider decides the locale and formatting rules the validator uses.
   */
  private final Provider<NumberFormat> numberFormatProvider;

  public CheerValidator_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<NumberFormat> numberFormatProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.numberFormatProvider = numberFormatProvider;
  }

  @Override
  public CheerValidator get() {
    // No instance is kept between calls, so every get() returns a new validator.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), numberFormatProvider.get());
  }

  public static CheerValidator_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<NumberFormat> numberFormatProvider) {
    return new CheerValidator_Factory(contextProvider, accountManagerProvider, numberFormatProvider);
  }

  public static CheerValidator newInstance(Context context, TwitchAccountManager accountManager,
      NumberFormat numberFormat) {
    return new CheerValidator(context, accountManager, numberFormat);
  }
}
