/*
 * Singleton front end for the debug tools. It forwards the error-mutation request to DebugApi and
 * the chat notice triggers to ChatDebugController. It also serves as the DebugEventProvider,
 * publishing a single stream that merges its own event subject with the chat controller's.
 */
package tv.twitch.android.feature.viewer.main.debug

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.models.debug.DebugEventProvider
import tv.twitch.android.models.debug.IDebugEvent
import tv.twitch.android.shared.api.pub.debug.DebugApi
import tv.twitch.android.shared.chat.debug.ChatDebugController
import tv.twitch.android.util.flow
import tv.twitch.chat.ChatSubscriptionNoticePlan

/**
 * API's relevant for interacting with the debug tools.
 */
@Singleton
class DebugController @Inject constructor(
    private val debugApi: DebugApi,
    private val chatDebugController: ChatDebugController
) : DebugEventProvider {

    /**
     * PublishSubject replays nothing, so subscribers see only events emitted after they subscribe.
     */
    private val debugEventSubject = PublishSubject.create<IDebugEvent>()

    /**
     * Returns the API's Single as it is; errors from the mutation reach the caller's subscriber.
     */
    fun sendErroneousGqlMutation(): Single<Unit> {
        return debugApi.sendErroneousGqlMutation()
    }

    fun sendFirstTimeChatter(channelName: String, firstTimeUserLogin: String) {
        chatDebugController.sendFirstTimeChatter(channelName, firstTimeUserLogin)
    }

    fun sendRaid(raidingUserLogin: String, viewers: Int) {
        chatDebugController.sendRaid(raidingUserLogin, viewers)
    }

    fun sendSubNotice(channelName: String, userLogin: String, months: Int, streak: Int, plan: ChatSubscriptionNoticePlan) {
        chatDebugController.sendSubNotice(channelName, userLogin, months, streak, plan)
    }

    /**
     * merge interleaves events from both sources in arrival order and completes only after both
     * complete; flow() then turns the result into the Flowable the interface requires.
     */
    override fun observeDebugEvents(): Flowable<IDebugEvent> {
        return debugEventSubject
            .mergeWith(chatDebugController.debugEventSubject)
            .flow()
    }
}
