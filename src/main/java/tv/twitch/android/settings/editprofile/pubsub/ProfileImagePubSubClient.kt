/*
 * Turns pushed profile-image upload results for the logged-in user into a stream of Unit signals,
 * one for each successful upload. It subscribes through the pubsub controller to the
 * user-image-update topic keyed by the current user id and keeps only upload events. Events for
 * another user are dropped. Each status string is mapped to an enum: success emits, and any other
 * status is logged and swallowed. With nobody logged in, the stream completes at once without
 * subscribing.
 */
package tv.twitch.android.settings.editprofile.pubsub

import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.settings.editprofile.pubsub.model.ImageUploadStatus
import tv.twitch.android.settings.editprofile.pubsub.model.UserImageUpdatePubSubEvent
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class ProfileImagePubSubClient @Inject constructor(private val pubsubController: PubSubController,
                                                   private val twitchAccountManager: TwitchAccountManager) {
    fun channelImageUpdates(): Flowable<Unit> {
        return if (twitchAccountManager.isLoggedIn) {
            pubsubController.subscribeToTopic(PubSubTopic.USER_IMAGE_UPDATE.forId(twitchAccountManager.userId), UserImageUpdatePubSubEvent::class.java)
                    .ofType(UserImageUpdatePubSubEvent.UploadImageEvent::class.java)
                    .switchMapMaybe { event ->
                        if (event.userId != twitchAccountManager.userId.toString()) {
                            // The account id is compared in string form because the event carries
                            // it as text; a mismatch produces no item and no error.
                            Maybe.empty()
                        } else {
                            val imageUploadStatus = ImageUploadStatus.fromStr(event.status)
                            when(imageUploadStatus) {
                                ImageUploadStatus.Success -> Maybe.just(Unit)
                                else -> {
                                    // Unrecognised status strings reach here as Unknown, so the
                                    // log shows Unknown rather than the raw server value.
                                    Logger.e(LogTag.PROFILE_IMAGE_UPLOAD, imageUploadStatus.value)
                                    Maybe.empty()
                                }
                            }
                        }
                    }
        } else Flowable.empty()
    }
}
