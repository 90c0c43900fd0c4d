/*
 * Turns subtitle view models into recycler items and exposes the selection events those items
 * push. Every item shares the one injected dispatcher, so eventObserver emits choices made in any
 * row.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class SubtitlesAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val eventDispatcher: EventDispatcher<Event>,
    val adapter: TwitchAdapter
) {
    sealed class Event {
        data class SubtitleOptionSelected(
            val model: SubtitleModel
        ) : Event()
    }

    /**
     * Each call builds a new item for every model, in list order, using the activity as context.
     */
    fun bindSubtitleOptions(subtitles: List<SubtitlesViewModel>) {
        adapter.setAdapterItems(subtitles.map {
            CheckableSubtitleRecyclerItem(activity, it, eventDispatcher)
        })
    }

    fun eventObserver(): Flowable<Event> = eventDispatcher.eventObserver()
}
