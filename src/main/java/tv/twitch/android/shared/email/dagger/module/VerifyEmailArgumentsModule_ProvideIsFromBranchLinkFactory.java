/*
 * Hands Dagger the Boolean that VerifyEmailArgumentsModule.provideIsFromBranchLink reads from an
 * arguments Bundle, which the including modules supply as the fragment's arguments or an empty
 * Bundle. get() fetches that Bundle again on each call and passes it to the static method.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailArgumentsModule_ProvideIsFromBranchLinkFactory implements Factory<Boolean> {
  private final VerifyEmailArgumentsModule module;

  private final Provider<Bundle> argsProvider;

  public VerifyEmailArgumentsModule_ProvideIsFromBranchLinkFactory(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromBranchLink(module, argsProvider.get());
  }

  public static VerifyEmailArgumentsModule_ProvideIsFromBranchLinkFactory create(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    return new VerifyEmailArgumentsModule_ProvideIsFromBranchLinkFactory(module, argsProvider);
  }

  /**
   * Whatever the module returns is passed back unchanged.
   */
  public static boolean provideIsFromBranchLink(VerifyEmailArgumentsModule instance, Bundle args) {
    return instance.provideIsFromBranchLink(args);
  }
}
