/*
 * Produces SavantSettingsApiImpl from a Retrofit instance drawn from a provider. Unlike the
 * GraphQL-backed factories beside it, its only dependency is Retrofit.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SavantSettingsApiImpl_Factory implements Factory<SavantSettingsApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public SavantSettingsApiImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavantSettingsApiImpl get() {
    // Each call builds a fresh object. Whether the Retrofit behind it is shared is decided by the
    // provider, not here.
    return newInstance(retrofitProvider.get());
  }

  public static SavantSettingsApiImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SavantSettingsApiImpl_Factory(retrofitProvider);
  }

  public static SavantSettingsApiImpl newInstance(Retrofit retrofit) {
    return new SavantSettingsApiImpl(retrofit);
  }
}
