/*
 * Dagger factory for BillingSharedPreferenceFile, which combines an Android Context with a
 * TwitchAccountManager. get resolves both providers on every call and passes them, context first,
 * to newInstance, which calls the constructor. create wraps the two Providers in a new factory.
 */
package tv.twitch.android.shared.billing.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class BillingSharedPreferenceFile_Factory implements Factory<BillingSharedPreferenceFile> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  public BillingSharedPreferenceFile_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public BillingSharedPreferenceFile get() {
    // Nothing is cached here, so each get builds a separate BillingSharedPreferenceFile. Any
    // sharing has to come from how this factory is scoped where it is used.
    return newInstance(contextProvider.get(), accountManagerProvider.get());
  }

  public static BillingSharedPreferenceFile_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new BillingSharedPreferenceFile_Factory(contextProvider, accountManagerProvider);
  }

  public static BillingSharedPreferenceFile newInstance(Context context,
      TwitchAccountManager accountManager) {
    return new BillingSharedPreferenceFile(context, accountManager);
  }
}
