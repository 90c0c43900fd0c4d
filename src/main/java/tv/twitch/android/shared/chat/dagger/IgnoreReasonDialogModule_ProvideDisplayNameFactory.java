/*
 * Turns the dialog's argument Bundle into IgnoreReasonPresenter.IgnoreReasonParams. get() resolves
 * the Bundle, and the module's provideDisplayName builds the params from it; a null result is
 * rejected.
 */
package tv.twitch.android.shared.chat.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonPresenter;

public final class IgnoreReasonDialogModule_ProvideDisplayNameFactory implements Factory<IgnoreReasonPresenter.IgnoreReasonParams> {
  private final IgnoreReasonDialogModule module;

  private final Provider<Bundle> argsProvider;

  public IgnoreReasonDialogModule_ProvideDisplayNameFactory(IgnoreReasonDialogModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public IgnoreReasonPresenter.IgnoreReasonParams get() {
    // The Bundle is fetched before the module is called, so any failure resolving it surfaces
    // before provideDisplayName runs.
    return provideDisplayName(module, argsProvider.get());
  }

  public static IgnoreReasonDialogModule_ProvideDisplayNameFactory create(
      IgnoreReasonDialogModule module, Provider<Bundle> argsProvider) {
    return new IgnoreReasonDialogModule_ProvideDisplayNameFactory(module, argsProvider);
  }

  public static IgnoreReasonPresenter.IgnoreReasonParams provideDisplayName(
      IgnoreReasonDialogModule instance, Bundle args) {
    // NullPointerException is thrown if provideDisplayName returns null, so injection sites never
    // receive null params.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayName(args));
  }
}
