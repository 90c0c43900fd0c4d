/*
 * Watches music-stream volume through ContentObserver callbacks and emits true when it drops to
 * zero and false when it rises from zero.
 */
package tv.twitch.android.shared.audio.ads.player

import android.database.ContentObserver
import android.media.AudioManager
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class DeviceAudioStatusObserver @Inject constructor(
    private val audioManager: AudioManager
) : ContentObserver(null) {
    /**
     * Read at construction, so the first change is compared against the volume at that moment.
     */
    private var previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    private val deviceMuteEventDispatcher = EventDispatcher<Boolean>()

    override fun deliverSelfNotifications() = false

    override fun onChange(selfChange: Boolean) {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Only crossings of zero emit; e.g. going from 5 to 3 emits nothing, while going from 3 to
        // 0 emits true.
        if (currentVolume == 0 && previousVolume != 0) {
            deviceMuteEventDispatcher.pushEvent(true)
        } else if (currentVolume != 0 && previousVolume == 0) {
            deviceMuteEventDispatcher.pushEvent(false)
        }

        previousVolume = currentVolume
    }

    fun isDeviceChangedToMute(): Flowable<Boolean> {
        return deviceMuteEventDispatcher.eventObserver()
    }
}
