/*
 * Supplies the argument Bundle for the logged-out screen. It fetches the LoggedOutFragment from
 * its provider and calls the module's provideArgs with it.
 */
package tv.twitch.android.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.login.LoggedOutFragment;

public final class LoggedOutFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final LoggedOutFragmentModule module;

  private final Provider<LoggedOutFragment> fragmentProvider;

  public LoggedOutFragmentModule_ProvideArgsFactory(LoggedOutFragmentModule module,
      Provider<LoggedOutFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // There is no caching, so each get() fetches the fragment and calls the module method once
    // more.
    return provideArgs(module, fragmentProvider.get());
  }

  public static LoggedOutFragmentModule_ProvideArgsFactory create(LoggedOutFragmentModule module,
      Provider<LoggedOutFragment> fragmentProvider) {
    return new LoggedOutFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(LoggedOutFragmentModule instance, LoggedOutFragment fragment) {
    // A null Bundle from the module becomes a NullPointerException here rather than being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
