/*
 * Declares the routes into browsing: by filterable content type with an optional tag, from an
 * arguments bundle, adding browse only when empty, or into one vertical.
 */
package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.Tag

interface BrowseRouter {
    /**
     * Only the activity and content type are required, and the content type itself may be null;
     * the tag, parent nav tag and play arguments default to null.
     */
    fun showBrowse(
        activity: FragmentActivity,
        filterableContentType: FilterableContentType?,
        filterTag: Tag? = null,
        parentNavTag: NavTag? = null,
        videoPlayArgs: VideoPlayArgBundle? = null
    )

    fun navigateToBrowse(activity: FragmentActivity, args: Bundle)

    fun addBrowseIfEmpty(activity: FragmentActivity, args: Bundle)

    /**
     * No argument here has a default; only categoryId, videoPlayArgs and args accept null.
     */
    fun showBrowseVertical(
        activity: FragmentActivity,
        verticalId: String,
        categoryId: String?,
        title: String,
        itemPage: String,
        navTag: NavTag,
        videoPlayArgs: VideoPlayArgBundle?,
        args: Bundle?
    )
}
