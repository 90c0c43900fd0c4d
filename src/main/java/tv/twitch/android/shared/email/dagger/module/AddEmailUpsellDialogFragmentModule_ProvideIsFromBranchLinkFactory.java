/*
 * Hands Dagger a Boolean from AddEmailUpsellDialogFragmentModule.provideIsFromBranchLink, fed with
 * the arguments Bundle that the provider supplies. get() and the static method take the same
 * route, so code that holds a module and a Bundle can get the value without a factory.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmailUpsellDialogFragmentModule_ProvideIsFromBranchLinkFactory implements Factory<Boolean> {
  private final AddEmailUpsellDialogFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public AddEmailUpsellDialogFragmentModule_ProvideIsFromBranchLinkFactory(AddEmailUpsellDialogFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is fetched on every call, and nothing is cached here.
    return provideIsFromBranchLink(module, argsProvider.get());
  }

  public static AddEmailUpsellDialogFragmentModule_ProvideIsFromBranchLinkFactory create(AddEmailUpsellDialogFragmentModule module, Provider<Bundle> argsProvider) {
    return new AddEmailUpsellDialogFragmentModule_ProvideIsFromBranchLinkFactory(module, argsProvider);
  }

  public static boolean provideIsFromBranchLink(AddEmailUpsellDialogFragmentModule instance, Bundle args) {
    return instance.provideIsFromBranchLink(args);
  }
}
