/*
 * Presents the autohost channel search and reports what the user does as Events. Query text
 * changes and submits, dismiss button clicks, and add taps from list rows all become events, and
 * eventObserver merges the delegate's own pushed events with the row stream. render maps each
 * presenter State to the list's progress and empty views and hands channel lists to the adapter
 * binder. Any state carrying a ChannelAddedConfirmation also shows a snackbar with an undo action
 * whose taps and dismissal come back as events.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListItemEvent
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class AutohostListSearchViewDelegate(view: View) :
    RxViewDelegate<AutohostListSearchViewDelegate.State, AutohostListSearchViewDelegate.Event>(view) {
    /**
     * Every state except Loading carries a confirmation, so a channel-added notice can accompany
     * any list outcome.
     */
    sealed class State : ViewDelegateState {
        object Loading : State()
        data class Recommendations(
            val channels: List<AutohostItemViewModel>,
            val confirmation: AutohostListSearchPresenter.Confirmation
        ) : State()

        data class SearchResults(
            val channels: List<AutohostItemViewModel>,
            val confirmation: AutohostListSearchPresenter.Confirmation
        ) : State()

        data class NoResults(
            val confirmation: AutohostListSearchPresenter.Confirmation
        ) : State()
    }

    sealed class Event : ViewDelegateEvent {
        data class QueryStringUpdated(val query: String) : Event()
        data class ChannelAdded(val addedChannel: AutohostChannelModel) : Event()
        data class UndoChannelAdded(val addedChannel: AutohostChannelModel) : Event()
        object ConfirmationDismissed : Event()
        object SearchDismissed : Event()
    }

    private val dismissButton: View = findView(R.id.dismiss_button)
    private val searchView: SearchView = findView(R.id.hosting_search_input)
    private val container: ViewGroup = findView(R.id.autohost_search_results_container)

    /**
     * The list uses the search-results container as its parent and shows the search drawable with
     * the no-channels message when its no-results view is made visible.
     */
    private val listViewDelegate: ContentListViewDelegate = ContentListViewDelegate.createDefaultList(
        LayoutInflater.from(context),
        container,
        NoContentConfig(
            ResourcesR.drawable.spot_search,
            body = context.getString(StringsR.string.hosting_list_no_channels)
        )
    )
    private val annotationSpanHelper: AnnotationSpanHelper = AnnotationSpanHelper(context)
    /**
     * Assigned in init because it needs the same adapter instance that is set on the list.
     */
    private val adapterBinder: AutohostListSearchAdapterBinder

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Change and submit both push the same event, so each keystroke produces a query
            // update; a null text becomes an empty string, and returning true marks the callback
            // handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                pushEvent(Event.QueryStringUpdated(newText.orEmpty()))
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                pushEvent(Event.QueryStringUpdated(query.orEmpty()))
                return true
            }
        })
        dismissButton.setOnClickListener { pushEvent(Event.SearchDismissed) }

        // The binder and the list share this one adapter, so the binder's section changes are what
        // the list displays.
        val adapter = TwitchSectionAdapter()
        adapterBinder = AutohostListSearchAdapterBinder(context, adapter)
        listViewDelegate.setAdapter(adapter)

        // The list's content view is put into the container here, after its adapter is set.
        container.addView(listViewDelegate.contentView)
    }

    override fun render(state: State) {
        when (state) {
            // The adapter is not touched, so whatever rows it already holds are left in place
            // while progress shows.
            State.Loading -> {
                listViewDelegate.showProgress()
                listViewDelegate.setNoResultsVisible(false)
            }
            is State.NoResults -> {
                listViewDelegate.hideProgress()
                listViewDelegate.setNoResultsVisible(true)
                maybeShowChannelAddedConfirmation(state.confirmation)
            }
            is State.Recommendations -> {
                listViewDelegate.hideProgress()
                listViewDelegate.setNoResultsVisible(false)
                adapterBinder.setRecommendations(state.channels)
                maybeShowChannelAddedConfirmation(state.confirmation)
            }
            is State.SearchResults -> {
                listViewDelegate.hideProgress()
                listViewDelegate.setNoResultsVisible(false)
                adapterBinder.setSearchResults(state.channels)
                // Each render of a state carrying ChannelAddedConfirmation builds and shows a new
                // snackbar, so rendering that state twice shows the notice twice.
                maybeShowChannelAddedConfirmation(state.confirmation)
            }
        }
    }

    /**
     * Only HostedChannelAdded row events pass the filter, and other row event types are dropped;
     * each call builds a new merged stream.
     */
    override fun eventObserver(): Flowable<Event> {
        val listEvents = adapterBinder.listEventObserver()
            .ofType(AutohostListItemEvent.HostedChannelAdded::class.java)
            .map { Event.ChannelAdded(it.channel) }

        return super.eventObserver().mergeWith(listEvents)
    }

    /**
     * Any confirmation other than ChannelAddedConfirmation does nothing.
     */
    private fun maybeShowChannelAddedConfirmation(confirmation: AutohostListSearchPresenter.Confirmation) {
        if (confirmation is AutohostListSearchPresenter.Confirmation.ChannelAddedConfirmation) {
            // The text marked by the display-name annotation in the string resource is bolded, and
            // the added channel's display name is passed as the format argument.
            val spannable = annotationSpanHelper.createAnnotatedSpannable(
                stringResId = StringsR.string.hosting_list_channel_added,
                annotationSpanArgTypeMap = mapOf("display-name" to AnnotationSpanArgType.Bold),
                formatArgs = arrayOf(confirmation.addedChannel.displayName)
            )

            val snackbar = Snackbar.make(contentView, spannable, Snackbar.LENGTH_LONG)
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // Snackbar calls this for every way it closes, such as timeout, swipe or the
                // action. So tapping undo pushes UndoChannelAdded and then ConfirmationDismissed.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    pushEvent(Event.ConfirmationDismissed)
                }
            })
            // Undo carries the same channel that was confirmed, so the presenter knows which
            // addition to reverse.
            snackbar.setAction(StringsR.string.undo) {
                pushEvent(Event.UndoChannelAdded(confirmation.addedChannel))
            }
            snackbar.show()
        }
    }
}
