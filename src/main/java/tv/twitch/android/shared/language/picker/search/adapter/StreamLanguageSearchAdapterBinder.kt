/*
 * Turns language view models into adapter rows and exposes their taps as a Flowable. Every row
 * gets the same dispatcher, so one subscription to observeAdapterEvents sees selections from every
 * row bound.
 */
package tv.twitch.android.shared.language.picker.search.adapter

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

class StreamLanguageSearchAdapterBinder @Inject constructor(val adapter: TwitchAdapter) {
    sealed class Event {
        data class LanguageSelected(
                val language: BroadcasterLanguage
        ): Event()
    }

    private val eventDispatcher = EventDispatcher<Event>()

    fun bindLanguages(languages: List<LanguageViewModel>) {
        val languageItems = languages.map { LanguageRecycleItem(it, eventDispatcher) }
        // Each call replaces the adapter's whole item list rather than appending to it.
        adapter.setAdapterItems(languageItems)
    }

    fun observeAdapterEvents(): Flowable<Event> {
        return eventDispatcher.eventObserver()
    }
}
