/*
 * Supplies the argument Bundle of a UsernameResetChangeNameFragment. Each get() asks the fragment
 * provider for the current fragment, passes it to the module's provideArgs, and rejects a null
 * result. The reset-token factory in this package takes a Provider<Bundle> of the same type as its
 * input, so a Bundle built here can feed the token lookup.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameFragment;

public final class UsernameResetChangeNameFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final UsernameResetChangeNameFragmentModule module;

  private final Provider<UsernameResetChangeNameFragment> fragmentProvider;

  public UsernameResetChangeNameFragmentModule_ProvideArgsFactory(
      UsernameResetChangeNameFragmentModule module,
      Provider<UsernameResetChangeNameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Nothing is cached in this class, so every call reads the fragment provider again and asks
    // the module to build the Bundle again.
    return provideArgs(module, fragmentProvider.get());
  }

  public static UsernameResetChangeNameFragmentModule_ProvideArgsFactory create(
      UsernameResetChangeNameFragmentModule module,
      Provider<UsernameResetChangeNameFragment> fragmentProvider) {
    return new UsernameResetChangeNameFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(UsernameResetChangeNameFragmentModule module,
      UsernameResetChangeNameFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // fragment without arguments fails here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
  }
}
