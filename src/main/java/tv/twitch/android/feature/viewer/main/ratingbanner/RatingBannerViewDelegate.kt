/*
 * Wraps the rating banner layout, keeps it hidden until asked to show, and forwards its like, hate
 * and close taps to a single listener. Every tap hides the banner before notifying the listener,
 * so the listener always runs with the banner already gone.
 */
package tv.twitch.android.feature.viewer.main.ratingbanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.viewer.main.R

class RatingBannerViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    interface Listener {
        fun onLikeButtonClicked()
        fun onHateButtonClicked()
        fun onCloseButtonClicked()
    }

    private val likeButton: TextView = root.findViewById(R.id.like_button)
    private val hateButton: TextView = root.findViewById(R.id.hate_button)
    private val closeButton: ImageButton = root.findViewById(R.id.close_button)

    init {
        // Starts hidden, so the banner only appears once showRatingBanner is called.
        setVisibility(View.GONE)
    }

    constructor(context: Context, container: ViewGroup) :
            this(
                context, LayoutInflater.from(context).inflate(
                    R.layout.rating_banner_widget,
                    container, true
                )
            )

    /**
     * Calling this again replaces the earlier listener, since each button holds one click handler.
     */
    fun setupCallbacks(listener: Listener) {
        // We need to set an empty onClick Listener so that the widget itself
        // intercepts all touch events that land within it
        contentView.setOnClickListener { }

        likeButton.setOnClickListener {
            setVisibility(View.GONE)
            listener.onLikeButtonClicked()
        }

        hateButton.setOnClickListener {
            setVisibility(View.GONE)
            listener.onHateButtonClicked()
        }

        closeButton.setOnClickListener {
            setVisibility(View.GONE)
            listener.onCloseButtonClicked()
        }
    }

    fun showRatingBanner() {
        setVisibility(View.VISIBLE)
    }
}
