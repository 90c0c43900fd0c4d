/*
 * Provides CookieInterceptor objects to Dagger from a Provider of SpareKeyCookieStore. create
 * wraps the Provider, get resolves the store and hands it to newInstance, and newInstance calls
 * the constructor, so each get yields a new interceptor.
 */
package tv.twitch.android.network.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.SpareKeyCookieStore;

public final class CookieInterceptor_Factory implements Factory<CookieInterceptor> {
  private final Provider<SpareKeyCookieStore> spareKeyCookieStoreProvider;

  public CookieInterceptor_Factory(Provider<SpareKeyCookieStore> spareKeyCookieStoreProvider) {
    this.spareKeyCookieStoreProvider = spareKeyCookieStoreProvider;
  }

  @Override
  public CookieInterceptor get() {
    return newInstance(spareKeyCookieStoreProvider.get());
  }

  public static CookieInterceptor_Factory create(
      Provider<SpareKeyCookieStore> spareKeyCookieStoreProvider) {
    return new CookieInterceptor_Factory(spareKeyCookieStoreProvider);
  }

  public static CookieInterceptor newInstance(SpareKeyCookieStore spareKeyCookieStore) {
    return new CookieInterceptor(spareKeyCookieStore);
  }
}
