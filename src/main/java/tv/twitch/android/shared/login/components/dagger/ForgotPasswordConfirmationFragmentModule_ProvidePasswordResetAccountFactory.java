/*
 * Turns an argument Bundle into a PasswordResetAccount by calling
 * ForgotPasswordConfirmationFragmentModule.providePasswordResetAccount. The Bundle comes from
 * whichever Provider of Bundle the graph passes in.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.models.PasswordResetAccount;

public final class ForgotPasswordConfirmationFragmentModule_ProvidePasswordResetAccountFactory
    implements Factory<PasswordResetAccount> {
  private final ForgotPasswordConfirmationFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ForgotPasswordConfirmationFragmentModule_ProvidePasswordResetAccountFactory(
      ForgotPasswordConfirmationFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public PasswordResetAccount get() {
    // The Bundle is resolved first and then given to the module, so an exception from the args
    // provider stops the lookup before the module runs.
    return providePasswordResetAccount(module, argsProvider.get());
  }

  public static ForgotPasswordConfirmationFragmentModule_ProvidePasswordResetAccountFactory create(
      ForgotPasswordConfirmationFragmentModule module, Provider<Bundle> argsProvider) {
    return new ForgotPasswordConfirmationFragmentModule_ProvidePasswordResetAccountFactory(
        module, argsProvider);
  }

  public static PasswordResetAccount providePasswordResetAccount(
      ForgotPasswordConfirmationFragmentModule instance, Bundle args) {
    // A null account from the module surfaces here as a NullPointerException, not as a null value
    // handed to the confirmation code.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordResetAccount(args));
  }
}
