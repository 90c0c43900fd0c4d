/*
 * Supplies the argument Bundle of a UsernameResetSuccessFragment. get() pulls the fragment from
 * its provider, lets the module produce the Bundle, and refuses null. The username factory for the
 * success module takes a Provider<Bundle> of this type, so a Bundle produced here can be where the
 * displayed name comes from.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.usernamereset.success.UsernameResetSuccessFragment;

public final class UsernameResetSuccessFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final UsernameResetSuccessFragmentModule module;

  private final Provider<UsernameResetSuccessFragment> fragmentProvider;

  public UsernameResetSuccessFragmentModule_ProvideArgsFactory(
      UsernameResetSuccessFragmentModule module,
      Provider<UsernameResetSuccessFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is resolved lazily on each call and nothing is cached, so two calls can return
    // Bundles from two fragment instances.
    return provideArgs(module, fragmentProvider.get());
  }

  public static UsernameResetSuccessFragmentModule_ProvideArgsFactory create(
      UsernameResetSuccessFragmentModule module,
      Provider<UsernameResetSuccessFragment> fragmentProvider) {
    return new UsernameResetSuccessFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(UsernameResetSuccessFragmentModule module,
      UsernameResetSuccessFragment fragment) {
    // A module that returns null makes this throw NullPointerException, so downstream readers of
    // the Bundle never have to check it for null.
    return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
  }
}
