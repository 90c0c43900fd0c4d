/*
 * Drives the tag search screen's views: a toolbar, a search field, a result list with progress and
 * error states, a freeform no-results message and a bottom sheet with tag details. Text typed in
 * the field is pushed into a subject, and callers read it through tagSearchFlowable. Results flow
 * the other way, through setAdapter and the show methods. showProgress and showResults hide both
 * no-results views, so calling either one after showNoResultsView clears its message.
 */
package tv.twitch.android.shared.tags.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.tags.R
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR

/**
 * The toolbar helper defaults to one built on the inflated layout's toolbar, and every
 * IToolbarHelper call is forwarded to it.
 */
class TagSearchViewDelegate private constructor(context: Context, view: View,
                                                helperDelegate: IToolbarHelper = ToolbarHelper(view.findViewById<Toolbar>(R.id.toolbar)))
    : BaseViewDelegate(context, view), IToolbarHelper by helperDelegate {
    /**
     * attachToRoot is false, so container only supplies layout parameters for the inflated
     * tag_search_fragment.
     */
    constructor(context: Context, container: ViewGroup?)
            : this(context, LayoutInflater.from(context).inflate(R.layout.tag_search_fragment, container, false))

    private val searchHeader: TextView
    private val centeredToolbarTitle: TextView
    private val listContainer: ViewGroup
    private val searchView: EditText
    private val freeformTagsNoResultsContainer: ViewGroup
    private val freeformTagsNoResultsTitle: TextView
    private val tagSearchSubject: PublishSubject<String> = PublishSubject.create()
    private val contentListViewDelegate: ContentListViewDelegate
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate
    private val tagsInfoViewDelegate: TagsInfoBottomSheetViewDelegate

    /**
     * Each read wraps the same subject in a new Flowable. LATEST keeps only the newest query when
     * a subscriber falls behind. Because a PublishSubject does not replay, text typed before
     * subscribing is not delivered.
     */
    val tagSearchFlowable: Flowable<String>
        get() = tagSearchSubject.toFlowable(BackpressureStrategy.LATEST)

    init {
        centeredToolbarTitle = view.findViewById(R.id.toolbar_title)
        searchHeader = view.findViewById(R.id.tag_selector_container_title)
        listContainer = view.findViewById(R.id.list_container)
        searchView = view.findViewById(R.id.tag_search_field)
        freeformTagsNoResultsContainer = findView(R.id.custom_no_results_view)
        freeformTagsNoResultsTitle = findView(R.id.custom_no_results_title)
        val inflater = LayoutInflater.from(context)

        // The list is inflated against listContainer and then moved into it, so its view ends up
        // inside that container.
        contentListViewDelegate = ContentListViewDelegate
                .createCustom(inflater, listContainer,
                        ListViewDelegateConfig.rowsWithDefaultDivider(context),
                        NoContentConfig.createDefaultConfig(context))
                .apply {
                    removeFromParentAndAddTo(listContainer)
                }
        bottomSheetViewDelegate = BottomSheetBehaviorViewDelegate.create(view)
        tagsInfoViewDelegate = TagsInfoBottomSheetViewDelegate(context)

        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit emits the whole current text, including an empty string when the field is
            // cleared; nothing here filters or debounces the queries.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence != null) {
                    tagSearchSubject.onNext(charSequence.toString())
                }
            }
        })
        contentListViewDelegate.setGridViewId(CoreResourcesR.id.tag_search_gridview)
    }

    fun showProgress() {
        freeformTagsNoResultsContainer.visibility = View.GONE
        contentListViewDelegate.setNoResultsVisible(false)
        contentListViewDelegate.showProgress()
    }

    fun showResults() {
        freeformTagsNoResultsContainer.visibility = View.GONE
        contentListViewDelegate.setNoResultsVisible(false)
        contentListViewDelegate.hideProgress()
    }

    /**
     * With isSearching true, the freeform message is shown with query in its title; otherwise the
     * list's default no-content view is shown. The progress indicator is hidden either way.
     */
    fun showNoResultsView(query: String, isSearching: Boolean) {
        contentListViewDelegate.hideProgress()
        if (isSearching) {
            freeformTagsNoResultsContainer.visibility = View.VISIBLE
            freeformTagsNoResultsTitle.text = context.getString(CoreStringsR.string.freeform_tags_no_results_title, query)
        } else {
            contentListViewDelegate.setNoResultsVisible(true)
        }
    }

    fun showError() {
        contentListViewDelegate.hideProgress()
        contentListViewDelegate.showError()
    }

    fun setAdapter(adapter: TwitchAdapter) {
        contentListViewDelegate.setAdapter(adapter)
    }

    /**
     * The keyboard is hidden and the details are bound before the sheet opens, so the sheet shows
     * this tag's name and description from the start.
     */
    fun showInBottomSheet(tag: CuratedTag) {
        KeyboardManager.hideKeyboard(contentView)
        tagsInfoViewDelegate.bind(tag)
        bottomSheetViewDelegate.show(tagsInfoViewDelegate)
    }

    /**
     * After focus moves to the field, toggleSoftInput with SHOW_IMPLICIT asks for the keyboard; if
     * the system service is not an InputMethodManager, no keyboard is requested.
     */
    fun requestInputFocus() {
        searchView.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    fun setCenteredToolbarTitle(@StringRes textRes: Int) {
        centeredToolbarTitle.text = context.getString(textRes)
    }

    fun setSearchHeaderVisibility(visible: Boolean) {
        searchHeader.visibilityForBoolean(visible)
    }
}
