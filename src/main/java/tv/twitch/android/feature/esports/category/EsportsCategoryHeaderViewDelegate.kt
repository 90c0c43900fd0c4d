/*
 * Renders the esports category header from EsportsCategoryHeaderPresenter states. An Init state
 * shows the launch-time title and any known box art. A Loaded state sets the title, box art and
 * subtitle from the fetched sub-directory.
 */
package tv.twitch.android.feature.esports.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget

class EsportsCategoryHeaderViewDelegate private constructor(context: Context, inflatedView: View) :
    RxViewDelegate<EsportsCategoryHeaderPresenter.State, Any>(context, inflatedView) {

    private val boxArt: AspectRatioMaintainingNetworkImageWidget = inflatedView.findViewById(R.id.esports_category_header_box_art)
    private val title: TextView = inflatedView.findViewById(R.id.esports_category_header_title)
    private val subtitle : TextView = inflatedView.findViewById(R.id.esports_category_header_subtitle)

    /**
     * Public entry point: it inflates the header layout without attaching it to the container,
     * which only supplies layout parameters.
     */
    constructor(context: Context, container: ViewGroup?) :
            this(context, LayoutInflater.from(context).inflate(R.layout.esports_category_header_view, container, false))

    override fun render(state: EsportsCategoryHeaderPresenter.State) {
        when (state) {
            is EsportsCategoryHeaderPresenter.State.Init -> {
                // Box art is set only when the launcher supplied a URL, and the subtitle is left
                // untouched in the Init state.
                state.headerModel.boxArtUrl?.let { boxArt.setImageURL(it) }
                title.setText(state.headerModel.title)
            }
            is EsportsCategoryHeaderPresenter.State.Loaded -> {
                title.setText(state.headerModel.title)
                // Unlike Init, this passes the URL on even when it is null.
                boxArt.setImageURL(state.headerModel.boxArtUrl)
                subtitle.setTextAndVisibilityIfValid(state.headerModel.subtitle)
            }
        }
    }
}
