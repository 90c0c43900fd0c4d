/*
 * Chooses the ForgotPasswordRouter.PostConfirmationDestination for the forgot-password
 * confirmation flow. It passes the screen's argument Bundle and the TwitchAccountManager to
 * ForgotPasswordConfirmationFragmentModule, which makes the actual choice. The factory itself only
 * gathers the two values and applies a null check.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;

public final class ForgotPasswordConfirmationFragmentModule_ProvidePostConfirmationDestinationFactory
    implements Factory<ForgotPasswordRouter.PostConfirmationDestination> {
  private final ForgotPasswordConfirmationFragmentModule module;

  /**
   * The Bundle provider is kept unresolved, so the arguments are read fresh each time a
   * destination is requested.
   */
  private final Provider<Bundle> argsProvider;

  /**
   * The account manager is passed to the module with the arguments, so the destination it picks
   * can depend on account state as well as on the Bundle.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public ForgotPasswordConfirmationFragmentModule_ProvidePostConfirmationDestinationFactory(
      ForgotPasswordConfirmationFragmentModule module,
      Provider<Bundle> argsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ForgotPasswordRouter.PostConfirmationDestination get() {
    // Java evaluates arguments left to right, so the args provider is called before the account
    // manager provider. If either provider throws, the module is never invoked.
    return providePostConfirmationDestination(
        module, argsProvider.get(), twitchAccountManagerProvider.get());
  }

  public static ForgotPasswordConfirmationFragmentModule_ProvidePostConfirmationDestinationFactory
      create(
          ForgotPasswordConfirmationFragmentModule module,
          Provider<Bundle> argsProvider,
          Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new ForgotPasswordConfirmationFragmentModule_ProvidePostConfirmationDestinationFactory(
        module, argsProvider, twitchAccountManagerProvider);
  }

  /**
   * The static form lets code that already holds the module, the Bundle and the account manager
   * get the same checked result without going through any provider.
   */
  public static ForgotPasswordRouter.PostConfirmationDestination providePostConfirmationDestination(
      ForgotPasswordConfirmationFragmentModule instance,
      Bundle args,
      TwitchAccountManager twitchAccountManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // destination returned from here is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePostConfirmationDestination(args, twitchAccountManager));
  }
}
