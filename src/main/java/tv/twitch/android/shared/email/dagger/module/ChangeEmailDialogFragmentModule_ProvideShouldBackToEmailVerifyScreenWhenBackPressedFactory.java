/*
 * Hands Dagger the Boolean that
 * ChangeEmailDialogFragmentModule.provideShouldBackToEmailVerifyScreenWhenBackPressed reads from
 * an arguments Bundle. Each get() takes a Bundle from the provider and passes it, with the stored
 * module, to the static method, which can also be called directly.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailDialogFragmentModule_ProvideShouldBackToEmailVerifyScreenWhenBackPressedFactory implements Factory<Boolean> {
  private final ChangeEmailDialogFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public ChangeEmailDialogFragmentModule_ProvideShouldBackToEmailVerifyScreenWhenBackPressedFactory(ChangeEmailDialogFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached: two get() calls make two provider lookups and two module calls, so the
    // answer follows whatever Bundle the provider returns at that moment.
    return provideShouldBackToEmailVerifyScreenWhenBackPressed(module, argsProvider.get());
  }

  public static ChangeEmailDialogFragmentModule_ProvideShouldBackToEmailVerifyScreenWhenBackPressedFactory create(ChangeEmailDialogFragmentModule module, Provider<Bundle> argsProvider) {
    return new ChangeEmailDialogFragmentModule_ProvideShouldBackToEmailVerifyScreenWhenBackPressedFactory(module, argsProvider);
  }

  public static boolean provideShouldBackToEmailVerifyScreenWhenBackPressed(ChangeEmailDialogFragmentModule instance, Bundle args) {
    return instance.provideShouldBackToEmailVerifyScreenWhenBackPressed(args);
  }
}
