/*
 * Picks the ForgotPasswordRouter.PostConfirmationDestination for the privileged-user
 * forgot-password flow. The screen's argument Bundle and the TwitchAccountManager are handed to
 * ForgotPasswordPrivilegedUserFragmentModule, which decides the destination, and the result is
 * checked for null before it is returned.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;

public final class ForgotPasswordPrivilegedUserFragmentModule_ProvidePostConfirmationDestinationFactory
    implements Factory<ForgotPasswordRouter.PostConfirmationDestination> {
  private final ForgotPasswordPrivilegedUserFragmentModule module;

  /**
   * The arguments are read through a provider, so a new get can observe a different Bundle if the
   * graph supplies one.
   */
  private final Provider<Bundle> argsProvider;

  /**
   * The account manager goes to the module alongside the Bundle, so the module can use account
   * state when choosing the destination.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public ForgotPasswordPrivilegedUserFragmentModule_ProvidePostConfirmationDestinationFactory(
      ForgotPasswordPrivilegedUserFragmentModule module,
      Provider<Bundle> argsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ForgotPasswordRouter.PostConfirmationDestination get() {
    // The Bundle is obtained first and the account manager second, following Java's left-to-right
    // argument evaluation. An exception from either provider means the module is never reached.
    return providePostConfirmationDestination(
        module, argsProvider.get(), twitchAccountManagerProvider.get());
  }

  public static ForgotPasswordPrivilegedUserFragmentModule_ProvidePostConfirmationDestinationFactory
      create(
          ForgotPasswordPrivilegedUserFragmentModule module,
          Provider<Bundle> argsProvider,
          Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new ForgotPasswordPrivilegedUserFragmentModule_ProvidePostConfirmationDestinationFactory(
        module, argsProvider, twitchAccountManagerProvider);
  }

  /**
   * Code that already holds the module, the Bundle and the account manager can call this directly
   * and still get the null check applied to the module's result.
   */
  public static ForgotPasswordRouter.PostConfirmationDestination providePostConfirmationDestination(
      ForgotPasswordPrivilegedUserFragmentModule instance,
      Bundle args,
      TwitchAccountManager twitchAccountManager) {
    // checkNotNullFromProvides raises a NullPointerException on a null destination, so callers can
    // rely on receiving a non-null value.
    return Preconditions.checkNotNullFromProvides(
        instance.providePostConfirmationDestination(args, twitchAccountManager));
  }
}
