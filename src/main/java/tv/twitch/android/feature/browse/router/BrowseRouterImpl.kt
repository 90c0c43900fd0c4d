/*
 * Builds argument bundles for the browse screen, a browse vertical screen or the esports landing
 * page, and hands the fragment transactions to the injected fragment router. showBrowse minimizes
 * a visible player before it navigates, while navigateToBrowse and addBrowseIfEmpty pass the
 * caller's bundle through untouched. Every browse fragment shares the tag "BrowseFragment", but
 * each vertical fragment gets a tag of its own.
 */
package tv.twitch.android.feature.browse.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.feature.browse.BrowseFragment
import tv.twitch.android.feature.browse.vertical.BrowseVerticalFragment
import tv.twitch.android.models.Following
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.EsportsRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.player.routing.PlayerRouter

@Singleton
class BrowseRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val esportsRouter: EsportsRouter,
    private val playerRouter: PlayerRouter
) : BrowseRouter {

    override fun showBrowse(
        activity: FragmentActivity,
        filterableContentType: FilterableContentType?,
        filterTag: Tag?,
        parentNavTag: NavTag?,
        videoPlayArgs: VideoPlayArgBundle?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("contentType", filterableContentType)
        bundle.putParcelable("tagModel", filterTag)
        // Without a parent nav tag, a new Following instance is stored as the default.
        bundle.putParcelable("parcelableNavTag", parentNavTag ?: Following())
        videoPlayArgs?.let {
            bundle.putParcelable("parcelablevideoPlayArgsBundle", it)
        }
        playerRouter.minimizePlayerIfVisible(activity)
        // Only a non-null tag leads to recreation; with no tag the router may return to a fragment
        // already held under the same tag.
        if (filterTag != null) {
            // Recreate the fragment when launching with a tag so it picks up the new arguments
            fragmentRouter.addOrRecreateFragment(activity, BrowseFragment(), "BrowseFragment", bundle)
        } else {
            fragmentRouter.addOrReturnToFragment(activity, BrowseFragment(), "BrowseFragment", bundle)
        }
    }

    override fun navigateToBrowse(activity: FragmentActivity, args: Bundle) {
        // We explicitly don't close the player here.
        fragmentRouter.addOrReturnToFragment(activity, BrowseFragment(), "BrowseFragment", args)
    }

    override fun addBrowseIfEmpty(activity: FragmentActivity, args: Bundle) {
        // We explicitly don't close the player here.
        fragmentRouter.addFragmentIfEmpty(activity, BrowseFragment(), "BrowseFragment", args)
    }

    override fun showBrowseVertical(
        activity: FragmentActivity,
        verticalId: String,
        categoryId: String?,
        title: String,
        itemPage: String,
        navTag: NavTag,
        videoPlayArgs: VideoPlayArgBundle?,
        args: Bundle?
    ) {
        // This vertical is shown as the esports landing page instead of the browse vertical page
        if (verticalId == "8f3299c1-ff8d-4cfd-b6a2-3bc10d7bc68d") {
            // This is the caller's own Bundle when one is given, so the video play args below are
            // written into that object rather than a copy.
            val esportsArgs = args ?: Bundle()
            videoPlayArgs?.let {
                esportsArgs.putParcelable("parcelablevideoPlayArgsBundle", it)
            }
            esportsRouter.showEsportsLanding(activity, esportsArgs)
            return
        }
        // A fresh bundle receives the caller's entries first, so the explicit keys set next
        // replace any entries in args with the same names, and args itself is left unchanged.
        val vertArgs = Bundle()
        args?.let {
            vertArgs.putAll(args)
        }
        vertArgs.putString("stringVerticalId", verticalId)
        vertArgs.putString("categoryId", categoryId)
        vertArgs.putString("title", title)
        vertArgs.putString("stringVerticalItemPage", itemPage)
        vertArgs.putParcelable("parcelableParentNavTag", navTag)
        videoPlayArgs?.let {
            vertArgs.putParcelable("parcelablevideoPlayArgsBundle", it)
        }
        // Appending the vertical id keeps verticals apart, e.g. id "abc" gives the tag
        // "BrowseVerticalFragmentabc", so returning to one vertical never reuses another's
        // fragment.
        fragmentRouter.addOrReturnToFragment(
            activity,
            BrowseVerticalFragment(),
            "BrowseVerticalFragment" + verticalId,
            vertArgs)
    }
}
