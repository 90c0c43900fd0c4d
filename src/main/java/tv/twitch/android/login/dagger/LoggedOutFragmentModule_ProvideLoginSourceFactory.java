/*
 * Dagger factory that supplies the logged-out screen's LoginSource: each get() fetches the current
 * Bundle from its provider and passes it to the module's provideLoginSource. Nothing is cached, so
 * every request reads the arguments again.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.login.LoginSource;

public final class LoggedOutFragmentModule_ProvideLoginSourceFactory implements Factory<LoginSource> {
  private final LoggedOutFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public LoggedOutFragmentModule_ProvideLoginSourceFactory(LoggedOutFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public LoginSource get() {
    return provideLoginSource(module, argsProvider.get());
  }

  public static LoggedOutFragmentModule_ProvideLoginSourceFactory create(LoggedOutFragmentModule module, Provider<Bundle> argsProvider) {
    return new LoggedOutFragmentModule_ProvideLoginSourceFactory(module, argsProvider);
  }

  /**
   * The module's result is returned as is, with no null check added here.
   */
  public static LoginSource provideLoginSource(LoggedOutFragmentModule instance, Bundle args) {
    return instance.provideLoginSource(args);
  }
}
