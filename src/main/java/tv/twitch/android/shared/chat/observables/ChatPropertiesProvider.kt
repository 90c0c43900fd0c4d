/*
 * Publishes chat state for one channel view as four Flowables. Broadcaster info, restriction modes
 * and the viewer's own status come from StateObserver holders, and moderator notices come from an
 * EventDispatcher. The getters only read those holders, and nothing reaches them until
 * subscribeToChatUpdates wires ChatConnectionController and ModerationActionManager streams into
 * them. Every subscription it makes is tied to DisposeOn.VIEW_DETACHED, so updates stop when the
 * view detaches.
 */
package tv.twitch.android.shared.chat.observables

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.models.chat.ChatRestriction
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.models.chat.RestrictionModes
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.moderation.ModerationActionManager
import tv.twitch.android.shared.chat.util.ChatUtil

@FragmentScope
class ChatPropertiesProvider @Inject constructor(
    private val broadcasterObserver: StateObserver<ChatBroadcaster>,
    private val restrictionsObserver: StateObserver<ChatRestriction>,
    private val userInfoObserver: StateObserver<ChatUserStatus>,
    private val modNoticeEvents: EventDispatcher<ChatModNoticeEvents>,
    private val chatConnectionController: ChatConnectionController,
    private val moderationActionManager: ModerationActionManager,
    private val chatUtil: ChatUtil
) : BasePresenter(), IChatPropertiesProvider {

    override fun chatBroadcaster(): Flowable<ChatBroadcaster> {
        return broadcasterObserver.stateObserver()
    }

    override fun chatRestrictions(): Flowable<ChatRestriction> {
        return restrictionsObserver.stateObserver()
    }

    override fun chatUserStatus(): Flowable<ChatUserStatus> {
        return userInfoObserver.stateObserver()
    }

    override fun modNoticeEvents(): Flowable<ChatModNoticeEvents> {
        return modNoticeEvents.eventObserver()
    }

    /**
     * Sets up four subscriptions. The restrictions subscription is derived from the broadcaster
     * stream, so restrictions always follow whichever channel the broadcaster info last reported.
     */
    internal fun subscribeToChatUpdates() {
        val observeBroadcasterInfoFlowable = chatConnectionController.observeBroadcasterInfo()
        asyncSubscribe(observeBroadcasterInfoFlowable, DisposeOn.VIEW_DETACHED) {
            broadcasterObserver.pushState(ChatBroadcaster(it.channelInfo, it.streamType))
        }

        // switchMap drops the restrictions subscription for the previous channel whenever new
        // broadcaster info arrives. Because of this, a late restriction event from an old channel
        // is never pushed under the new channel's id.
        val observeChannelRestrictionsFlowable = observeBroadcasterInfoFlowable.switchMap { setEvent ->

            // Pair the last chat channel info event with each restrictions event of that channel
            chatConnectionController.observeChannelRestrictions(setEvent.channelInfo.id).map { restrictionEvent ->
                setEvent to restrictionEvent
            }
        }
        asyncSubscribe(observeChannelRestrictionsFlowable, DisposeOn.VIEW_DETACHED) {
            // The channel id comes from the broadcaster event paired by switchMap, not from the
            // restriction event itself.
            restrictionsObserver.pushState(
                ChatRestriction(
                    it.first.channelInfo.id, // Creates a lighter object for storage that won't hold reference to everything associated with the event
                    RestrictionModes(
                        it.second.restrictions.followersDuration,
                        it.second.restrictions.verifiedOnly,
                        it.second.restrictions.subscribersOnly,
                        it.second.restrictions.emoteOnly,
                        it.second.restrictions.slowModeDuration
                    )
                )
            )
        }

        // ofType keeps only ViewerInfoUpdatedEvent; every other channel update type is ignored
        // here.
        val observeChannelUpdatesFlowable = chatConnectionController.observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java)
        // ChatUtil derives the moderator and broadcaster flags from the viewer's userInfo at push
        // time, so the pushed ChatUserStatus holds plain values rather than the userInfo.
        asyncSubscribe(observeChannelUpdatesFlowable, DisposeOn.VIEW_DETACHED) { event ->
            userInfoObserver.pushState(
                ChatUserStatus(
                    event.userInfo.displayName,
                    chatUtil.isMod(event.userInfo),
                    chatUtil.isBroadcaster(event.userInfo)
                )
            )
        }

        // Mod notices are forwarded unchanged as events, unlike the other three streams, which
        // push state.
        asyncSubscribe(moderationActionManager.observeModNoticeEvents(), DisposeOn.VIEW_DETACHED) { event ->
            modNoticeEvents.pushEvent(event)
        }
    }
}
