/*
 * Models the closed set of theatre coordinator requests: show or hide a bottom sheet, restart the
 * metadata hide timer, show an error, retry playback, and request background audio. Requests
 * without arguments are singleton objects, while those carrying data are classes with hand-written
 * value equality over their fields, so a `when` over this sealed type must handle every case.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import android.os.Bundle
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

sealed class TheatreCoordinatorRequest {
    class ShowBottomSheetRequested(val viewDelegate: BaseViewDelegate, val fullScreen: Boolean) :
        TheatreCoordinatorRequest() {
        /**
         * Two show requests are equal only when both the view delegate and the fullScreen flag
         * match, which keeps this consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowBottomSheetRequested) return false

            if (viewDelegate != other.viewDelegate) return false
            if (fullScreen != other.fullScreen) return false

            return true
        }

        /**
         * Folds the flag into the delegate hash with the usual 31 multiplier; for example, a
         * delegate hash of 5 with fullScreen true gives 31*5+1 = 156.
         */
        override fun hashCode(): Int {
            var result = viewDelegate.hashCode()
            result = 31 * result + (if (fullScreen) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowBottomSheetRequested(viewDelegate=$viewDelegate, fullScreen=$fullScreen)"
        }
    }

    object HideBottomSheetRequested : TheatreCoordinatorRequest()
    object RestartMetadataHideTimer : TheatreCoordinatorRequest()
    class ShowTheatreError(val error: TheatreErrorModel) : TheatreCoordinatorRequest() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowTheatreError) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "ShowTheatreError(error=$error)"
        }
    }

    object RetryVideoPlay : TheatreCoordinatorRequest()
    /**
     * Bundle does not override equals, so two of these requests compare equal only when they hold
     * the very same Bundle instance.
     */
    class BackgroundAudioRequested(val extras: Bundle) : TheatreCoordinatorRequest() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackgroundAudioRequested) return false

            if (extras != other.extras) return false

            return true
        }

        override fun hashCode(): Int {
            return extras.hashCode()
        }

        override fun toString(): String {
            return "BackgroundAudioRequested(extras=$extras)"
        }
    }
}
