/*
 * Provides the argument Bundle for the forgot-password screen shown to privileged users.
 * ForgotPasswordPrivilegedUserFragmentModule derives the Bundle from the
 * ForgotPasswordPrivilegedUserFragment that the graph provides.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser.ForgotPasswordPrivilegedUserFragment;

public final class ForgotPasswordPrivilegedUserFragmentModule_ProvideArgsFactory
    implements Factory<Bundle> {
  private final ForgotPasswordPrivilegedUserFragmentModule module;

  /**
   * The fragment is reached through a provider, so it is looked up only when a Bundle is actually
   * requested.
   */
  private final Provider<ForgotPasswordPrivilegedUserFragment> fragmentProvider;

  public ForgotPasswordPrivilegedUserFragmentModule_ProvideArgsFactory(
      ForgotPasswordPrivilegedUserFragmentModule module,
      Provider<ForgotPasswordPrivilegedUserFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Each get looks up the fragment again and calls the module again, so no Bundle is kept
    // between calls.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ForgotPasswordPrivilegedUserFragmentModule_ProvideArgsFactory create(
      ForgotPasswordPrivilegedUserFragmentModule module,
      Provider<ForgotPasswordPrivilegedUserFragment> fragmentProvider) {
    return new ForgotPasswordPrivilegedUserFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  /**
   * The static helper needs the module and fragment passed in explicitly. A null result from the
   * module throws a NullPointerException here.
   */
  public static Bundle provideArgs(
      ForgotPasswordPrivilegedUserFragmentModule instance,
      ForgotPasswordPrivilegedUserFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
