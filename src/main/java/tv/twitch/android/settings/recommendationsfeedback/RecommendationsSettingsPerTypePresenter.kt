/*
 * Shows a paged list of the user's recommendation feedback entries for one feedback type and lets
 * each entry be deleted. A refresh through updateSettingModels resets the fetcher and loads the
 * first page, and scrolling to the bottom fetches the next page. Both paths pass their results to
 * onSuccess, which appends menu rows and rebinds the adapter. Each row's delete callback calls the
 * discovery API and removes the row once the call succeeds. consumedFeedbackIdSet holds the ids
 * being or already deleted, so a repeated delete is dropped, and it is emptied on every refresh.
 */
package tv.twitch.android.settings.recommendationsfeedback

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Consumer
import javax.inject.Inject
import tv.twitch.android.core.adapters.ScrolledBackListener
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.RecommendationModel
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker
import tv.twitch.android.shared.recommendations.ui.menus.RecommendationMenuModel
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.menus.MenuViewDelegate
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.core.MenuModel
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.ToastUtil

class RecommendationsSettingsPerTypePresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val recommendationsFeedbackFetcher: RecommendationsFeedbackFetcher,
    private val discoveryApi: IDiscoverApi,
    private val recommendationType: RecommendationFeedbackType,
    private val toastUtil: ToastUtil,
    private val discoveryContentTracker: DiscoveryContentTracker
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * Both controllers are null because rows act only through their own delete callback.
     */
    override val prefController: SettingsPreferencesController? get() = null
    override val navController: SettingsNavigationController? get() = null

    /**
     * Ids are added before the delete request starts and removed only if it fails, so an id stays
     * here after a successful delete until the next refresh.
     */
    private val consumedFeedbackIdSet = mutableSetOf<String>()

    init {
        adapterBinder.adapter.setScrolledBackListener(object : ScrolledBackListener {
            override fun onScrolledToBottom() {
                // Pages fetched here are appended to the current rows, so this depends on
                // updateSettingModels having cleared them for the first page.
                recommendationsFeedbackFetcher.fetchMore().subscribe(
                    Consumer<List<RecommendationModel>> { onSuccess(it) },
                    Consumer<Throwable> { onError(it) }
                ).autoDispose()
            }


            override fun onScrolledBack() {
            }

        })
    }

    override val toolbarTitle: String get() {
        // CATEGORY, CHANNEL and VOD get their own titles, and any other type falls back to the
        // generic recommendations title.
        return activity.getString(
            when (recommendationType) {
                RecommendationFeedbackType.CATEGORY -> R.string.categories
                RecommendationFeedbackType.CHANNEL -> R.string.channels
                RecommendationFeedbackType.VOD -> R.string.videos
                else -> R.string.recommendations
            }
        )
    }

    override fun attachViewDelegate(viewDelegate: MenuViewDelegate) {
        super.attachViewDelegate(viewDelegate)

        // The empty-state text depends on the type, so it is set whenever a view is attached.
        viewDelegate.updateNoContentConfig(NoContentConfig(title = getNoContentConfigText(), gravity = 1))
    }

    override fun updateSettingModels() {
        // The guard set and the fetcher are both reset before the first page is requested, so
        // paging restarts and earlier deletions no longer block any id.
        consumedFeedbackIdSet.clear()
        recommendationsFeedbackFetcher.reset()
        recommendationsFeedbackFetcher.fetchInitial()
            .doOnSubscribe {
                // Old rows are cleared only when the request is subscribed, so they are dropped at
                // the moment the new load begins.
                settingModels.clear()
                showProgress()
            }
            .doFinally { hideProgress() }
            .doOnSuccess { viewDelegate?.setNoResultsVisible(it.isEmpty()) }
            .doOnError { viewDelegate?.setNoResultsVisible(true) }
            .subscribe(::onSuccess) { onError(it) }
            .autoDispose()
    }

    override fun bindSettings() {
        adapterBinder.bindModels(settingModels, mSettingActionListener)
    }

    private fun getNoContentConfigText(): String {
        return activity.getString(
            when (recommendationType) {
                RecommendationFeedbackType.CATEGORY -> R.string.feedback_recommendation_category_empty
                RecommendationFeedbackType.CHANNEL -> R.string.feedback_recommendation_channel_empty
                RecommendationFeedbackType.VOD -> R.string.feedback_recommendation_video_empty
                else -> R.string.content_list_empty
            }
        )
    }

    private fun onSuccess(recommendationModelList: List<RecommendationModel>) {
        // Rows are appended rather than replaced, so the same method serves both the first page
        // and later pages.
        settingModels.addAll(recommendationModelList.map {
            RecommendationMenuModel(
                imageUrl = it.imageUrl,
                title = it.title,
                subTitle = it.subTitleResId,
                feedbackId = it.feedbackId,
                itemId = it.itemId,
                deleteCallback = this::deleteRecommendationItem
            )
        })
        bindSettings()
    }

    private fun onError(throwable: Throwable) {
        // Failures are logged and shown as a generic toast, and the current rows stay as they are.
        Logger.e(
            LogTag.RECOMMENDATIONS_SETTINGS_PER_TYPE_PRESENTER,
            throwable.message
        )

        toastUtil.showToast(R.string.something_went_wrong)
    }

    @VisibleForTesting
    internal fun deleteRecommendationItem(item: MenuModel) {
        // Items of any other menu type are ignored.
        val recommendationMenuItem = item as? RecommendationMenuModel ?: return
        val feedbackId = recommendationMenuItem.feedbackId
        // A second tap on the same row, made while its request is still running or after it has
        // succeeded, ends here.
        if (feedbackId in consumedFeedbackIdSet) {
            return
        }

        // The id is marked before the request starts, so a repeat tap during the call does not
        // send a second delete.
        consumedFeedbackIdSet.add(feedbackId)
        discoveryContentTracker.recFeedbackSettingsDelete(recommendationMenuItem.itemId)

        // Update model when the deletion API call succeeds
        discoveryApi.deleteRecommendationFeedback(feedbackId).asyncSubscribe(
            {
                // The row leaves the list only after the server confirms the delete.
                settingModels.remove(item)
                bindSettings()
            },
            {
                // Removing the id on failure lets the user try the delete again.
                consumedFeedbackIdSet.remove(feedbackId)
                onError(it)
            }
        )
    }
}
