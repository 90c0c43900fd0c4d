/*
 * Yields the ExtraViewContainer for the login activity. It passes the LoginActivity from the
 * injected provider to the module's provideExtraViewContainer and refuses a null result.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.login.LoginActivity;

public final class LoginActivityModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
  private final LoginActivityModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginActivityModule_ProvideExtraViewContainerFactory(LoginActivityModule module,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExtraViewContainer get() {
    // The activity is requested, and the module method called, each time get() runs. Whether the
    // same container comes back every time depends on the module.
    return provideExtraViewContainer(module, activityProvider.get());
  }

  public static LoginActivityModule_ProvideExtraViewContainerFactory create(
      LoginActivityModule module, Provider<LoginActivity> activityProvider) {
    return new LoginActivityModule_ProvideExtraViewContainerFactory(module, activityProvider);
  }

  public static ExtraViewContainer provideExtraViewContainer(LoginActivityModule instance,
      LoginActivity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null container is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExtraViewContainer(activity));
  }
}
