/*
 * Builds the older viewer-list dialog: it inflates the dialog layout, places a default
 * ContentListViewDelegate with a default no-content config inside the container view, and forwards
 * every ListViewState to it. The only event this delegate emits itself is Dismiss, pushed when the
 * cancel button is tapped. Showing list content and the empty state is left to the nested
 * delegate.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class ViewerListViewDelegate constructor(
    context: Context,
    root: View,
    val contentListViewDelegate: ContentListViewDelegate
) : RxViewDelegate<ListViewState, ViewerListViewDelegate.Event>(context, root) {

    sealed class Event : ViewDelegateEvent {
        object Dismiss : Event()
    }

    private val dismissButton: ImageView = root.findViewById(R.id.cancel)

    init {
        dismissButton.setOnClickListener { pushEvent(Event.Dismiss) }
    }

    companion object {
        fun create(inflater: LayoutInflater): ViewerListViewDelegate {
            val context: Context = inflater.context
            val rootView: View = inflater.inflate(R.layout.viewer_list_dialog, null)

            // Add the content list viewdelegate with no-content
            val viewDelegate = ContentListViewDelegate.createDefaultList(
                inflater,
                rootView.findViewById(R.id.viewer_list_view_container),
                NoContentConfig.createDefaultConfig(context)
            )
            // The container is looked up a second time to add the nested delegate's content view
            // to it as a child.
            rootView.findViewById<ViewGroup>(R.id.viewer_list_view_container).addView(viewDelegate.contentView)

            // The context comes from the same inflater, so the dialog and its nested list use one
            // context.
            return ViewerListViewDelegate(context, rootView, viewDelegate)
        }
    }

    /**
     * render does no work of its own; the nested list delegate interprets every state.
     */
    override fun render(state: ListViewState) {
        contentListViewDelegate.render(state)
    }
}
