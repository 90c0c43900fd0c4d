/*
 * Resolves where the forgot-password entry flow should go after confirmation. The argument Bundle
 * and the TwitchAccountManager are passed to
 * ForgotPasswordEntryFragmentModule.providePostConfirmationDestination, and the result is checked
 * for null. The decision logic lives in the module, not here.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;

public final class ForgotPasswordEntryFragmentModule_ProvidePostConfirmationDestinationFactory
    implements Factory<ForgotPasswordRouter.PostConfirmationDestination> {
  private final ForgotPasswordEntryFragmentModule module;

  /**
   * The Bundle is held as a provider, so whatever arguments the graph supplies at call time are
   * the ones the module sees.
   */
  private final Provider<Bundle> argsProvider;

  /**
   * The account manager is resolved lazily, like the Bundle, and only when get is called.
   */
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public ForgotPasswordEntryFragmentModule_ProvidePostConfirmationDestinationFactory(
      ForgotPasswordEntryFragmentModule module,
      Provider<Bundle> argsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public ForgotPasswordRouter.PostConfirmationDestination get() {
    // The args provider is resolved before the account manager provider because Java evaluates
    // call arguments in order. A failure in either provider prevents the module call.
    return providePostConfirmationDestination(
        module, argsProvider.get(), twitchAccountManagerProvider.get());
  }

  public static ForgotPasswordEntryFragmentModule_ProvidePostConfirmationDestinationFactory create(
      ForgotPasswordEntryFragmentModule module,
      Provider<Bundle> argsProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new ForgotPasswordEntryFragmentModule_ProvidePostConfirmationDestinationFactory(
        module, argsProvider, twitchAccountManagerProvider);
  }

  /**
   * This static form wraps the module call with checkNotNullFromProvides, so a null destination
   * makes it throw a NullPointerException instead of returning null.
   */
  public static ForgotPasswordRouter.PostConfirmationDestination providePostConfirmationDestination(
      ForgotPasswordEntryFragmentModule instance,
      Bundle args,
      TwitchAccountManager twitchAccountManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePostConfirmationDestination(args, twitchAccountManager));
  }
}
