/*
 * Creates NielsenS2SApi objects for Dagger from a single Retrofit provider. get() fetches a
 * Retrofit value and newInstance passes it to the constructor, so each get() call yields a new API
 * object.
 */
package tv.twitch.android.shared.nielsen;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NielsenS2SApi_Factory implements Factory<NielsenS2SApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NielsenS2SApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NielsenS2SApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static NielsenS2SApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NielsenS2SApi_Factory(retrofitProvider);
  }

  public static NielsenS2SApi newInstance(Retrofit retrofit) {
    return new NielsenS2SApi(retrofit);
  }
}
