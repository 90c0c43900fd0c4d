/*
 * Turns audio track view models into checkable rows in an injected TwitchAdapter and exposes the
 * injected dispatcher's event stream. Every row gets the same dispatcher that eventObserver reads
 * from, so events the rows dispatch reach subscribers there.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack

class AudioTracksAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val eventDispatcher: EventDispatcher<Event>,
    val adapter: TwitchAdapter
) {
    sealed class Event {
        data class AudioOptionSelected(val model: AudioTrack) : Event()
    }

    fun bindAudioOptions(subtitles: List<AudioTrackViewModel>) {
        // Builds one row per model in list order, all sharing the activity and dispatcher. Call it
        // again with a fresh list when a selection changes.
        adapter.setAdapterItems(subtitles.map {
            CheckableAudioTrackRecyclerItem(activity, it, eventDispatcher)
        })
    }

    fun eventObserver(): Flowable<Event> {
        return eventDispatcher.eventObserver()
    }
}
