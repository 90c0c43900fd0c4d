package tv.twitch.android.shared.api.pub

import io.reactivex.Single

/**
 * All eight parameters are non-null; the Single emits Unit, so callers learn only whether the
 * update succeeded.
 */
interface IAmazonIdentityApi {
    /**
     * Send an identity update
     *
     * @param id: String id that is the amazonId in the string form
     * @param subscribed: Boolean has the user consented to receive certain notifications
     * @param email: String emailAddress of the user
     * @param emailVerified: Boolean has the user email been verified
     * @param firstName: String provided first name
     * @param lastName: String provided last name
     * @param displayName: String provided display name
     * @param localeString: String the locale identifier of this user
     */
    fun sendIdentityUpdate(
        id: String,
        subscribed: Boolean,
        email: String,
        emailVerified: Boolean,
        firstName: String,
        lastName: String,
        displayName: String,
        localeString: String
    ): Single<Unit>
}
