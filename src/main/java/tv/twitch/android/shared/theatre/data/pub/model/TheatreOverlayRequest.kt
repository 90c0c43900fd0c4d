/*
 * Requests either to display a given view delegate as the theatre overlay or to hide it. Hiding
 * needs no data, so it is a singleton object.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

sealed class TheatreOverlayRequest {
    class TheatreOverlayDisplayRequested(val viewDelegate: BaseViewDelegate) : TheatreOverlayRequest() {
        /**
         * Display requests are equal when their view delegates are equal, so the result depends on
         * how BaseViewDelegate defines equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TheatreOverlayDisplayRequested) return false

            if (viewDelegate != other.viewDelegate) return false

            return true
        }

        override fun hashCode(): Int {
            return viewDelegate.hashCode()
        }

        override fun toString(): String {
            return "TheatreOverlayDisplayRequested(viewDelegate=$viewDelegate)"
        }
    }

    object TheatreOverlayHideRequested : TheatreOverlayRequest()
}
