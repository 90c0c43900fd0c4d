/*
 * Makes the LoginActivity available to the graph as a FragmentActivity through the module's
 * provideFragmentActivity. The activity comes from the injected provider.
 */
package tv.twitch.android.login.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.LoginActivity;

public final class LoginActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final LoginActivityModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginActivityModule_ProvideFragmentActivityFactory(LoginActivityModule module,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    // Each get() fetches the activity again and calls the module method again; nothing is kept
    // between calls.
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static LoginActivityModule_ProvideFragmentActivityFactory create(
      LoginActivityModule module, Provider<LoginActivity> activityProvider) {
    return new LoginActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(LoginActivityModule instance,
      LoginActivity activity) {
    // A null return from the module throws a NullPointerException here instead of injecting a null
    // FragmentActivity.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentActivity(activity));
  }
}
