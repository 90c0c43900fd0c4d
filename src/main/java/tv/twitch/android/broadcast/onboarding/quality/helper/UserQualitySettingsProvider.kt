package tv.twitch.android.broadcast.onboarding.quality.helper

import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.network.info.NetworkIpProvider

/**
 * Provides quality settings for broadcasting and stores them in preferences
 */
@ActivityScope
class UserQualitySettingsProvider @Inject constructor(
    private val networkIpProvider: NetworkIpProvider,
    private val sharedPreferences: BroadcastingSharedPreferences,
    private val streamQualityHelper: StreamQualityHelper,
    private val broadcastingExperiment: MobileBroadcastingExperiment
) {
    /**
     * Pushed by updateShouldShowQualitySelection and read through
     * observeQualitySettingsSelectionRequired.
     */
    private val qualitySettingsSelectionRequiredObserver = StateObserver<Boolean>()

    /**
     * Stores user quality settings.
     * @param params contains last used quality settings by user
     */
    fun update(params: StreamQualityParams) = with(sharedPreferences) {
        setNativeBroadcastResolution(params.nativeResolution)
        gameBroadcastResolution = params.resolution
        gameBroadcastFrameRate = params.frameRate
        gameBroadcastBitrate = params.bitrate
    }

    /**
     * Gives quality settings stores in [sharedPreferences]
     * @return [StreamQualityParams] that contains quality settings
     */
    fun getGameBroadcastQualityParams() =
        streamQualityHelper.getGameBroadcastQualityParams()

    /**
     * Observes whether stream quality settings selector should be shown
     * @return [Flowable] emitting whether stream quality settings screen should be shown
     */
    fun observeQualitySettingsSelectionRequired(): Flowable<Boolean> =
        qualitySettingsSelectionRequiredObserver.stateObserver()

    fun updateShouldShowQualitySelection(shouldShow: Boolean) =
        qualitySettingsSelectionRequiredObserver.pushState(shouldShow)

    /**
     * Updates last used network so it can be checked if whether quality settings
     * settings selection screen should be shown
     */
    fun updateLastUsedNetwork(): Completable = networkIpProvider
        .fetchNetworkIp()
        .doOnSuccess { networkIp ->
            updateShouldShowQualitySelection(
                broadcastingExperiment.isUpdatedQualitySettingsExperience()
                        || networkIp != sharedPreferences.lastUsedNetworkIp
            )
            // The comparison above has to read the previous IP before this write. Storing first
            // would make the network always look unchanged.
            sharedPreferences.lastUsedNetworkIp = networkIp
        }.onErrorReturn {
            // If the fetch fails, the selection screen is always requested and the stored IP is
            // cleared. The returned value only satisfies the type, because ignoreElement discards
            // it.
            updateShouldShowQualitySelection(true)
            sharedPreferences.lastUsedNetworkIp = null
            ""
        }.ignoreElement()
}
