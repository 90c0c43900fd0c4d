/*
 * Hosts a full-screen list of esports content for one injected shelf type, optionally limited to
 * one game. The presenter is registered for lifecycle events in onCreate. In onCreateView it then
 * receives the grid list delegate and two bottom-sheet delegates. On resume the page title and a
 * back-button-only toolbar are applied, on pause the toolbar is restored, and back presses are
 * handed to the presenter.
 */
package tv.twitch.android.feature.esports.contentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.shared.api.pub.ShelfType
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.util.Optional

class EsportsContentListFragment : TwitchDaggerFragment(), BackPressListener {
    /**
     * When this Optional is empty, every page title falls back to its game-agnostic string.
     */
    @Inject @field:Named(IntentExtras.StringGameName) internal lateinit var optionalGameName: Optional<String>
    @Inject lateinit var presenter: EsportsContentListPresenter
    @Inject lateinit var shelfType: ShelfType

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before any view exists, so the presenter is already subscribed when
        // later lifecycle events arrive.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bottomSheetViewDelegate =  BottomSheetBehaviorViewDelegate.inflate(inflater)
        val context = inflater.context
        val recommendationsFeedbackBottomSheetViewDelegate = RecommendationFeedbackBottomSheetViewDelegate(context, container)
        val viewDelegate = ContentListViewDelegate.createDefaultList(inflater, container).apply {
            setGridViewId(ResourcesR.id.esports_content_list_gridview)
        }
        presenter.attachViewDelegate(viewDelegate, bottomSheetViewDelegate, recommendationsFeedbackBottomSheetViewDelegate)
        // Only the list delegate's content view becomes the fragment's root view.
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // The title is recomputed on every resume rather than cached.
        setPageTitle(getPageTitle())
        setToolbarMode(FragmentToolbarMode.BACK_BUTTON_ONLY)
    }

    override fun onPause() {
        // The toolbar is reset before super.onPause, so the default mode is back in place once
        // this screen stops being active.
        setToolbarMode(FragmentToolbarMode.DEFAULT)
        super.onPause()
    }

    /**
     * Replays with game "Chess" uses esports_game_top_replays_title formatted with "Chess", and
     * with no game it uses esports_top_replays_title. Any shelf type other than Replays, Profiles
     * or Streams throws IllegalStateException.
     */
    private fun getPageTitle(): String {
        val context = requireContext()
        return when (shelfType) {
            ShelfType.Replays -> optionalGameName.get()?.let { game ->
                context.getString(R.string.esports_game_top_replays_title, game)
            } ?: context.getString(R.string.esports_top_replays_title)
            ShelfType.Profiles -> optionalGameName.get()?.let { game ->
                context.getString(R.string.esports_game_pros_live_now, game)
            } ?: context.getString(R.string.esports_top_pros_live_now)
            ShelfType.Streams -> optionalGameName.get()?.let { game ->
                context.getString(R.string.esports_game_live_matches_title, game)
            } ?: context.getString(R.string.esports_top_live_matches_title)
            else -> throw IllegalStateException("EsportsContentListFragment does not support this shelfType")
        }
    }

    /**
     * Whether the press is consumed is decided entirely by the presenter's return value.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }
}
