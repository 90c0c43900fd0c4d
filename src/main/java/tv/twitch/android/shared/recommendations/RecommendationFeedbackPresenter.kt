/*
 * Drives the feedback flow for a recommended item. A bottom sheet opens from the item's menu, and
 * its not-interested action either prompts a login or opens a reasons screen. The removal chosen
 * there comes back as events on recommendationFeedbackSubject. attachViewDelegate must run first:
 * every use of the two delegates is null-safe, so without them showing, adding or hiding the sheet
 * does nothing. After a removal, showUndoSnackBarAndHidePersistentBanner offers an undo, and how
 * the snackbar ends decides which event is pushed. Banners are hidden while the snackbar is
 * visible and refreshed once it goes away.
 */
package tv.twitch.android.shared.recommendations

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.setupUndoToast
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.core.fetchers.RequestIdHolder
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.discovery.RemoveItemListener
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.RecommendationsRouter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class RecommendationFeedbackPresenter @Inject constructor(
    private val tracker: DiscoveryContentTracker,
    private val recommendationsRouter: RecommendationsRouter,
    private val activity: FragmentActivity,
    private val extraViewContainer: ExtraViewContainer,
    private val requestIdHolder: RequestIdHolder,
    private val twitchAccountManager: TwitchAccountManager,
    private val loginRouter: LoginRouter,
    private val primaryFragmentActivityBannerProvider: PrimaryFragmentActivityBannerProvider,
) : BasePresenter(), BackPressListener {
    /**
     * Every feedback event leaves through this one dispatcher, and subscribers read the events
     * through recommendationFeedbackSubject.
     */
    private val eventDispatcher = EventDispatcher<RecommendationFeedbackEvents>()
    val recommendationFeedbackSubject: Flowable<RecommendationFeedbackEvents>
        get() = eventDispatcher.eventObserver()

    /**
     * Both delegates stay null until attachViewDelegate sets them.
     */
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null
    private var recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate? =
        null

    init {
        registerInternalObjectForLifecycleEvents(primaryFragmentActivityBannerProvider)
    }

    fun attachViewDelegate(bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate, recommendationFeedbackViewDelegate: RecommendationFeedbackBottomSheetViewDelegate) {
        this.bottomSheetBehaviorViewDelegate = bottomSheetBehaviorViewDelegate
        this.recommendationFeedbackViewDelegate = recommendationFeedbackViewDelegate
    }

    override fun onActive() {
        super.onActive()
        // The sheet's content view is added here and removed in onInactive, so it sits in the
        // container only while the presenter is active. If no delegate was attached, null is
        // passed.
        extraViewContainer.addExtraView(bottomSheetBehaviorViewDelegate?.getContentView())
    }

    override fun onInactive() {
        super.onInactive()
        extraViewContainer.removeExtraView(bottomSheetBehaviorViewDelegate?.getContentView())
    }

    /**
     * Returns true only when a sheet delegate is attached and reports that it handled the press;
     * otherwise it returns false.
     */
    override fun onBackPressed() = bottomSheetBehaviorViewDelegate?.handleBackPress() == true

    private fun getRequestId(): String? {
        return requestIdHolder.requestId
    }

    /**
     * The ellipsis click is tracked on each call. The not-interested listener is set again on each
     * call so that it refers to this call's recommendationInfo rather than an earlier item's.
     */
    fun showBottomSheet(recommendationInfo: RecommendationInfo) {
        tracker.recFeedbackClick(DiscoveryContentTracker.ClickStep.ELLIPSIS, recommendationInfo)
        recommendationFeedbackViewDelegate?.let { recommendationFeedbackViewDelegate ->
            recommendationFeedbackViewDelegate.setNotInterestedActionListener {
                // A logged-out user only gets a login prompt: no not-interested click is tracked
                // and the reasons screen is not opened.
                if (!twitchAccountManager.isLoggedIn) {
                    loginRouter.showLoginPromptDialog(activity, LoginSource.RecommendationFeedback)
                    return@setNotInterestedActionListener
                }
                tracker.recFeedbackClick(DiscoveryContentTracker.ClickStep.NOT_INTERESTED, recommendationInfo)
                launchNotInterestedReasonsFragment(recommendationInfo)
            }
            bottomSheetBehaviorViewDelegate?.show(recommendationFeedbackViewDelegate)
        }
    }

    private fun launchNotInterestedReasonsFragment(recommendationInfo: RecommendationInfo) {
        // The sheet is hidden first, and then the reasons screen is opened with the request id
        // held at this moment.
        bottomSheetBehaviorViewDelegate?.hide()

        recommendationsRouter.showRecommendationReasons(
            activity,
            recommendationInfo,
            getRequestId(),
            object : RemoveItemListener {
                // When the reasons screen asks for removal, its tracking info is paired with the
                // recommendation under review in an ImplementRemoveItemEvent.
                override fun onItemRequestedForRemoval(trackingInfo: ItemRemovedTrackingInfo) {
                    eventDispatcher.pushEvent(RecommendationFeedbackEvents.ImplementRemoveItemEvent(trackingInfo, recommendationInfo))
                }
            }
        )
    }

    /**
     * The snackbar text is the recommendation's reason string. The undo action and the dismissal
     * callback both refer to the same itemRemoved, so the caller can either restore that removal
     * or commit it.
     */
    fun showUndoSnackBarAndHidePersistentBanner(
        recommendationInfo: RecommendationInfo,
        itemRemoved: ItemRemoved,
        trackingInfo: ItemRemovedTrackingInfo,
        view: View,
    ) {
        Snackbar.make(view, recommendationInfo.getReasonString(activity), Snackbar.LENGTH_LONG)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Every Snackbar dismissal except a swipe or the undo action commits the
                    // removal to the cache.
                    if (event == DISMISS_EVENT_TIMEOUT ||
                        event == DISMISS_EVENT_MANUAL ||
                        event == DISMISS_EVENT_CONSECUTIVE
                    ) {
                        eventDispatcher.pushEvent(
                            RecommendationFeedbackEvents.RemoveItemFromCache(
                                itemRemoved
                            )
                        )
                    }
                    // Runs on every dismissal, including a swipe and the undo action, so the
                    // banners hidden in onShown are refreshed.
                    primaryFragmentActivityBannerProvider.updateBanner()
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                    primaryFragmentActivityBannerProvider.hideAllBanners()
                }

            })
            .setupUndoToast { undoEventRecommendation(recommendationInfo, itemRemoved, trackingInfo) }
            .show()
    }

    /**
     * Hands the removed item, its recommendation and its tracking info back to subscribers so they
     * can restore the item.
     */
    private fun undoEventRecommendation(
        recommendationInfo: RecommendationInfo,
        itemRemoved: ItemRemoved,
        trackingInfo: ItemRemovedTrackingInfo
    ) {
        eventDispatcher.pushEvent(
            RecommendationFeedbackEvents.UndoRecommendationEvent(
                itemRemoved,
                recommendationInfo,
                trackingInfo
            )
        )
    }
}
