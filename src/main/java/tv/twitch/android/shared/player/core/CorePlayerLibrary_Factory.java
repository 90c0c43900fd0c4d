/*
 * Builds CorePlayerLibrary from an Android Context and the app's IBuildConfig, both resolved from
 * injected providers when get() runs. The static create and newInstance methods let callers build
 * either the factory or the library directly.
 */
package tv.twitch.android.shared.player.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.IBuildConfig;

public final class CorePlayerLibrary_Factory implements Factory<CorePlayerLibrary> {
  private final Provider<Context> contextProvider;
  private final Provider<IBuildConfig> buildConfigProvider;

  public CorePlayerLibrary_Factory(Provider<Context> contextProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public CorePlayerLibrary get() {
    // Both providers are queried on every call and nothing is stored, so repeated calls yield
    // separate CorePlayerLibrary instances.
    return newInstance(contextProvider.get(), buildConfigProvider.get());
  }

  public static CorePlayerLibrary_Factory create(Provider<Context> contextProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    return new CorePlayerLibrary_Factory(contextProvider, buildConfigProvider);
  }

  public static CorePlayerLibrary newInstance(Context context, IBuildConfig buildConfig) {
    return new CorePlayerLibrary(context, buildConfig);
  }
}
