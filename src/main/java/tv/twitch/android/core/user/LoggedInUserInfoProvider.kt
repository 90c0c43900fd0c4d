/*
 * Read-only streams of the logged-in user's state: animated-emote settings, bio, user model and
 * email verification; the bio stream itself may be null.
 */
package tv.twitch.android.core.user

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import tv.twitch.android.models.UserModel

interface LoggedInUserInfoProvider {
    val animatedEmotesEnabledSettingObservable: Observable<Boolean>
    val animatedEmotesSettingsCalloutDismissedObservable: Observable<Boolean?>
    val loggedInUserBio: Flowable<String>?
    val userModel: Single<UserModel>
    val userUpdateIsEmailVerifiedSubject: Observable<Boolean>
}
