/*
 * Shares one piece of state, selectedCategory, between the reason rows and the submit button.
 * attachViewDelegate wires the view and binds the rows, each row tap records its category and
 * binds again, and submit sends whatever category was recorded. Results leave only through the
 * Listener, so if setListener has not been called, a successful submit neither removes the cells
 * nor dismisses the dialog. The submit button is enabled only while a category is chosen and no
 * request is running.
 */
package tv.twitch.android.shared.recommendations.reasons

import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo.RecommendationFeedbackCategory
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.util.ToastUtil

/**
 * The not-interested reasons screen: the user picks one reason and submits it; the feedback is
 * sent, the item is removed from the page and the dialog closes.
 */
class RecommendationsFeedbackReasonsPresenter @Inject constructor(
    private val recommendationInfo: RecommendationInfo,
    private val discoverApi: IDiscoverApi,
    private val toastUtil: ToastUtil,
    private val tracker: DiscoveryContentTracker,
    private val adapter: TwitchAdapter,
    @Named("requestId") private val requestId: String
) : BasePresenter() {

    /**
     * isSelected is worked out again on every bind by comparing the row's category with
     * selectedCategory.
     */
    data class FeedbackReason(
        val category: RecommendationFeedbackCategory,
        @StringRes val reasonResId: Int,
        val isSelected: Boolean = false
    )

    interface Listener {
        fun removeCellViewsFromDiscoverFragment(info: ItemRemovedTrackingInfo)
        fun dismissDialog()
    }

    private var listener: Listener? = null
    private var viewDelegate: RecommendationsFeedbackReasonsViewDelegate? = null
    private var selectedCategory: RecommendationFeedbackCategory? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun attachViewDelegate(viewDelegate: RecommendationsFeedbackReasonsViewDelegate) {
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapter(adapter)
        // A view attached again keeps an earlier choice, because submit starts enabled only if a
        // category was already picked.
        viewDelegate.setSubmitEnabled(selectedCategory != null)
        viewDelegate.setOnCloseClickedListener {
            tracker.recFeedbackClick(DiscoveryContentTracker.ClickStep.CLOSE, recommendationInfo)
            listener?.dismissDialog()
        }
        // A tap with nothing selected does nothing.
        viewDelegate.setOnSubmitClickedListener { selectedCategory?.let { submit(it) } }
        bindReasons()
    }

    private fun bindReasons() {
        // Without an attached view there is no context, so no rows are built and the list keeps
        // its old items.
        val context = viewDelegate?.context ?: return
        // Rebuilds all four rows in REASONS order on every bind and marks at most one as selected.
        // For example, picking OFFENSIVE marks only the third row.
        adapter.setAdapterItems(
            REASONS.map { (category, resId) ->
                FeedbackReasonRecyclerItem(
                    context = context,
                    feedbackReason = FeedbackReason(category, resId, category == selectedCategory)
                ) { reason ->
                    selectedCategory = reason.category
                    viewDelegate?.setSubmitEnabled(true)
                    // Binding again is what moves the selected mark from the old row to the tapped
                    // one.
                    bindReasons()
                }
            }
        )
    }

    private fun submit(category: RecommendationFeedbackCategory) {
        val type = recommendationInfo.type
        // Sends the id mapped to this type, or itemIdentifier when the map has no entry for it.
        val itemId = recommendationInfo.recommendationTypetoItemId[type] ?: recommendationInfo.itemIdentifier
        // Stays off while the request runs, so repeated taps cannot send the feedback again. Only
        // the error path turns it back on.
        viewDelegate?.setSubmitEnabled(false)
        discoverApi.addRecommendationFeedback(
            category,
            type,
            itemId,
            recommendationInfo.trackingInfo?.itemTrackingId ?: "",
            requestId,
            recommendationInfo.trackingInfo?.itemPage ?: ""
        ).asyncSubscribe({ feedbackId ->
            tracker.recFeedbackClick(
                DiscoveryContentTracker.ClickStep.SUBMIT,
                recommendationInfo,
                DiscoveryContentTracker.FeedbackAction.ADD,
                type,
                itemId,
                category
            )
            // Passes on the server's feedbackId together with the type, item id and reason that
            // were sent.
            listener?.removeCellViewsFromDiscoverFragment(ItemRemovedTrackingInfo(feedbackId, type, itemId, category))
            listener?.dismissDialog()
        }, {
            viewDelegate?.setSubmitEnabled(true)
            toastUtil.showToast(R.string.network_error)
        })
    }

    companion object {
        private val REASONS = listOf(
            RecommendationFeedbackCategory.NOT_INTERESTED to R.string.recommendation_feedback_reason_not_interested,
            RecommendationFeedbackCategory.ALREADY_WATCHED to R.string.recommendation_feedback_reason_already_watched,
            RecommendationFeedbackCategory.OFFENSIVE to R.string.recommendation_feedback_reason_offensive,
            RecommendationFeedbackCategory.OTHER to R.string.recommendation_feedback_reason_other
        )
    }
}
