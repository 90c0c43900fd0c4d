/*
 * One bottom sheet view hosts two panels. The first is the sort list, a RecyclerView whose adapter
 * is refilled on each showSortPanel call. The second is the moderation panel, built on first use
 * with the report option set up and the delete option hidden. Showing either panel hands its view
 * to the same sheet, and a tap on a moderation option hides the sheet before the caller's listener
 * runs. handleBackPress lets the host close an expanded sheet first, and createNoContentConfig
 * picks the empty-state title by whether a game name is set.
 */
package tv.twitch.android.shared.clips.list

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipSortViewModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.moderation.BottomSheetModerationViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * The bottom sheet of a clips feed: the sort options list and the report panel of a clip; and the
 * feed's empty-state config for a sort.
 */
class ClipsFeedBottomSheetHelper @Inject constructor(private val activity: FragmentActivity) {

    /**
     * Public so the host can place the sheet in its layout; both panels are shown through this one
     * instance.
     */
    val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate =
        BottomSheetBehaviorViewDelegate.inflate(LayoutInflater.from(activity))

    private val sortAdapter = TwitchAdapter()
    private val sortViewDelegate = BaseViewDelegate(
        activity,
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = sortAdapter
        }
    )
    /**
     * Built on the first showModerationPanel call, so screens that never open it never inflate it.
     */
    private val moderationViewDelegate by lazy {
        BottomSheetModerationViewDelegate.create(LayoutInflater.from(activity)).apply {
            configureModerationView(BottomSheetModerationViewDelegate.ModerationOption.REPORT, activity.getString(StringsR.string.report_clip))
            configureModerationView(BottomSheetModerationViewDelegate.ModerationOption.DELETE, show = false)
        }
    }

    fun showSortPanel(
        options: List<ClipSortViewModel>,
        listener: ClipsCriteriaModelRecyclerItem.ClipsCriteriaSelectedListener
    ) {
        // Replaces all items with new ones built from options, so an empty list leaves an empty
        // panel.
        sortAdapter.setAdapterItems(options.map { ClipsCriteriaModelRecyclerItem(activity, it, listener) })
        bottomSheetViewDelegate.show(sortViewDelegate)
    }

    fun hideSortPanel() {
        bottomSheetViewDelegate.hide()
    }

    /**
     * Shows the report option for the clip; the listener is told which option was tapped.
     */
    fun showModerationPanel(
        clipModel: ClipModel,
        listener: BottomSheetModerationViewDelegate.ModerationOptionClickListener
    ) {
        // The listener is replaced on each call; the wrapper hides the sheet before forwarding, so
        // the caller need not close it.
        moderationViewDelegate.setModerationOptionClickListener(object :
            BottomSheetModerationViewDelegate.ModerationOptionClickListener {
            override fun onModerationOptionClicked(option: BottomSheetModerationViewDelegate.ModerationOption) {
                bottomSheetViewDelegate.hide()
                listener.onModerationOptionClicked(option)
            }
        })
        bottomSheetViewDelegate.show(moderationViewDelegate)
    }

    /**
     * Closes an open sheet; true when it was open.
     */
    fun handleBackPress(): Boolean {
        // Only an expanded sheet counts; when this returns false the caller handles the back press
        // itself.
        if (bottomSheetViewDelegate.isExpanded) {
            bottomSheetViewDelegate.hide()
            return true
        }
        return false
    }

    fun createNoContentConfig(gameName: String?, sort: ClipsSort): NoContentConfig {
        // Example: gameName "X" picks sort.emptyGameResId and null picks the channel text; an
        // empty string is not null, so it still picks the game text.
        val titleResId = if (gameName != null) sort.emptyGameResId else sort.emptyChannelResId
        return NoContentConfig(R.drawable.hero_clips, activity.getString(titleResId))
    }
}
