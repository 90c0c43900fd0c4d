/*
 * Supplies the Gson factory that maps unban request pub-sub messages whose "type" is
 * "update_unban_request" to RequestUpdatedType, a subclass of UnbanRequestUpdatedResponse.
 */
package tv.twitch.android.api.typeadapterfactory

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.models.unbanrequests.UnbanRequestUpdatedResponse

class UnbanRequestTypeAdapterFactory @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> = setOf(
        RuntimeTypeAdapterFactory
            .of(UnbanRequestUpdatedResponse::class.java, "type")
            .registerSubtype(
                UnbanRequestUpdatedResponse.RequestUpdatedType::class.java,
                "update_unban_request"
            )
    )

    companion object {
    }
}
