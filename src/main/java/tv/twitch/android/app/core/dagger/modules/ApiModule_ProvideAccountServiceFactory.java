/*
 * Builds the account service by handing the Retrofit instance from its provider to the module's
 * provideAccountService. The static method lets callers do this without a factory.
 */
package tv.twitch.android.app.core.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.shared.login.components.api.AccountApi;

public final class ApiModule_ProvideAccountServiceFactory implements Factory<AccountApi.AccountService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAccountServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi.AccountService get() {
    return provideAccountService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAccountServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAccountServiceFactory(module, retrofitProvider);
  }

  public static AccountApi.AccountService provideAccountService(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws here rather than reaching the caller; each get() asks the
    // module again and caches nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(retrofit));
  }
}
