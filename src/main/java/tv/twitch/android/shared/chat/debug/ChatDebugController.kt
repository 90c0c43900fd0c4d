/*
 * Produces fake chat notices for debugging. Each send method asks ChatDebugApi for real user or
 * channel data. Once a result arrives, it builds the notice object with placeholder message text
 * and the current time. It then wraps the notice in a ChatNoticeEvent and a
 * ChatDebugEvent.ChatNotice and emits it on debugEventSubject. Listeners must already be
 * subscribed to the subject, because a PublishSubject does not replay earlier events.
 */
package tv.twitch.android.shared.chat.debug

import android.annotation.SuppressLint

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import tv.twitch.UserInfo
import tv.twitch.android.models.debug.IDebugEvent
import tv.twitch.android.provider.chat.ChatDebugApi
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.shared.chat.ChatDebugEvent
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatRaidNotice
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatSubscriptionNoticePlan
import tv.twitch.chat.ChatSubscriptionNoticeType
import tv.twitch.chat.ChatTextToken

class ChatDebugController @Inject constructor(
    private val chatDebugApi: ChatDebugApi
) {
    /**
     * This subject has no initial value and keeps no history. A subscriber receives only the
     * notices emitted after it subscribes.
     */
    val debugEventSubject = PublishSubject.create<IDebugEvent>()

    @SuppressLint("CheckResult")
    fun sendFirstTimeChatter(channelName: String, firstTimeUserLogin: String) {
        // The notice is built and emitted only inside the result callback. Nothing is pushed to
        // the subject until the API call delivers a value.
        chatDebugApi.getDebugFirstTimeChatter(channelName, firstTimeUserLogin)
            .async()
            .safeSubscribe { debugFistTimeChatter ->
                val channelId = debugFistTimeChatter.channelId
                val firstTimeChatterId = debugFistTimeChatter.firstTimeChatterId
                val firstTimeChatterNotice = ChatFirstTimeChatterNotice().apply {
                    userMessage = ChatMessageInfo().apply {
                        badges = arrayOf()
                        displayName = debugFistTimeChatter.firstTimeChatterDisplayName
                        // The timestamp is converted from milliseconds to whole seconds. For
                        // example, 1_700_000_000_123 ms / 1000 gives 1_700_000_000, which fits in
                        // an Int.
                        timestamp = (System.currentTimeMillis() / 1000).toInt()
                        tokens = arrayOf(ChatTextToken().apply { text = "This is a fake first time chatter message." })
                        userId = debugFistTimeChatter.firstTimeChatterId
                        userName = debugFistTimeChatter.firstTimeChatterLogin
                    }
                }
                val debugEvent = ChatNoticeEvent.FirstTimeChatterNoticeEvent(channelId, firstTimeChatterId, firstTimeChatterNotice)
                debugEventSubject.onNext(ChatDebugEvent.ChatNotice(debugEvent))
            }
    }

    @SuppressLint("CheckResult")
    fun sendRaid(raidingUserLogin: String, viewerCount: Int) {
        chatDebugApi.getDebugRaider(raidingUserLogin)
            .async()
            .safeSubscribe { debugRaider ->
                val channelId = debugRaider.id
                val chatRaidNotice = ChatRaidNotice().apply {
                    // When the API returns no profile image URL, the notice receives an empty
                    // string instead of null.
                    profileImageUrl = debugRaider.profileImageURL ?: ""
                    raidingUserInfo = UserInfo().apply {
                        displayName = debugRaider.displayName
                        userName = debugRaider.login
                    }
                    this.viewerCount = viewerCount
                }
                val debugEvent = ChatNoticeEvent.RaidNoticeEvent(channelId, chatRaidNotice)
                debugEventSubject.onNext(ChatDebugEvent.ChatNotice(debugEvent))
            }
    }

    @SuppressLint("CheckResult")
    fun sendSubNotice(channelName: String, userLogin: String, streakMonthCount: Int, cumulativeMonthCount: Int, plan: ChatSubscriptionNoticePlan) {
        chatDebugApi.getDebugSubNotice(channelName, userLogin)
            .async()
            .safeSubscribe { debugSubNotice ->
                val channelId = debugSubNotice.channelId
                // The sender label falls back in order: display name, then login, then the numeric
                // user id as text. For example, with a null display name and the login "abc", the
                // label is "abc".
                val senderName = debugSubNotice.senderDisplayName ?: debugSubNotice.senderLogin ?: debugSubNotice.senderUserId.toString()
                val subNotice = ChatSubscriptionNotice().apply {
                    this.plan = plan
                    // The streak is flagged for display only when streakMonthCount is positive. A
                    // streak of 0 leaves only the cumulative count set.
                    shouldShowSubStreak = streakMonthCount > 0
                    subCumulativeMonthCount = cumulativeMonthCount
                    subStreakMonthCount = streakMonthCount
                    // Every notice this method builds is a plain Sub, whatever plan is passed in.
                    type = ChatSubscriptionNoticeType.Sub
                    userMessage = ChatMessageInfo().apply {
                        badges = arrayOf()
                        displayName = debugSubNotice.senderDisplayName
                        timestamp = (System.currentTimeMillis() / 1000).toInt()
                        tokens = arrayOf(ChatTextToken().apply { text = "This is a fake sub message." })
                        userId = debugSubNotice.senderUserId
                        userName = debugSubNotice.senderLogin
                    }
                }
                val debugEvent = ChatNoticeEvent.SubscriptionNoticeEvent(channelId, senderName, subNotice)
                debugEventSubject.onNext(ChatDebugEvent.ChatNotice(debugEvent))
            }
    }
}
