/*
 * Builds the onboarding game picker screen from one inflated layout. It holds a searchable grid of
 * games in one container and a horizontal strip of chosen games in another; both are
 * ContentListViewDelegate instances created during construction and added to their containers. A
 * presenter wires the navigation button and the search listener through the setters. As the
 * selection changes, it pushes the follow count and the selected flag, and it can ask whether a
 * search is in progress. Configuration changes go to the games grid delegate alone.
 */
package tv.twitch.android.feature.onboarding.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.decoration.SectionedHorizontalLinearLayoutMarginDecoration
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.onboarding.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR

/**
 * Every view below is looked up by id in root, so root must be a layout holding those ids, such as
 * the onboarding_fragment layout that create inflates. The activity is kept for the input method
 * service.
 */
class OnboardingGamesViewDelegate(
    private val activity: FragmentActivity,
    inflater: LayoutInflater,
    root: View
) : BaseViewDelegate(activity, root) {

    val gamesViewDelegate: ContentListViewDelegate
    val selectedGamesViewDelegate: ContentListViewDelegate

    private val gamesContainer = root.findViewById<FrameLayout>(R.id.games_container)
    private val selectedGamesContainer = root.findViewById<FrameLayout>(R.id.selected_games_container)
    private val instructionText = root.findViewById<TextView>(R.id.instruction_text)
    private val navigationButton = root.findViewById<TextView>(R.id.navigation_button)
    private val searchView = root.findViewById<SearchView>(R.id.search_input)

    private val followIndicator = root.findViewById<ImageView>(R.id.follow_indicator)
    private val followCount = root.findViewById<TextView>(R.id.follow_count)

    init {

        // The grid uses spacing decoration from default_margin and a span count set by a maximum
        // item width, so the column count follows the screen width. An empty result shows the
        // no-search-results icon, title and body.
        gamesViewDelegate = ContentListViewDelegate.createCustom(
            inflater,
            gamesContainer,
            ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(
                    activity,
                    CoreR.dimen.default_margin
                ),
                SpanCountStrategy.MaxItemWidth(CoreR.dimen.onboarding_game_thumbnail_width)
            ),
            NoContentConfig(
                CoreR.drawable.ic_magnifying_glass_no_results,
                inflater.context.getString(StringsR.string.no_search_results_title),
                body = inflater.context.getString(StringsR.string.no_search_results_text)
            )
        )
        // Android's addView fails on a child that already has a parent, so this relies on
        // createCustom returning a view that is not yet attached.
        gamesContainer.addView(gamesViewDelegate.contentView)
        gamesViewDelegate.setGridViewId(CoreR.id.onboarding_games_gridview)

        // Selected games get a single-column span strategy, a horizontal sectioned margin
        // decoration, the default empty config and their own selected_games_list_fragment layout.
        selectedGamesViewDelegate = ContentListViewDelegate.createCustom(
            inflater,
            selectedGamesContainer,
            ListViewDelegateConfig.custom(
                SectionedHorizontalLinearLayoutMarginDecoration(),
                SpanCountStrategy.singleColumn,
                0
            ),
            NoContentConfig.createDefaultConfig(inflater.context),
            R.layout.selected_games_list_fragment
        )
        selectedGamesContainer.addView(selectedGamesViewDelegate.contentView)

        // Half the default margin goes on the left and right of the grid, on top of the item
        // spacing decoration. Vertical padding stays at zero.
        val defaultMarginHalf = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_half)
        gamesViewDelegate.gridView.setPadding(defaultMarginHalf, 0, defaultMarginHalf, 0)
    }

    /**
     * The strip and the instruction text always get opposite values: true shows the selected
     * strip, false shows the instructions.
     */
    fun setAreGamesSelected(selected: Boolean) {
        selectedGamesContainer.visibilityForBoolean(selected)
        instructionText.visibilityForBoolean(!selected)
    }

    /**
     * True only while the search field has focus and holds at least one character. A focused but
     * empty field gives false, and so does text left in an unfocused field.
     */
    val isSearchActive: Boolean
        get() = searchView.hasFocus() && (searchView.query.length > 0)

    fun setNavigationClickListener(listener: View.OnClickListener?) {
        navigationButton.setOnClickListener(listener)
    }

    fun setSearchViewListener(listener: SearchView.OnQueryTextListener) {
        searchView.setOnQueryTextListener(listener)
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly. The search view's
     * window token picks which window to hide it from.
     */
    fun hideSearchKeyboard() {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(searchView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

    /**
     * A positive count shows the unfollow icon; zero or below shows the follow icon. The number is
     * shown as is, so 3 gives "3".
     */
    fun setFollowCount(count: Int) {
        if (count > 0) {
            followIndicator.setImageResource(CoreR.drawable.ic_action_unfollow_up)
        } else {
            followIndicator.setImageResource(CoreR.drawable.ic_action_follow_up)
        }
        followCount.text = count.toString()
    }

    /**
     * Only the games grid is told of the change; the selected strip is not.
     */
    override fun onConfigurationChanged() {
        gamesViewDelegate.onConfigurationChanged()
    }

    companion object {

        /**
         * Inflates onboarding_fragment without attaching it to container, so the caller adds the
         * returned view itself.
         */
        fun create(activity: FragmentActivity, inflater: LayoutInflater, container: ViewGroup?): OnboardingGamesViewDelegate {
            val view = inflater.inflate(R.layout.onboarding_fragment, container, false)
            return OnboardingGamesViewDelegate(activity, inflater, view)
        }
    }
}
