/*
 * Fetches a resub anniversary notification for the current channel and shows it as a pinned
 * community highlight. A channel change from the chat connection resets the channel id, removes
 * any shown highlight and forces a new fetch. Fetch results go into a BehaviorSubject that
 * attachViewDelegate observes to bind the view and push add or remove highlight events. A fetch
 * only starts once attachViewDelegate has supplied a view delegate with the compose bar shown,
 * while the presenter is active and the feature flag is on. Calls that arrive before that do
 * nothing until onActive or a channel change.
 */
package tv.twitch.android.shared.chat.pinnedchatmessage.resub

import android.content.Context
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.ResubNotification
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.network.repeatWithInterval
import tv.twitch.android.provider.chat.ResubNotificationApi
import tv.twitch.android.shared.chat.R as pin_R
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegate
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.util.Optional
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

class ResubNotificationPinnedMessagePresenter @Inject constructor(
    private val context: Context,
    chatConnectionController: ChatConnectionController,
    private val resubNotificationApi: ResubNotificationApi,
    @Named("ShouldShowResubNotificationPinnedMessage")
    private val shouldShowResubNotificationPinnedMessage: Boolean,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val debugPreferences: CommerceDebugSharedPreferenceFile,
    private val buildConfigUtil: BuildConfigUtil
) : BasePresenter() {
    /**
     * Receives action button clicks on the pinned message, together with the notification that was
     * bound.
     */
    var listener: ResubNotificationPinnedMessageListener? = null
    private var transitionView: View? = null
    private var channelId: Int? = null
    internal val activeChannelId: Int?
        get() = channelId
    private var viewDelegate: PinnedChatMessageViewDelegate? = null
    private var shouldShowComposeBar: Boolean? = null
    private var resubNotificationEventsDisposable: Disposable? by AutoDisposeProperty()

    /**
     * Non-null while a fetch is in flight. A non-forced refresh returns early in that case, and
     * doFinally clears the field when the fetch ends.
     */
    private var fetchResubNotificationDisposable: Disposable? = null
    /**
     * Replays the latest fetch result, so a subscriber added in attachViewDelegate after a fetch
     * has finished still gets it; an empty Optional means there is no notification.
     */
    internal var resubNotificationOptionalSubject = BehaviorSubject.create<Optional<ResubNotification>>()
        private set

    init {
        chatConnectionController
            .observeBroadcasterInfo()
            .asyncSubscribe { event ->
                setChannelInfo(event.channelInfo)
            }
    }

    fun attachViewDelegate(
        viewDelegate: PinnedChatMessageViewDelegate,
        shouldShowComposeBar: Boolean,
        transitionView: View?
    ) {
        this.viewDelegate = viewDelegate
        this.shouldShowComposeBar = shouldShowComposeBar
        this.transitionView = transitionView

        resubNotificationOptionalSubject
            .distinctUntilChanged()
            .asyncSubscribe { resubNotification ->
                if (resubNotification.get() != null) {
                    bindResubNotificationToViewDelegate(resubNotification.get()!!, viewDelegate)
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.AddCommunityHighlight(
                            CommunityHighlightViewModel(
                                resubNotification.get()!!.token,
                                CommunityHighlightType.ResubAnniversary,
                                viewDelegate,
                            )
                        )
                    )
                } else {
                    removeNotification()
                }
            }

        // Runs after the fields above are set, because refreshResubNotification requires a view
        // delegate and the compose bar flag.
        refreshResubNotification()
    }

    fun clearResubNotificationPinnedMessage() {
        // The delayed transition runs only when a transition view was attached; the removal
        // happens either way.
        transitionView?.let {
            TransitionHelper.beginDelayedTransition(
                it,
                pin_R.string.transition_pinned_message_clear_resub,
            )
        }
        removeNotification()
    }

    override fun onActive() {
        super.onActive()

        refreshResubNotification()
    }

    private fun setChannelInfo(channelInfo: ChannelInfo) {
        // Repeated broadcaster info for the same channel id is ignored, so only a first or a
        // different channel clears the highlight and restarts the fetch.
        if (channelId == null || channelId != channelInfo.id) {
            channelId = channelInfo.id

            removeNotification()
            refreshResubNotification(forceRefresh = true)
        }
    }

    private fun refreshResubNotification(forceRefresh: Boolean = false) {
        // A forced refresh cancels the in-flight fetch for the old channel before starting one for
        // the new channel.
        if (forceRefresh) {
            fetchResubNotificationDisposable?.dispose()
            fetchResubNotificationDisposable = null
        } else if (fetchResubNotificationDisposable != null) {
            return
        }

        // Copies the mutable fields to locals so the null checks hold for the fetch below.
        val tempChannelId = channelId
        val tempViewDelegate = viewDelegate
        if (shouldShowComposeBar == true &&
            shouldShowResubNotificationPinnedMessage &&
            tempChannelId != null &&
            tempViewDelegate != null &&
            isActive()
        ) {
            val fetchResubNotification = resubNotificationApi
                .fetchResubNotification(tempChannelId, shouldShowFakeResub()).toObservable()

            // The fetch is repeated through repeatWithInterval with 2 and 3000 ms, and takeUntil
            // completes the stream at the first non-empty result. Every result, empty ones
            // included, is pushed to the subject.
            fetchResubNotification.repeatWithInterval(2, 3000L)
                .takeUntil { it.get() != null }
                .async()
                .doFinally { fetchResubNotificationDisposable = null }
                .safeSubscribe { response ->
                    resubNotificationOptionalSubject.onNext(response)
                }.also { fetchResubNotificationDisposable = it }
                .autoDispose()
        }
    }

    private fun bindResubNotificationToViewDelegate(
        resubNotification: ResubNotification,
        viewDelegate: PinnedChatMessageViewDelegate
    ) {
        val title = context.getString(R.string.resub_notification_title)
        // A positive month count picks the plural string and fills it in; for example, 3 gives the
        // plural form for 3 formatted with 3. Zero or less uses the zero-months text.
        val subtitle = if (resubNotification.monthCount > 0) {
            context.resources.getQuantityString(
                R.plurals.resub_notification_pinned_subtitle_nonzero_months,
                resubNotification.monthCount,
                resubNotification.monthCount
            )
        } else {
            context.getString(R.string.resub_notification_pinned_subtitle_zero_months)
        }

        viewDelegate.render(
            PinnedChatMessageViewDelegate.State.Visible(
                title = title,
                subtitle = subtitle
            )
        )

        // Only the latest bind handles clicks, so an earlier notification or view delegate does
        // not.
        resubNotificationEventsDisposable = viewDelegate.eventObserver().safeSubscribe { event ->
            if (event is PinnedChatMessageViewDelegate.Event.ActionButtonClicked) {
                handleResubNotificationPinnedMessageAction(resubNotification)
            } else if (event is PinnedChatMessageViewDelegate.Event.CloseButtonClicked) {
                removeNotification()
            }
        }
    }

    /**
     * Removes by highlight type only, so whichever resub highlight is shown goes away regardless
     * of its token.
     */
    private fun removeNotification() {
        communityHighlightUpdater.pushEvent(
            CommunityHighlightUpdate.RemoveCommunityHighlight(
                CommunityHighlightType.ResubAnniversary
            )
        )
    }

    private fun handleResubNotificationPinnedMessageAction(resubNotification: ResubNotification) {
        listener?.onResubPinnedMessageClicked(resubNotification)
    }

    private fun shouldShowFakeResub(): Boolean {
        // Fake resub data is requested only when the debug build config and the debug preference
        // are both enabled.
        return buildConfigUtil.isDebugConfigEnabled() &&
                debugPreferences.isFakeResubAnniversaryEnabled
    }

    companion object
}
