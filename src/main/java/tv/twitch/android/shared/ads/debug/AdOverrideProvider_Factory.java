/*
 * Builds AdOverrideProvider instances for Dagger from a debug SharedPreferences provider and a
 * Context provider. get() asks both providers for a value on every call and passes them to
 * newInstance(), which always constructs a new AdOverrideProvider. The static create() and
 * newInstance() let generated graph code wire the factory or build an instance directly without a
 * provider.
 */
package tv.twitch.android.shared.ads.debug;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdOverrideProvider_Factory implements Factory<AdOverrideProvider> {
  private final Provider<SharedPreferences> debugSharedPrefsProvider;

  private final Provider<Context> contextProvider;

  public AdOverrideProvider_Factory(Provider<SharedPreferences> debugSharedPrefsProvider,
      Provider<Context> contextProvider) {
    this.debugSharedPrefsProvider = debugSharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdOverrideProvider get() {
    // Each call to get() queries the providers again, so this factory adds no caching; whether the
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(debugSharedPrefsProvider.get(), contextProvider.get());
  }

  public static AdOverrideProvider_Factory create(
      Provider<SharedPreferences> debugSharedPrefsProvider, Provider<Context> contextProvider) {
    return new AdOverrideProvider_Factory(debugSharedPrefsProvider, contextProvider);
  }

  public static AdOverrideProvider newInstance(SharedPreferences debugSharedPrefs,
      Context context) {
    return new AdOverrideProvider(debugSharedPrefs, context);
  }
}
