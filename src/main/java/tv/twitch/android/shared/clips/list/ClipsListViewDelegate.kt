/*
 * Renders presenter states on a generic content list and turns the list's refresh and scroll
 * callbacks into events that the presenter subscribes to. setupListView must be called before
 * those callbacks fire; the presenter calls it from attach with its adapter binder.
 */
package tv.twitch.android.shared.clips.list

import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class ClipsListViewDelegate @Inject constructor(private val listViewDelegate: ContentListViewDelegate): RxViewDelegate<ClipsListPresenter.State, ClipsListViewDelegate.Event>(listViewDelegate.contentView){

    sealed class Event : ViewDelegateEvent {
        object ScrolledDown : Event()
        object RefreshRequested : Event()
    }

    /**
     * Each presenter state maps one to one onto a list view state, so adding a state requires a
     * matching branch here.
     */
    override fun render(state: ClipsListPresenter.State) {
        listViewDelegate.render(when (state) {
            is ClipsListPresenter.State.ClipsLoading -> ListViewState.Loading
            is ClipsListPresenter.State.ClipsLoaded -> ListViewState.Loaded
            is ClipsListPresenter.State.ClipsEmpty -> ListViewState.Empty
            is ClipsListPresenter.State.ClipsError -> ListViewState.Error
        })
    }

    fun setupListView(adapterBinder: ClipsListAdapterBinder) {
        listViewDelegate.apply {
            setAdapter(adapterBinder.adapter)
            // Refresh and scroll callbacks only push events; the presenter decides whether to
            // reload or paginate.
            setOnRefreshListener { pushEvent(Event.RefreshRequested) }
            setOnScrollListener { pushEvent(Event.ScrolledDown) }
            // Sets the image and title that the list shows when it renders the Empty state.
            updateNoContentConfig(NoContentConfig(
                R.drawable.hero_clips,
                context.getString(StringsR.string.creator_clips_empty_title)))
        }
    }
}
