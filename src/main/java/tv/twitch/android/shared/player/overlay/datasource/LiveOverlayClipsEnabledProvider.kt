/*
 * Derives whether clipping is allowed by negating each StreamModel's isEncrypted flag.
 */
package tv.twitch.android.shared.player.overlay.datasource

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.streams.StreamModel

// Clips are disabled if the stream is encrypted
class LiveOverlayClipsEnabledProvider @Inject constructor(
    private val streamModelProvider: DataProvider<StreamModel>
) : DataProvider<Boolean> {
    override fun dataObserver(): Flowable<Boolean> {
        // distinctUntilChanged drops repeats, so the stream models' encryption flags false, false,
        // true become the emissions true, false.
        return streamModelProvider
            .dataObserver()
            .map { !it.isEncrypted }
            .distinctUntilChanged()
    }
}
