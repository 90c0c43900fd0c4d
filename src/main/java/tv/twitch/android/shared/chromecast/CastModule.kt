/*
 * Gives Dagger the cast data sources. Three of them come from RefactorExperimentProvider wrappers
 * around the cast repositories, and the session manager comes from the cast context.
 */
package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.SessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.provideOrEmpty

/**
 * Casting's data sources: the cast state, whether a device is there, the session status and the
 * session manager. The sources are there with the refactored theatre; otherwise they are empty.
 */
@Module
class CastModule {

    /**
     * Provides the CastState constants from CastStateRepository; provideOrEmpty supplies an empty
     * source when the experiment provider does not supply one.
     */
    @Provides
    @Named
    @JvmName("provideCastStateProvider\$shared_chromecast_release")
    internal fun provideCastStateProvider(
        provider: RefactorExperimentProvider<CastStateRepository>
    ): DataProvider<Int> = provider.provideOrEmpty()

    /**
     * Bound under the castAvailability name, so consumers must request it by that name.
     */
    @Provides
    @Named("castAvailability")
    @JvmName("provideCastAvailabilityProvider\$shared_chromecast_release")
    internal fun provideCastAvailabilityProvider(
        provider: RefactorExperimentProvider<CastAvailabilityRepository>
    ): DataProvider<Boolean> = provider.provideOrEmpty()

    /**
     * Unlike the other providers, when no repository is supplied this falls back to a fixed
     * provider holding Disconnected.
     */
    @Provides
    @JvmName("provideCastSessionStatusProvider\$shared_chromecast_release")
    internal fun provideCastSessionStatusProvider(
        provider: RefactorExperimentProvider<CastSessionStatusRepository>
    ): DataProvider<CastSessionStatus> = provider.provideOptional().get() ?: StaticDataProvider(CastSessionStatus.Disconnected)

    @Provides
    @JvmName("provideCastSessionManager\$shared_chromecast_release")
    internal fun provideCastSessionManager(castContextProvider: CastContextProvider): SessionManager? =
        castContextProvider.getCastContext()?.sessionManager
}
