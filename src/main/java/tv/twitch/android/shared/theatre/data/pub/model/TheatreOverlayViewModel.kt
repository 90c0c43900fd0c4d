/*
 * Overlay state is either Hidden, a singleton, or Visible with the view delegate being shown. This
 * mirrors the display and hide requests.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

sealed class TheatreOverlayViewModel {
    object Hidden : TheatreOverlayViewModel()
    class Visible(val viewDelegate: BaseViewDelegate) : TheatreOverlayViewModel() {
        /**
         * Visible states compare equal by delegate alone, matching the hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Visible) return false

            if (viewDelegate != other.viewDelegate) return false

            return true
        }

        override fun hashCode(): Int {
            return viewDelegate.hashCode()
        }

        override fun toString(): String {
            return "Visible(viewDelegate=$viewDelegate)"
        }
    }
}
