/*
 * Decides the ForgotPasswordRouter.PostConfirmationDestination for the username branch of the
 * forgot-password flow. The argument Bundle and the TwitchAccountManager are passed to
 * ForgotPasswordUsernameFragmentModule.providePostConfirmationDestination. This class only
 * resolves those two values and rejects a null result.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;

public final class ForgotPasswordUsernameFragmentModule_ProvidePostConfirmationDestinationFactory
    implements Factory<ForgotPasswordRouter.PostConfirmationDestination> {
  private final ForgotPasswordUsernameFragmentModule module;

  /**
   * The arguments arrive through a provider and are resolved again on every get.
   */
  private final Provider<Bundle> argsProvider;

  /**
   * The module receives the account manager together with the Bundle, so its choice of destination
   * can use account state as well as the arguments.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public ForgotPasswordUsernameFragmentModule_ProvidePostConfirmationDestinationFactory(
      ForgotPasswordUsernameFragmentModule module,
      Provider<Bundle> argsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ForgotPasswordRouter.PostConfirmationDestination get() {
    // The Bundle is resolved before the account manager because Java evaluates arguments left to
    // right. If either provider throws, no destination is computed.
    return providePostConfirmationDestination(
        module, argsProvider.get(), twitchAccountManagerProvider.get());
  }

  public static ForgotPasswordUsernameFragmentModule_ProvidePostConfirmationDestinationFactory
      create(
          ForgotPasswordUsernameFragmentModule module,
          Provider<Bundle> argsProvider,
          Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new ForgotPasswordUsernameFragmentModule_ProvidePostConfirmationDestinationFactory(
        module, argsProvider, twitchAccountManagerProvider);
  }

  /**
   * The static variant suits callers that already hold all three values. It still wraps the module
   * call so that a null destination throws a NullPointerException instead of being returned.
   */
  public static ForgotPasswordRouter.PostConfirmationDestination providePostConfirmationDestination(
      ForgotPasswordUsernameFragmentModule instance,
      Bundle args,
      TwitchAccountManager twitchAccountManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePostConfirmationDestination(args, twitchAccountManager));
  }
}
