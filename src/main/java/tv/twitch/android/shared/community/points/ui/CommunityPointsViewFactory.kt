package tv.twitch.android.shared.community.points.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.mvp.viewfactory.viewDelegateFactory
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsContainerViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEmoteGridViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.EmoteWidth
import tv.twitch.android.shared.ui.elements.list.createEmoteListViewDelegate

/**
 * Builds the community points view delegates. All of them share the injected CommunityPointsUtil.
 */
class CommunityPointsViewFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val communityPointsUtil: CommunityPointsUtil
) {

    fun createContainerViewDelegate(context: Context) =
        CommunityPointsContainerViewDelegate(context, communityPointsUtil)

    fun createRewardFlowViewDelegate(context: Context) =
        CommunityPointsRewardFlowViewDelegate(
            context,
            LayoutInflater.from(context).inflate(R.layout.community_points_error_screen, null /* root */, false),
            communityPointsUtil
        )

    /**
     * Each build from this factory uses the injected activity as its context, not a caller's
     * context.
     */
    val subEmotesGridViewFactory: ViewDelegateFactory<CommunityPointsEmoteGridViewDelegate> =
        viewDelegateFactory {
            createSubEmotesGridViewDelegate(activity)
        }

    private fun createSubEmotesGridViewDelegate(context: Context) =
        LayoutInflater.from(context).let { layoutInflater ->
            val container = layoutInflater.inflate(R.layout.community_points_emotes_grid, null /* root */, false)
            // Places the emote list inside emote_grid_container of the inflated layout and sizes
            // the emotes for the picker.
            val emoteListViewDelegate: ContentListViewDelegate = createEmoteListViewDelegate(
                layoutInflater,
                container,
                context,
                container = R.id.emote_grid_container,
                emoteWidth = EmoteWidth.EMOTE_PICKER
            )
            // Stops the grid from joining nested scrolling with an enclosing scrolling parent.
            emoteListViewDelegate.gridView.isNestedScrollingEnabled = false
            // The delegate gets both the root container view and the list delegate inside it.
            CommunityPointsEmoteGridViewDelegate(context, container, emoteListViewDelegate)
        }
}
