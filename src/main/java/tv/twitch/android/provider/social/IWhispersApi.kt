package tv.twitch.android.provider.social

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperMessagesResponse
import tv.twitch.android.provider.social.model.WhisperPermissionsResponse
import tv.twitch.android.provider.social.model.WhisperSettingsResponse
import tv.twitch.android.provider.social.model.WhisperThreadModel

interface IWhispersApi {
    /**
     * Whether the user may whisper [username] in the thread [threadId], and whether that user may
     * whisper back.
     */
    fun getWhisperPermissions(username: String, threadId: String): Single<WhisperPermissionsResponse>

    fun getWhispersSettings(): Single<WhisperSettingsResponse>

    /**
     * @return the settings as the server holds them after the change.
     */
    fun setBlockWhispersFromStrangers(enabled: Boolean): Single<WhisperSettingsResponse>

    /**
     * A page of at most [limit] of the user's whisper threads, newest first, starting after
     * [cursor] (the first page when null).
     */
    fun getUserWhisperThreads(limit: Int, cursor: String?): Single<UserWhisperThreadsResponse>

    /**
     * Changes the user's settings of the thread [threadId]; a null value leaves that setting as it is.
     */
    fun updateWhisperThread(threadId: String, isArchived: Boolean?, isMuted: Boolean?): Completable

    fun getWhisperThread(threadId: String): Single<WhisperThreadModel>

    /**
     * A page of at most [limit] messages of the thread [threadId], newest first, starting after
     * [cursor] (the newest when null).
     */
    fun getWhisperMessages(threadId: String, cursor: String?, limit: Int): Single<WhisperMessagesResponse>

    /**
     * Completes empty when the whisper was sent, else emits why not.
     */
    fun sendWhisper(recipientUserId: String, message: String): Maybe<SendWhisperError>

    /**
     * Marks the thread [threadId] read up to the message [lastReadMessageId].
     */
    fun markWhisperThreadRead(threadId: String, lastReadMessageId: String): Completable

    /**
     * Ends the time-limited leave of the thread [threadId] (its whitelistedUntil) for whispers to pass.
     */
    fun removeWhisperThreadWhitelist(threadId: String): Completable
}
