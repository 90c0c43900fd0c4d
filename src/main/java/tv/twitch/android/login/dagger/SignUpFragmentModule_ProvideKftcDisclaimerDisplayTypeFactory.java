/*
 * Gives the sign-up screen its KftcPresenter.DisplayType from the module's no-argument
 * provideKftcDisclaimerDisplayType.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.legal.kftc.KftcPresenter;

public final class SignUpFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory implements Factory<KftcPresenter.DisplayType> {
  private final SignUpFragmentModule module;

  public SignUpFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(SignUpFragmentModule module) {
    this.module = module;
  }

  @Override
  public KftcPresenter.DisplayType get() {
    // There is no provider and no caching; the module fixed at construction is asked again on
    // every call.
    return provideKftcDisclaimerDisplayType(module);
  }

  public static SignUpFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory create(
      SignUpFragmentModule module) {
    return new SignUpFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(module);
  }

  public static KftcPresenter.DisplayType provideKftcDisclaimerDisplayType(
      SignUpFragmentModule instance) {
    // A null display type from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideKftcDisclaimerDisplayType());
  }
}
