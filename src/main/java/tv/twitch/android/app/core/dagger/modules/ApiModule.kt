package tv.twitch.android.app.core.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import tv.twitch.android.shared.analytics.SpadeApi
import tv.twitch.android.shared.login.components.api.AccountApi

/**
 * The Retrofit services of the app's REST APIs: the account service talks to the passport host,
 * the Spade service to the analytics host.
 */
@Module
class ApiModule {
    @Provides
    fun provideAccountService(@Named("InterpolRetrofit") retrofit: Retrofit): AccountApi.AccountService =
        retrofit.create(AccountApi.AccountService::class.java)

    @Provides
    fun provideSpadeService(@Named("SpadeRetrofit") retrofit: Retrofit): SpadeApi.SpadeService =
        retrofit.create(SpadeApi.SpadeService::class.java)
}
