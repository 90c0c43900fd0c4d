/*
 * Provides ApiRequestInterceptor objects to Dagger. The factory holds Providers for the user
 * account source and the build config; get resolves both in that order and passes them to
 * newInstance, which calls the constructor. create is the static entry point that wraps the two
 * Providers, and every get returns a new interceptor.
 */
package tv.twitch.android.network.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.UserAccountProvider;

public final class ApiRequestInterceptor_Factory implements Factory<ApiRequestInterceptor> {
  private final Provider<UserAccountProvider> userAccountProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  public ApiRequestInterceptor_Factory(Provider<UserAccountProvider> userAccountProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.userAccountProvider = userAccountProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ApiRequestInterceptor get() {
    return newInstance(userAccountProvider.get(), buildConfigProvider.get());
  }

  public static ApiRequestInterceptor_Factory create(
      Provider<UserAccountProvider> userAccountProvider, Provider<IBuildConfig> buildConfigProvider) {
    return new ApiRequestInterceptor_Factory(userAccountProvider, buildConfigProvider);
  }

  public static ApiRequestInterceptor newInstance(UserAccountProvider userAccountProvider,
      IBuildConfig buildConfig) {
    return new ApiRequestInterceptor(userAccountProvider, buildConfig);
  }
}
