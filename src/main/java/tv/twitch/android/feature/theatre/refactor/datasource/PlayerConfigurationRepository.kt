/*
 * Holds the current video quality and caption setting, seeded from saved preferences. Every update
 * is pushed to observers first and then written back to preferences.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.VideoQuality

class PlayerConfigurationRepository @Inject constructor(
    private val videoQualityPreferences: VideoQualityPreferences
) : DataProvider<PlayerConfiguration>, DataUpdater<PlayerConfiguration> {

    /**
     * The first state is built at construction from the saved quality and caption preferences.
     */
    private val qualityStateObserver = StateObserver<PlayerConfiguration>().apply {
        pushState(
            PlayerConfiguration(
                VideoQuality(videoQualityPreferences.videoQualityPref),
                videoQualityPreferences.showCC
            )
        )
    }

    override fun dataObserver() = qualityStateObserver.stateObserver()

    override fun pushUpdate(newData: PlayerConfiguration) {
        qualityStateObserver.pushState(newData)
        // A null quality string skips saving, which keeps the stored quality as it was, while the
        // caption flag is saved on every update.
        newData.quality.qualityString?.let {
            videoQualityPreferences.saveVideoQualityPref(it)
        }
        videoQualityPreferences.saveVideoCCPref(newData.isCcEnabled)
    }
}
