/*
 * Dagger factory that resolves the ActionBar for the login screens: on each get() it asks the
 * module for the activity's support action bar. Nothing is cached, so a later request sees a
 * toolbar set up after an earlier one.
 */
package tv.twitch.android.login.dagger;

import androidx.appcompat.app.ActionBar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.login.LoginActivity;

public final class LoginActivityModule_ProvideActionBarFactory implements Factory<ActionBar> {
  private final LoginActivityModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginActivityModule_ProvideActionBarFactory(LoginActivityModule module,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActionBar get() {
    return provideActionBar(module, activityProvider.get());
  }

  public static LoginActivityModule_ProvideActionBarFactory create(LoginActivityModule module,
      Provider<LoginActivity> activityProvider) {
    return new LoginActivityModule_ProvideActionBarFactory(module, activityProvider);
  }

  /**
   * No null check is added, which matches the module's ActionBar? return type, so consumers such
   * as LoginPresenter must treat the value as optional.
   */
  public static ActionBar provideActionBar(LoginActivityModule instance, LoginActivity activity) {
    return instance.provideActionBar(activity);
  }
}
