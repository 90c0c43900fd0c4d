package tv.twitch.android.provider.social

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.provider.social.model.UserWhisperThreadsResponse
import tv.twitch.android.provider.social.model.WhisperPermissionsResponse
import tv.twitch.android.provider.social.model.WhisperSettingsResponse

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
}
