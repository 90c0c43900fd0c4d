package tv.twitch.android.routing.routers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Playable

interface TheatreRouter {
    /**
     * Opens the theatre for [model].
     *
     * @param videoThumbnailView the thumbnail the transition starts from, if any.
     * @param tag the navigation path to record for tracking.
     */
    fun show(
        activity: FragmentActivity,
        model: Playable,
        argumentsBundle: Bundle? = null,
        videoThumbnailView: View? = null,
        tag: NavTag? = null
    )

    fun showPreviewTheatre(activity: FragmentActivity, gameIds: Array<String>)

    fun popPreviewTheatre(activity: FragmentActivity)
}
