/*
 * Creates the argument Bundle for the forgot-password username screen. It calls
 * ForgotPasswordUsernameFragmentModule.provideArgs with the ForgotPasswordUsernameFragment
 * resolved from the graph.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernameFragment;

public final class ForgotPasswordUsernameFragmentModule_ProvideArgsFactory
    implements Factory<Bundle> {
  private final ForgotPasswordUsernameFragmentModule module;

  /**
   * The fragment is held as a provider and resolved only inside get, never in the constructor.
   */
  private final Provider<ForgotPasswordUsernameFragment> fragmentProvider;

  public ForgotPasswordUsernameFragmentModule_ProvideArgsFactory(
      ForgotPasswordUsernameFragmentModule module,
      Provider<ForgotPasswordUsernameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Nothing is memoised, so every get resolves the fragment and asks the module for a Bundle
    // again.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ForgotPasswordUsernameFragmentModule_ProvideArgsFactory create(
      ForgotPasswordUsernameFragmentModule module,
      Provider<ForgotPasswordUsernameFragment> fragmentProvider) {
    return new ForgotPasswordUsernameFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * This static form applies the same null check. If the module returns null, it throws a
   * NullPointerException and no Bundle is handed out.
   */
  public static Bundle provideArgs(
      ForgotPasswordUsernameFragmentModule instance, ForgotPasswordUsernameFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
