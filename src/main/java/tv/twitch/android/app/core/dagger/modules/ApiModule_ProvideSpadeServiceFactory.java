/*
 * Builds the Spade service by passing the Retrofit from its provider to the module's
 * provideSpadeService. Callers can also use the static method directly.
 */
package tv.twitch.android.app.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.shared.analytics.SpadeApi;

public final class ApiModule_ProvideSpadeServiceFactory implements Factory<SpadeApi.SpadeService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSpadeServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpadeApi.SpadeService get() {
    return provideSpadeService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSpadeServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSpadeServiceFactory(module, retrofitProvider);
  }

  public static SpadeApi.SpadeService provideSpadeService(ApiModule instance, Retrofit retrofit) {
    // A null result throws at once; no instance is kept, so each get() builds through the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideSpadeService(retrofit));
  }
}
