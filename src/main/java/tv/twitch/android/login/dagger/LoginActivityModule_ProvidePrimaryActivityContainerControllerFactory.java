/*
 * Provides the PrimaryFragmentActivityContainerController for the login screens. It calls the
 * module's providePrimaryActivityContainerController with the LoginActivity taken from the
 * injected provider and rejects a null result.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.LoginActivity;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController;

public final class LoginActivityModule_ProvidePrimaryActivityContainerControllerFactory implements Factory<PrimaryFragmentActivityContainerController> {
  private final LoginActivityModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginActivityModule_ProvidePrimaryActivityContainerControllerFactory(
      LoginActivityModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PrimaryFragmentActivityContainerController get() {
    // The activity is requested before the module method is called, because the controller is
    // built from it. Both steps run again on every get(), since this class stores no controller.
    return providePrimaryActivityContainerController(module, activityProvider.get());
  }

  public static LoginActivityModule_ProvidePrimaryActivityContainerControllerFactory create(
      LoginActivityModule module, Provider<LoginActivity> activityProvider) {
    return new LoginActivityModule_ProvidePrimaryActivityContainerControllerFactory(module, activityProvider);
  }

  public static PrimaryFragmentActivityContainerController providePrimaryActivityContainerController(
      LoginActivityModule instance, LoginActivity activity) {
    // checkNotNullFromProvides turns a null controller from the module into a
    // NullPointerException, so a null controller is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryActivityContainerController(activity));
  }
}
