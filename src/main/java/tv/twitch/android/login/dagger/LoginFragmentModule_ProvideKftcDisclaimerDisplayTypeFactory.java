/*
 * Gives the login screen its KftcPresenter.DisplayType by calling the module's no-argument
 * provideKftcDisclaimerDisplayType.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.legal.kftc.KftcPresenter;

public final class LoginFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory implements Factory<KftcPresenter.DisplayType> {
  private final LoginFragmentModule module;

  public LoginFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(LoginFragmentModule module) {
    this.module = module;
  }

  @Override
  public KftcPresenter.DisplayType get() {
    // No provider is involved; each get() simply calls the module again, and that module was fixed
    // when the factory was built.
    return provideKftcDisclaimerDisplayType(module);
  }

  public static LoginFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory create(
      LoginFragmentModule module) {
    return new LoginFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(module);
  }

  public static KftcPresenter.DisplayType provideKftcDisclaimerDisplayType(
      LoginFragmentModule instance) {
    // A null display type from the module throws a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideKftcDisclaimerDisplayType());
  }
}
