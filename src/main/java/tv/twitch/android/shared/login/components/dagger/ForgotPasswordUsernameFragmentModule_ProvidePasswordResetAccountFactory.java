/*
 * Maps the username screen's argument Bundle to a PasswordResetAccount through
 * ForgotPasswordUsernameFragmentModule.providePasswordResetAccount. The Bundle comes from
 * whichever Provider of Bundle the graph supplies.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.models.PasswordResetAccount;

public final class ForgotPasswordUsernameFragmentModule_ProvidePasswordResetAccountFactory
    implements Factory<PasswordResetAccount> {
  private final ForgotPasswordUsernameFragmentModule module;

  /**
   * The Bundle provider is stored unresolved, so the account is derived from the arguments that
   * are current at each get.
   */
  private final Provider<Bundle> argsProvider;

  public ForgotPasswordUsernameFragmentModule_ProvidePasswordResetAccountFactory(
      ForgotPasswordUsernameFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public PasswordResetAccount get() {
    // The Bundle is resolved first, then converted by the module, so a failure in the args
    // provider stops the lookup before conversion.
    return providePasswordResetAccount(module, argsProvider.get());
  }

  public static ForgotPasswordUsernameFragmentModule_ProvidePasswordResetAccountFactory create(
      ForgotPasswordUsernameFragmentModule module, Provider<Bundle> argsProvider) {
    return new ForgotPasswordUsernameFragmentModule_ProvidePasswordResetAccountFactory(
        module, argsProvider);
  }

  public static PasswordResetAccount providePasswordResetAccount(
      ForgotPasswordUsernameFragmentModule instance, Bundle args) {
    // A null PasswordResetAccount from the module becomes a NullPointerException here, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordResetAccount(args));
  }
}
