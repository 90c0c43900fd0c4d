package tv.twitch.android.shared.drops.view

import android.content.Context
import android.view.View
import javax.inject.Inject
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate

/**
 * Builds the drops views shown beside live chat. Each call returns a new view delegate that is not yet
 * attached to any presenter.
 */
class DropsViewDelegateFactory @Inject constructor() {
    fun createDropsViewDelegate(context: Context): DropsViewDelegate = DropsViewDelegate(context)

    /**
     * The claim snackbar is anchored to parent.
     */
    fun createDropsClaimsViewDelegate(context: Context, parent: View): DropsClaimsViewDelegate =
        DropsClaimsViewDelegate(context, parent)

    fun createDropsBannerViewDelegate(context: Context): DefaultCommunityHighlightViewDelegate =
        DefaultCommunityHighlightViewDelegate(context)

    fun createDropsExpandedViewDelegate(context: Context): DropsExpandedViewDelegate = DropsExpandedViewDelegate(context)
}
