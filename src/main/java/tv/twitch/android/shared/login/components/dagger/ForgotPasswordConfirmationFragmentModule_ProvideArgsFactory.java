/*
 * Produces the argument Bundle for the forgot-password confirmation screen. It delegates to
 * ForgotPasswordConfirmationFragmentModule.provideArgs, passing the
 * ForgotPasswordConfirmationFragment obtained from its provider.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.forgotpassword.confirmation.ForgotPasswordConfirmationFragment;

public final class ForgotPasswordConfirmationFragmentModule_ProvideArgsFactory
    implements Factory<Bundle> {
  private final ForgotPasswordConfirmationFragmentModule module;

  private final Provider<ForgotPasswordConfirmationFragment> fragmentProvider;

  public ForgotPasswordConfirmationFragmentModule_ProvideArgsFactory(
      ForgotPasswordConfirmationFragmentModule module,
      Provider<ForgotPasswordConfirmationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // No value is stored between calls, so each get resolves the fragment again and asks the
    // module again.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ForgotPasswordConfirmationFragmentModule_ProvideArgsFactory create(
      ForgotPasswordConfirmationFragmentModule module,
      Provider<ForgotPasswordConfirmationFragment> fragmentProvider) {
    return new ForgotPasswordConfirmationFragmentModule_ProvideArgsFactory(
        module, fragmentProvider);
  }

  /**
   * Callers can use this static form directly when they already hold the module and the fragment.
   * Any null result from the module becomes a NullPointerException instead of being returned.
   */
  public static Bundle provideArgs(
      ForgotPasswordConfirmationFragmentModule instance,
      ForgotPasswordConfirmationFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
