/*
 * Drives the tag search list: it turns typed queries into fetches, fills the adapter with items
 * and records which tags the user picks. The TagScope passed to the constructor decides whether
 * the items allow several choices (DASHBOARD, MUSIC_TAGS) or close on the first tap (all other
 * scopes). Both modes write into the shared selectedTags list. attachViewDelegate must run before
 * onShow, because onShow subscribes to the delegate's input and does nothing without one. Results
 * leave through onDismissListener: a list on confirm or pick, and null on back navigation or on
 * becoming inactive.
 */
package tv.twitch.android.shared.tags.search

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.TagScope.CATEGORY
import tv.twitch.android.models.TagScope.DASHBOARD
import tv.twitch.android.models.TagScope.IN_CATEGORY_LIVE_CHANNELS
import tv.twitch.android.models.TagScope.LIVE_CHANNELS
import tv.twitch.android.models.TagScope.MUSIC_TAGS
import tv.twitch.android.models.TagScope.SEARCH
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.tags.filterGraffitiTags
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async

class TagSearchPresenter @Inject constructor(private val activity: FragmentActivity,
                                             private val adapterBinder: TwitchAdapter,
                                             private val fetcher: TagSearchFetcher,
                                             private val freeformTagsExperiment: FreeformTagsExperiment,
                                             private val selectedTags: MutableList<Tag>,
                                             private val tagScope: TagScope,
                                             private val tagSearchTracker: TagSearchTracker,
                                             private val toastUtil: ToastUtil) : BasePresenter() {

    /**
     * Set only at the end of attachViewDelegate. Until then, every callback that touches the view
     * is skipped.
     */
    private var viewDelegate: TagSearchViewDelegate? = null
    private var searchDisposable by AutoDisposeProperty()
    private var onDismissListener: ((List<Tag>?) -> Unit)? = null

    private val multiSelectListener = object : TagSearchRecyclerItem.Listener {
        override fun onTagInfoRequested(tag: CuratedTag) {
            viewDelegate?.showInBottomSheet(tag)
        }

        override fun onTagSelectionChanged(tag: CuratedTag, isChecked: Boolean) {
            if (isChecked) {
                // Checks membership first so that a repeated check event cannot add the same tag
                // twice.
                if (!selectedTags.contains(tag)) {
                    selectedTags.add(tag)
                }
            } else {
                selectedTags.remove(tag)
            }
            // Shows the confirm button after any change, including an uncheck that leaves the
            // selection empty.
            viewDelegate?.setActionButtonVisibility(true)
        }
    }

    private val singleSelectListener = object : SimpleTagSearchRecyclerItem.Listener {
        override fun onTagChosen(tag: Tag) {
            // Single-select mode replaces the whole selection and reports the choice at once,
            // without waiting for the action button.
            selectedTags.clear()
            selectedTags.add(tag)
            onDismissListener?.invoke(listOf(tag))
        }

        override fun onTagInfoRequested(tag: CuratedTag) {
            viewDelegate?.showInBottomSheet(tag)
        }
    }

    fun onShow() {
        viewDelegate?.let { delegate ->
           asyncSubscribe(delegate.tagSearchFlowable
                   .debounce(DEBOUNCE_DURATION_MS, TimeUnit.MILLISECONDS),
                   onNext = { input ->
                       if (input.isEmpty()) {
                           loadDefaultState()
                       } else {
                           onSearchWithQuery(input)
                       }
                   }
                   )
            // Loads the default tags right away so the list is filled before the user types.
            loadDefaultState()
        }
    }

    override fun onActive() {
        super.onActive()
        tagSearchTracker.trackAddTagsPageView()
    }

    override fun onInactive() {
        super.onInactive()
        // Reports null, which the fragment treats as closing without a selection.
        onDismissListener?.invoke(null)
    }

    fun attachViewDelegate(viewDelegate: TagSearchViewDelegate, tagScope: TagScope, dismissListener: (List<Tag>?) -> Unit) {
        onDismissListener = dismissListener
        viewDelegate.setAdapter(adapterBinder)
        viewDelegate.setBackNavigationListener {
            onDismissListener?.invoke(null)
        }
        viewDelegate.setActionButtonListener {
            // More than five tags shows an error toast and keeps the dialog open; up to five are
            // passed on.
            if (selectedTags.size > 5) {
                toastUtil.showToast(activity.getString(R.string.selected_tags_error))
            } else {
                // Passes the shared selectedTags list itself rather than a snapshot of it.
                dismissListener.invoke(selectedTags)
            }
        }

        // Sets up the toolbar from the scope passed here, not from the constructor's scope. SEARCH
        // keeps the delegate's default toolbar and search header.
        when(tagScope) {
            TagScope.CATEGORY,
            TagScope.IN_CATEGORY_LIVE_CHANNELS,
            TagScope.LIVE_CHANNELS -> viewDelegate.setCenteredToolbarTitle(R.string.filter_and_sort_title)
            TagScope.MUSIC_TAGS,
            TagScope.DASHBOARD -> {
                viewDelegate.setToolbarTitle(R.string.add_tags)
                viewDelegate.setSearchHeaderVisibility(false)
            }
            TagScope.SEARCH -> {
            }
        }

        viewDelegate.requestInputFocus()

        this.viewDelegate = viewDelegate
    }

    private fun <T : Any> execute(maybe: Maybe<T>, onNext: (T) -> Unit) {
        // Each request replaces the subscription stored in searchDisposable. The progress
        // indicator appears on subscribe, and any error is logged and shown through showError.
        searchDisposable = async(maybe)
                    .doOnSubscribe { viewDelegate?.showProgress() }
                    .subscribe({ onNext(it) }, this::showError)
    }

    private fun showError(throwable: Throwable) {
        Logger.e(LogTag.TAG_SEARCH_PRESENTER, "Error fetching tags", throwable)
        viewDelegate?.showError()
    }

    private fun onSearchWithQuery(query: String) {
        execute(fetcher.fetchTags(query)) { tags ->
            adapterBinder.setAdapterItems(getRecyclerItemsForTagScope(tags))
            if(tags.isNotEmpty()) {
                viewDelegate?.showResults()
            } else {
                viewDelegate?.showNoResultsView(query,
                    if (usesFreeformTags() && freeformTagsExperiment.isFreeformTagsEnabled()) usesFreeformTags() else false
                )
            }
        }
    }

    private fun usesFreeformTags() =
        when (tagScope) {
            IN_CATEGORY_LIVE_CHANNELS,
            LIVE_CHANNELS,
            SEARCH -> true
            CATEGORY,
            DASHBOARD,
            MUSIC_TAGS -> false
        }

    private fun loadDefaultState() {
        // Clears the old items first, so stale search results are not shown while the default tags
        // load.
        adapterBinder.clear()
        val maybe = fetcher.fetchTopStreamTags()
                .map { getRecyclerItemsForTagScope(it) }

        execute(maybe) {
            adapterBinder.setAdapterItems(it)
            viewDelegate?.showResults()
        }
    }

    private fun getRecyclerItemsForTagScope(
        tags: List<Tag>,
    ): MutableList<RecyclerAdapterItem> {
        return when (tagScope) {
            SEARCH,
            CATEGORY,
            IN_CATEGORY_LIVE_CHANNELS,
            LIVE_CHANNELS ->  tags.mapTo(mutableListOf()) {
                SimpleTagSearchRecyclerItem(activity, it, singleSelectListener)
            }

            DASHBOARD,
            MUSIC_TAGS -> filterGraffitiTags(tags)
                .sortedWith { l, r ->  (!selectedTags.contains(l)).compareTo(!selectedTags.contains(r)) }
                .mapTo(mutableListOf()) {
                    TagSearchRecyclerItem(activity, it, multiSelectListener, selectedTags.contains(it))
                }
        }
    }

    companion object {
        private const val DEBOUNCE_DURATION_MS = 300L
    }
}
