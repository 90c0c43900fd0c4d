package tv.twitch.android.models.extensions

import androidx.annotation.Keep

/**
 * Represents an entry in the "tokens" array when fetching installed extensions
 *
 * @property extensionId the id of the extension
 * @property token the token of the extension
 */
@Keep
data class ExtensionTokenModel(
        val extensionId: String,
        val token: String
)
