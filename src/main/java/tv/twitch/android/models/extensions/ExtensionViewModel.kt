/*
 * Carries the channel, user, auth token and extension state needed to show an extension. The base
 * properties are transient, so Gson skips them by default; the legacy subclass re-exposes some of
 * them under snake_case JSON keys.
 */
package tv.twitch.android.models.extensions

import com.google.gson.annotations.SerializedName

open class ExtensionViewModel(
        @Transient open val channelId: Int,
        @Transient open val userId: Int,
        @Transient open val authToken: String,
        @Transient open val extension: ExtensionModel,
        @Transient open val isReleasedExtension: Boolean,
        @Transient open val isActive: Boolean
) {
    /**
     * Gson serializes only the non-transient fields here: the four SerializedName properties and
     * the three private legacy copies below. The extension fields stay transient.
     */
    class LegacyExtensionViewModel(
            channelId: Int,
            userId: Int,
            @SerializedName("extension")
            val extensionProperties: Map<String, Any?>,
            @SerializedName("anchor")
            val anchor: String,
            @SerializedName("token")
            val extensionToken: String,
            authToken: String,
            @SerializedName("configuration")
            val configuration: Map<String, Any?>,
            @SerializedName("abilities")
            val abilities: Map<String, Any?>,
            @Transient override val extension: ExtensionModel,
            @Transient override val isReleasedExtension: Boolean,
            @Transient override val isActive: Boolean
    ) : ExtensionViewModel(channelId, userId, authToken, extension, isReleasedExtension, isActive) {
        /**
         * Each copy keeps the constructor value in a non-transient field so it serializes as
         * channel_id, user_id or auth_token. The overriding getter reads the copy, which holds the
         * same value passed to the base constructor.
         */
        @SerializedName("channel_id")
        private val legacyChannelId = channelId
        override val channelId
            get() = legacyChannelId

        @SerializedName("user_id")
        private val legacyUserId = userId
        override val userId
            get() = legacyUserId

        @SerializedName("auth_token")
        private val legacyAuthToken = authToken
        override val authToken
            get() = legacyAuthToken

    }
}
