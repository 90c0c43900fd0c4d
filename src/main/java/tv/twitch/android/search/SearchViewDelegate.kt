/*
 * Builds the search screen view: it creates the suggestion list and the results pager, places each
 * in its own container from the inflated layout, and exposes them with the input view for the
 * presenters to attach to. render switches between the two containers so only one is visible per
 * state.
 */
package tv.twitch.android.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.search.input.SearchInputViewDelegate
import tv.twitch.android.search.sectioned.SectionedSearchPagerViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

class SearchViewDelegate(context: Context, root: View) : RxViewDelegate<SearchPresenterState, Any>(context, root) {

    private val suggestionsContainer: ViewGroup = root.findViewById(R.id.search_suggestions_container)
    private val sectionedContainer: ViewGroup = root.findViewById(R.id.search_sectioned_container)

    /**
     * Inflates the search layout without attaching it to the container, which only supplies layout
     * parameters, then calls the primary constructor with that root.
     */
    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.search_fragment_view, container, false)
    )

    val searchSuggestionViewDelegate: ContentListViewDelegate
    val sectionedSearchPagerViewDelegate: SectionedSearchPagerViewDelegate

    val searchInputViewDelegate: SearchInputViewDelegate

    init {

        val layoutInflater = LayoutInflater.from(context)
        // The suggestion list is created with no parent and then added into the suggestions
        // container below.
        searchSuggestionViewDelegate = ContentListViewDelegate.createCustom(
            layoutInflater,
            null,
            ListViewDelegateConfig.rowsWithCustomDivider(null)
        )
        sectionedSearchPagerViewDelegate = SectionedSearchPagerViewDelegate(context)

        searchInputViewDelegate = SearchInputViewDelegate(
            context
        )

        // Each child's content view goes into its matching container, so render can switch screens
        // by visibility alone.
        sectionedContainer.addView(sectionedSearchPagerViewDelegate.contentView)
        suggestionsContainer.addView(searchSuggestionViewDelegate.contentView)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden container takes no layout space; the query in the
     * suggestions state is not used here.
     */
    override fun render(state: SearchPresenterState) {
        when(state) {
            is SearchPresenterState.SearchSectionsShowing -> {
                sectionedContainer.visibility = View.VISIBLE
                suggestionsContainer.visibility = View.GONE
            }
            is SearchPresenterState.SearchSuggestionsShowing -> {
                sectionedContainer.visibility = View.GONE
                suggestionsContainer.visibility = View.VISIBLE
            }
        }
    }
}
