/*
 * Each broadcaster-info event starts a rules fetch for that channel. The result becomes
 * rulesModel, and the presenter then watches for an approved unban through a one-off API check and
 * a pub-sub stream. The view delegate is captured when the factory inflates it, and the bottom
 * sheet comes from attachBottomSheet. showChatRules does nothing until both exist and a model has
 * loaded. Accepting the rules stores the acceptance, acknowledges any approved unban, and closes
 * the sheet. Listeners hear ChatRulesEvent for each show or close, and unbanAcknowledgedObserver
 * after an acknowledgement succeeds.
 */
package tv.twitch.android.shared.chat.chatrules

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatRulesModel
import tv.twitch.android.models.unbanrequests.ApprovedUnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequestStatus
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.android.provider.chat.UnbanRequestApi
import tv.twitch.android.shared.chat.banned.UnbanRequestPubSubClient
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

/**
 * The channel's chat rules: loaded for each channel chat joins, shown in a bottom sheet until the
 * viewer accepts them (once per account and channel), and shown again with the moderator's note
 * when an unban request of the viewer was approved; accepting then acknowledges the unban.
 */
class ChatRulesPresenter @Inject constructor(
    private val activity: FragmentActivity,
    chatConnectionController: ChatConnectionController,
    private val chatInfoApi: ChatInfoApi,
    private val unbanRequestApi: UnbanRequestApi,
    private val unbanRequestPubSubClient: UnbanRequestPubSubClient,
    private val chatRulesPreferencesHelper: ChatRulesPreferencesHelper,
    private val viewFactory: ChatRulesViewDelegateFactory
) : BasePresenter() {

    /**
     * Pushed by showChatRules and by hide. A back press that closes the sheet also sends
     * ChatRulesDismissed.
     */
    sealed class ChatRulesEvent {
        object ChatRulesShown : ChatRulesEvent()
        object ChatRulesDismissed : ChatRulesEvent()
    }

    private val eventDispatcher = EventDispatcher<ChatRulesEvent>()
    private val unbanAcknowledgedDispatcher = EventDispatcher<Unit>()
    /**
     * Stays null until attachBottomSheet is called; showChatRules returns early without it.
     */
    private var bottomSheet: BottomSheetBehaviorViewDelegate? = null
    /**
     * Null while rules load or after a failed fetch, which makes shouldShowChatRules false.
     */
    private var rulesModel: ChatRulesModel? = null
    /**
     * The channel of the newest fetch. It is compared by identity to drop responses that arrive
     * late.
     */
    private var loadingChannel: ChannelInfo? = null
    private var viewDelegate: ChatRulesViewDelegate? = null

    init {
        // Only an Inflated state updates viewDelegate. showChatRules reads the field right after
        // inflate, so the sheet opens only once this handler has run.
        viewFactory.stateObserver().directSubscribe(DisposeOn.DESTROY) { state ->
            if (state is ViewDelegateFactory.ViewAttachState.Inflated) {
                viewDelegate = state.viewDelegate
                state.viewDelegate.eventObserver().directSubscribe(DisposeOn.DESTROY) { onRulesAccepted(it) }
            }
        }
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo(), DisposeOn.DESTROY) { event ->
            loadRules(event.channelInfo)
        }
    }

    private fun loadRules(channelInfo: ChannelInfo) {
        // Cleared first so the previous channel's rules are never shown for the new one.
        rulesModel = null
        loadingChannel = channelInfo
        chatInfoApi.getChatRules(channelInfo.name).asyncSubscribe({ model ->
            if (loadingChannel !== channelInfo) return@asyncSubscribe
            rulesModel = model
            checkForApprovedUnbanRequest(model)
            // Only APPROVED updates matter here. The subscription lasts until destroy, even after
            // the channel changes; the identity check in onUnbanRequestApproved keeps old channels
            // from showing.
            unbanRequestPubSubClient.subscribeToUserForChannel(model.id)
                .filter { it.container.status == UnbanRequestStatus.APPROVED }
                .asyncSubscribe(DisposeOn.DESTROY) {
                    onUnbanRequestApproved(model, ApprovedUnbanRequest(it.container.requestId, it.container.resolverMessage))
                }
        }, {
            // Without rules there is nothing to accept; chat works as if they were accepted.
        }, DisposeOn.DESTROY)
    }

    private fun checkForApprovedUnbanRequest(model: ChatRulesModel) {
        // A failed check is ignored, and an empty result leaves the model unchanged.
        unbanRequestApi.checkForApprovedUnbanRequest(model.id)
            .asyncSubscribe({ approved ->
                approved.get()?.let { onUnbanRequestApproved(model, it) }
            }, {}, DisposeOn.DESTROY)
    }

    private fun onUnbanRequestApproved(model: ChatRulesModel, approvedUnbanRequest: ApprovedUnbanRequest) {
        // Set on the model even if it is no longer the current one, but only the current model
        // opens the sheet.
        model.approvedUnbanRequest = approvedUnbanRequest
        if (rulesModel === model) {
            showChatRules()
        }
    }

    fun attachBottomSheet(bottomSheet: BottomSheetBehaviorViewDelegate) {
        this.bottomSheet = bottomSheet
    }

    fun eventObserver(): Flowable<ChatRulesEvent> = eventDispatcher.eventObserver()

    /**
     * Emits when the viewer accepted the rules of a channel whose unban request was approved.
     */
    fun unbanAcknowledgedObserver(): Flowable<Unit> = unbanAcknowledgedDispatcher.eventObserver()

    /**
     * True while the channel's rules are loaded and not yet accepted, or an approved unban is
     * waiting to be acknowledged.
     */
    fun shouldShowChatRules(): Boolean {
        // Example: no approved unban and an empty rules list gives false, whatever the stored
        // preference says.
        val model = rulesModel ?: return false
        return model.approvedUnbanRequest != null ||
            (model.rules.isNotEmpty() && chatRulesPreferencesHelper.shouldShowChatRules(model.id))
    }

    fun showChatRules() {
        val model = rulesModel ?: return
        val bottomSheet = bottomSheet ?: return
        // Inflates only once; after that the same delegate is rendered with the current model each
        // time.
        if (viewDelegate == null) {
            viewFactory.inflate()
        }
        val viewDelegate = viewDelegate ?: return
        viewDelegate.render(ChatRulesViewDelegate.State(model))
        bottomSheet.show(viewDelegate)
        eventDispatcher.pushEvent(ChatRulesEvent.ChatRulesShown)
    }

    private fun onRulesAccepted(event: ChatRulesViewDelegate.RulesAccepted) {
        // Saved before the acknowledgement, so the rules count as accepted even if that call
        // fails.
        chatRulesPreferencesHelper.setHasAcceptedChatRules(event.channelId, true)
        event.unbanRequestId?.let { requestId ->
            rulesModel?.approvedUnbanRequest = null
            unbanRequestApi.acknowledgeUnbanRequest(requestId)
                .asyncSubscribe({ unbanAcknowledgedDispatcher.pushEvent(Unit) }, {}, DisposeOn.DESTROY)
        }
        // Closes the sheet whether or not an unban was acknowledged.
        hide()
    }

    private fun hide() {
        bottomSheet?.hide()
        // Sent even if no bottom sheet was attached.
        eventDispatcher.pushEvent(ChatRulesEvent.ChatRulesDismissed)
    }

    fun onBackPressed(): Boolean {
        val viewDelegate = viewDelegate ?: return false
        // Consumes the back press only while the sheet is showing this presenter's view.
        return if (bottomSheet?.isShowingView(viewDelegate) == true) {
            hide()
            true
        } else {
            false
        }
    }
}
