package tv.twitch.android.app.core.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import tv.twitch.android.shared.analytics.SpadeApi

/**
 * The Retrofit services of the app's REST APIs.
 */
@Module
class ApiModule {
    @Provides
    fun provideSpadeService(@Named("SpadeRetrofit") retrofit: Retrofit): SpadeApi.SpadeService =
        retrofit.create(SpadeApi.SpadeService::class.java)
}
