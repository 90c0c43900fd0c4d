/*
 * Exposes a Bundle of arguments taken from a VerifyEmailFragment: get() resolves the fragment
 * through its provider and asks VerifyEmailFragmentModule to extract the Bundle, which other
 * providers can then depend on.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment;

public final class VerifyEmailFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final VerifyEmailFragmentModule module;

  private final Provider<VerifyEmailFragment> fragmentProvider;

  public VerifyEmailFragmentModule_ProvideArgsFactory(VerifyEmailFragmentModule module,
      Provider<VerifyEmailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static VerifyEmailFragmentModule_ProvideArgsFactory create(VerifyEmailFragmentModule module,
      Provider<VerifyEmailFragment> fragmentProvider) {
    return new VerifyEmailFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(VerifyEmailFragmentModule instance,
      VerifyEmailFragment fragment) {
    // A null Bundle from the module is rejected here with an exception rather than passed on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
