/*
 * Hands Dagger the success-screen flag of VerifyAccountDialogFragmentModule, which needs no input
 * and so takes no provider; get() just delegates to the static method, which calls the module.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;

public final class VerifyAccountDialogFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory implements Factory<Boolean> {
  private final VerifyAccountDialogFragmentModule module;

  public VerifyAccountDialogFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory(VerifyAccountDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module returns false, so in VerifyAccountPresenter a verified address always ends in
    // leave() rather than the success screen.
    return provideShouldShowVerifyEmailSuccessfulScreen(module);
  }

  public static VerifyAccountDialogFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory create(VerifyAccountDialogFragmentModule module) {
    return new VerifyAccountDialogFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory(module);
  }

  public static boolean provideShouldShowVerifyEmailSuccessfulScreen(VerifyAccountDialogFragmentModule instance) {
    return instance.provideShouldShowVerifyEmailSuccessfulScreen();
  }
}
