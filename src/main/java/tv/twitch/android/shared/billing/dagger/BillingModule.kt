/*
 * Sets up billing dependencies for Dagger. It binds the router interface to its implementation,
 * builds the Retrofit payments service from the "KrakenRetrofit" instance, and supplies a Context
 * fixed to English.
 */
package tv.twitch.android.shared.billing.dagger

import android.content.Context
import android.content.res.Configuration
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named
import retrofit2.Retrofit
import tv.twitch.android.shared.billing.api.PaymentsApi
import tv.twitch.android.shared.billing.router.BillingRouter
import tv.twitch.android.shared.billing.router.BillingRouterImpl

@Module
abstract class BillingModule {

    @Binds
    abstract fun bindsBillingRouter(router: BillingRouterImpl): BillingRouter

    @Module
    companion object {

        @Provides
        fun providePaymentsService(@Named("KrakenRetrofit") retrofit: Retrofit): PaymentsApi.PaymentsService {
            return retrofit.create(PaymentsApi.PaymentsService::class.java)
        }

        @Provides
        @Named
        fun provideEnglishContext(context: Context): Context {
            // Copying the configuration leaves the original context's locale untouched; only the
            // derived context resolves resources in English.
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(config)
        }
    }
}
