/*
 * Obtains the argument Bundle for the ignore-reason dialog by resolving the
 * IgnoreReasonDialogFragment and passing it to the module's provideArgs, which chooses the Bundle
 * to return. A null Bundle is rejected.
 */
package tv.twitch.android.shared.chat.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogFragment;

public final class IgnoreReasonDialogModule_ProvideArgsFactory implements Factory<Bundle> {
  private final IgnoreReasonDialogModule module;

  private final Provider<IgnoreReasonDialogFragment> fragmentProvider;

  public IgnoreReasonDialogModule_ProvideArgsFactory(IgnoreReasonDialogModule module,
      Provider<IgnoreReasonDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched first on each call, so it must be resolvable whenever the Bundle is
    // requested.
    return provideArgs(module, fragmentProvider.get());
  }

  public static IgnoreReasonDialogModule_ProvideArgsFactory create(IgnoreReasonDialogModule module,
      Provider<IgnoreReasonDialogFragment> fragmentProvider) {
    return new IgnoreReasonDialogModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(IgnoreReasonDialogModule instance,
      IgnoreReasonDialogFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
