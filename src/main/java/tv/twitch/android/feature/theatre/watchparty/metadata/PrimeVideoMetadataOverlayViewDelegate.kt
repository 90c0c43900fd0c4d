/*
 * Inflates the strip's layout with no parent and looks up its four views once, at construction.
 * render copies each State field onto its view. The thumbnail's visibility follows whether a URL
 * is present, and the text views are set through a shared helper that takes the nullable value.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * The strip laid over a playing watch party: whose party it is, the title's artwork, its title
 * and episode line. Parts the title lacks are hidden.
 */
class PrimeVideoMetadataOverlayViewDelegate(context: Context) :
    RxViewDelegate<PrimeVideoMetadataOverlayViewDelegate.State, ViewDelegateEvent>(
        context,
        LayoutInflater.from(context).inflate(R.layout.watch_party_metadata, null, false)
    ) {

    /**
     * Only title is required; header, thumbnailUrl and details may be null for a title or channel
     * that lacks them.
     */
    data class State(
        val header: String?,
        val thumbnailUrl: String?,
        val title: String,
        val details: String?
    ) : ViewDelegateState

    private val header: TextView = findView(R.id.watch_party_metadata_header)
    private val thumbnail: NetworkImageWidget = findView(R.id.watch_party_thumbnail)
    private val title: TextView = findView(R.id.watch_party_metadata_content_title)
    private val details: TextView = findView(R.id.watch_party_metadata_content_details)

    override fun render(state: State) {
        header.setTextAndVisibilityIfValid(state.header)
        // With a null URL the image is not reset; the widget is only hidden on the next line, so
        // an earlier image stays loaded but unseen.
        state.thumbnailUrl?.let { thumbnail.setImageURL(it) }
        // Visibility is set on every render, so a later state without a URL hides a thumbnail
        // shown before.
        thumbnail.visibilityForBoolean(state.thumbnailUrl != null)
        title.setTextAndVisibilityIfValid(state.title)
        details.setTextAndVisibilityIfValid(state.details)
    }
}
