/*
 * Supplies the argument Bundle for the account reactivation screen. It takes the fragment from the
 * injected provider and passes it to the module's provideArgs, rejecting a null result.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.reactivation.AccountReactivationFragment;

public final class AccountReactivationFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final AccountReactivationFragmentModule module;

  private final Provider<AccountReactivationFragment> fragmentProvider;

  public AccountReactivationFragmentModule_ProvideArgsFactory(
      AccountReactivationFragmentModule module,
      Provider<AccountReactivationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is requested and the module method called again on every get(), so this class
    // caches no Bundle.
    return provideArgs(module, fragmentProvider.get());
  }

  public static AccountReactivationFragmentModule_ProvideArgsFactory create(
      AccountReactivationFragmentModule module,
      Provider<AccountReactivationFragment> fragmentProvider) {
    return new AccountReactivationFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(AccountReactivationFragmentModule instance,
      AccountReactivationFragment fragment) {
    // When the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null Bundle never reaches the code that injects this one.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
