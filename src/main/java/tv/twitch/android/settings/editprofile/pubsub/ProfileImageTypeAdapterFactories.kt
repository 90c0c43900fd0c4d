/*
 * Builds a one-element set with a runtime type adapter factory for UserImageUpdatePubSubEvent,
 * which maps the type label user_image_update to UploadImageEvent so Gson can pick that subtype
 * when decoding.
 */
package tv.twitch.android.settings.editprofile.pubsub

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.settings.editprofile.pubsub.model.UserImageUpdatePubSubEvent

class ProfileImageTypeAdapterFactories @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> {
        return setOf(RuntimeTypeAdapterFactory.of(UserImageUpdatePubSubEvent::class.java)
                .registerSubtype(UserImageUpdatePubSubEvent.UploadImageEvent::class.java, "user_image_update")
        )
    }
}
