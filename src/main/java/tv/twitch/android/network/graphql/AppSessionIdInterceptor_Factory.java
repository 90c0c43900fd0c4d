/*
 * Supplies AppSessionIdInterceptor objects through Dagger's Factory contract. get pulls an
 * AppSessionIdProvider from the stored Provider and hands it to newInstance, which calls the
 * constructor. create only wraps the Provider, and each get call builds a fresh interceptor, since
 * nothing here is cached.
 */
package tv.twitch.android.network.graphql;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.AppSessionIdProvider;

public final class AppSessionIdInterceptor_Factory implements Factory<AppSessionIdInterceptor> {
  private final Provider<AppSessionIdProvider> appSessionIdProvider;

  public AppSessionIdInterceptor_Factory(Provider<AppSessionIdProvider> appSessionIdProvider) {
    this.appSessionIdProvider = appSessionIdProvider;
  }

  @Override
  public AppSessionIdInterceptor get() {
    return newInstance(appSessionIdProvider.get());
  }

  public static AppSessionIdInterceptor_Factory create(
      Provider<AppSessionIdProvider> appSessionIdProvider) {
    return new AppSessionIdInterceptor_Factory(appSessionIdProvider);
  }

  public static AppSessionIdInterceptor newInstance(AppSessionIdProvider appSessionIdProvider) {
    return new AppSessionIdInterceptor(appSessionIdProvider);
  }
}
