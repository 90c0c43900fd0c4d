/*
 * Builds the argument Bundle for the forgot-password entry screen. It delegates to
 * ForgotPasswordEntryFragmentModule.provideArgs with the ForgotPasswordEntryFragment obtained from
 * the graph.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryFragment;

public final class ForgotPasswordEntryFragmentModule_ProvideArgsFactory
    implements Factory<Bundle> {
  private final ForgotPasswordEntryFragmentModule module;

  private final Provider<ForgotPasswordEntryFragment> fragmentProvider;

  public ForgotPasswordEntryFragmentModule_ProvideArgsFactory(
      ForgotPasswordEntryFragmentModule module,
      Provider<ForgotPasswordEntryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment provider is queried on each call, and the module is asked again each time,
    // since this class holds no cached Bundle.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ForgotPasswordEntryFragmentModule_ProvideArgsFactory create(
      ForgotPasswordEntryFragmentModule module,
      Provider<ForgotPasswordEntryFragment> fragmentProvider) {
    return new ForgotPasswordEntryFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * Any module instance and fragment can be passed to this static form. A null Bundle from the
   * module is turned into a NullPointerException.
   */
  public static Bundle provideArgs(
      ForgotPasswordEntryFragmentModule instance, ForgotPasswordEntryFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
