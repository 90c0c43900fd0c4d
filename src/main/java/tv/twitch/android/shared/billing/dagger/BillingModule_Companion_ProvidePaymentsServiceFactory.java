/*
 * Dagger factory that turns a Retrofit instance into a PaymentsApi.PaymentsService through
 * BillingModule.Companion.providePaymentsService. get resolves Retrofit on each call and delegates
 * to the static method.
 */
package tv.twitch.android.shared.billing.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.shared.billing.api.PaymentsApi;

public final class BillingModule_Companion_ProvidePaymentsServiceFactory implements Factory<PaymentsApi.PaymentsService> {
  private final Provider<Retrofit> retrofitProvider;

  public BillingModule_Companion_ProvidePaymentsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApi.PaymentsService get() {
    return providePaymentsService(retrofitProvider.get());
  }

  public static BillingModule_Companion_ProvidePaymentsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BillingModule_Companion_ProvidePaymentsServiceFactory(retrofitProvider);
  }

  public static PaymentsApi.PaymentsService providePaymentsService(Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // consumers are never handed a null service.
    return Preconditions.checkNotNullFromProvides(BillingModule.Companion.providePaymentsService(retrofit));
  }
}
