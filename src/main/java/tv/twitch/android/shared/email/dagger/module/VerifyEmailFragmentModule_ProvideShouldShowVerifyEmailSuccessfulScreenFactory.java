/*
 * Hands Dagger the success-screen flag of VerifyEmailFragmentModule. It has no inputs, so the
 * factory holds only the module, and each get() calls through the static method.
 */
package tv.twitch.android.shared.email.dagger.module;

import dagger.internal.Factory;

public final class VerifyEmailFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory implements Factory<Boolean> {
  private final VerifyEmailFragmentModule module;

  public VerifyEmailFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory(VerifyEmailFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module returns true, unlike the false from the dialog module, so
    // VerifyAccountPresenter's Settings branch can reach the success screen.
    return provideShouldShowVerifyEmailSuccessfulScreen(module);
  }

  public static VerifyEmailFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory create(VerifyEmailFragmentModule module) {
    return new VerifyEmailFragmentModule_ProvideShouldShowVerifyEmailSuccessfulScreenFactory(module);
  }

  public static boolean provideShouldShowVerifyEmailSuccessfulScreen(VerifyEmailFragmentModule instance) {
    return instance.provideShouldShowVerifyEmailSuccessfulScreen();
  }
}
