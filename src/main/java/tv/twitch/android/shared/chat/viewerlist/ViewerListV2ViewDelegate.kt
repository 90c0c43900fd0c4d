/*
 * Shows the redesigned viewer list: it inflates the layout, wires the close button and sets up a
 * RecyclerView backed by ViewerListV2AdapterBinder. The binder receives this delegate's
 * eventDispatcher, so row and group click events from the list share one event stream with
 * DismissClicked. render acts only on Open states, building the grouped, collapse-aware map with
 * getViewerGroups and passing it to the binder; Closed leaves the list unchanged.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.viewerlist.ui.ViewerListDividerItemDecoration

class ViewerListV2ViewDelegate(
    rootView: View
) : RxViewDelegate<ViewerListV2Presenter.State, ViewerListV2ViewDelegate.Event>(rootView.context, rootView) {

    sealed class Event : ViewDelegateEvent {
        data class OnUserRowClicked(val username: String) : Event()
        data class OnUserGroupClicked(val userGroup: ViewerListUserGroupDisplayModel) : Event()
        object DismissClicked : Event()
    }

    private val closeButton: ImageView = rootView.findViewById(R.id.viewer_list_close_button)
    private val viewerList: RecyclerView = rootView.findViewById(R.id.viewer_list)
    private val adapterBinder = ViewerListV2AdapterBinder(rootView.context, this.eventDispatcher)

    init {
        closeButton.setOnClickListener { pushEvent(Event.DismissClicked) }
        viewerList.apply {
            adapter = adapterBinder.adapter
            layoutManager = LinearLayoutManager(rootView.context)
            addItemDecoration(ViewerListDividerItemDecoration(this@ViewerListV2ViewDelegate.context))
        }
    }

    companion object {
        fun create(inflater: LayoutInflater): ViewerListV2ViewDelegate {
            // Inflating with a null parent returns the layout's root unattached to any view group.
            val view = inflater.inflate(R.layout.viewer_list_v2, null)
            return ViewerListV2ViewDelegate(view)
        }
    }

    override fun render(state: ViewerListV2Presenter.State) {
        when(state) {
            is ViewerListV2Presenter.State.Open -> {
                // A null map, returned when chatters or badges are missing, skips binding, so the
                // groups shown last stay on screen.
                getViewerGroups(state, state.sectionExpandedStates)?.let {
                    adapterBinder.bindViewerGroups(it)
                }
            }
            is ViewerListV2Presenter.State.Closed -> Unit
        }
    }
}
