/*
 * Produces the LoginRequestInfoModel for account reactivation by passing an argument Bundle to the
 * module's provideLoginRequestInfoModel. The Bundle comes from an injected provider, and a null
 * model from the module is rejected.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel;

public final class AccountReactivationFragmentModule_ProvideLoginRequestInfoModelFactory implements Factory<LoginRequestInfoModel> {
  private final AccountReactivationFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public AccountReactivationFragmentModule_ProvideLoginRequestInfoModelFactory(
      AccountReactivationFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public LoginRequestInfoModel get() {
    // The Bundle is requested before the module method runs, because building the model needs it.
    // Both steps repeat on every call, since no result is stored.
    return provideLoginRequestInfoModel(module, argsProvider.get());
  }

  public static AccountReactivationFragmentModule_ProvideLoginRequestInfoModelFactory create(
      AccountReactivationFragmentModule module, Provider<Bundle> argsProvider) {
    return new AccountReactivationFragmentModule_ProvideLoginRequestInfoModelFactory(module, argsProvider);
  }

  public static LoginRequestInfoModel provideLoginRequestInfoModel(
      AccountReactivationFragmentModule instance, Bundle args) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of injecting a missing model.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRequestInfoModel(args));
  }
}
