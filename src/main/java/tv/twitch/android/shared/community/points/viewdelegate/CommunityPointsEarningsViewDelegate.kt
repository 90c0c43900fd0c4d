/*
 * Shows the dialog that explains how to earn community points. It has a title containing the
 * points name, a list filled by an adapter, a learn-more link and a dismiss button. The create
 * function inflates the layout, builds a default list inside the descriptions container and passes
 * both to the constructor. Callers then set an adapter and render Visible. Taps become Dismiss or
 * LearnMoreClicked events. The container height is set to 50 or 100 percent of the screen height
 * at construction and again on every configuration change.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setHeightAsScreenHeightPercentage
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.strings.R as StringsR

/*
View Delegate for the Community Points earnings info dialog
 */
class CommunityPointsEarningsViewDelegate(
    context: Context,
    contentView: View,
    private val listViewDelegate: ContentListViewDelegate,
    private val experience: Experience
) : RxViewDelegate<CommunityPointsEarningsViewDelegate.ViewState, CommunityPointsEarningsViewDelegate.ViewEvent>(
    context,
    contentView) {
    sealed class ViewState : ViewDelegateState {
        data class Visible(val earnings: CommunityPointsEarnings, val pointsName: String) : ViewState()
    }

    sealed class ViewEvent : ViewDelegateEvent {
        object Dismiss : ViewEvent()
        object LearnMoreClicked : ViewEvent()
    }

    /**
     * These IDs must exist in the layout passed as contentView, because the lookups run once
     * during construction.
     */
    private val titleText: TextView = contentView.findViewById(R.id.earn_title)
    private val dismissButton: TextView = contentView.findViewById(R.id.dismiss_button)
    private val learnMore: TextView = contentView.findViewById(R.id.learn_more_text)
    private val earningsContainer: ViewGroup = contentView.findViewById(R.id.earn_descriptions_container)

    init {
        // The height is applied here, so the first display is sized before any configuration
        // change happens.
        setHeightByExperience()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ViewState.Visible -> {
                // The list is marked loaded on every Visible render, because this dialog has no
                // separate loading state.
                listViewDelegate.render(ListViewState.Loaded)
                // The link string is parsed as HTML, so its markup shows as styled text rather
                // than raw tags.
                learnMore.text = context.getString(StringsR.string.copo_learn_more_link).toHtmlSpanned()
                titleText.text = context.getString(StringsR.string.how_to_earn_points, state.pointsName)
                // The listeners are assigned again on each render and replace the earlier ones, so
                // repeated renders do not stack duplicate events.
                dismissButton.setOnClickListener {
                    pushEvent(ViewEvent.Dismiss)
                }
                learnMore.setOnClickListener {
                    pushEvent(ViewEvent.LearnMoreClicked)
                }
            }
        }
    }

    fun setAdapter(adapter: TwitchAdapter) {
        listViewDelegate.setAdapter(adapter)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        setHeightByExperience()
    }

    private fun setHeightByExperience() {
        // For example, a landscape layout gives 100 and a portrait layout gives 50.
        val heightPercentage = if (experience.isLandscapeMode(context)) 100 else 50
        earningsContainer.setHeightAsScreenHeightPercentage(heightPercentage)
    }

    companion object {
        fun create(context: Context, parent: ViewGroup?, experience: Experience): CommunityPointsEarningsViewDelegate {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.community_points_earning_dialog, parent, false)

            // Inside apply, this refers to the descriptions container, so the list's view becomes
            // its child.
            dialogView.findViewById<ViewGroup>(R.id.earn_descriptions_container).apply {
                val recyclerView = ContentListViewDelegate.createDefaultList(inflater, this)
                addView(recyclerView.contentView)

                // This return exits create itself, not just the apply block, so the function has
                // no other exit.
                return CommunityPointsEarningsViewDelegate(context,
                        dialogView,
                        recyclerView,
                        experience)
            }

        }
    }
}
