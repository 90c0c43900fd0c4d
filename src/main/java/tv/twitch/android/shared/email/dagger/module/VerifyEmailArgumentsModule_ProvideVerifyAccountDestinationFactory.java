/*
 * Supplies the destination to use after account verification by reading the argument Bundle from
 * its provider and handing it to VerifyEmailArgumentsModule, so the destination is derived from
 * those arguments each time it is requested.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.EmailRouter;

public final class VerifyEmailArgumentsModule_ProvideVerifyAccountDestinationFactory implements Factory<EmailRouter.PostVerifyAccountDestination> {
  private final VerifyEmailArgumentsModule module;

  private final Provider<Bundle> argsProvider;

  public VerifyEmailArgumentsModule_ProvideVerifyAccountDestinationFactory(
      VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public EmailRouter.PostVerifyAccountDestination get() {
    // Each call fetches the Bundle again from argsProvider, so the provider's own scoping decides
    // whether the same arguments are reused across calls.
    return provideVerifyAccountDestination(module, argsProvider.get());
  }

  public static VerifyEmailArgumentsModule_ProvideVerifyAccountDestinationFactory create(
      VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    return new VerifyEmailArgumentsModule_ProvideVerifyAccountDestinationFactory(module, argsProvider);
  }

  public static EmailRouter.PostVerifyAccountDestination provideVerifyAccountDestination(
      VerifyEmailArgumentsModule instance, Bundle args) {
    // checkNotNullFromProvides throws if the module returns null, so consumers can rely on a
    // non-null destination.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyAccountDestination(args));
  }
}
