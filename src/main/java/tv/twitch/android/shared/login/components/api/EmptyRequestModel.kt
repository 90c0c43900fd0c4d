/*
 * Request body that carries only a client id; @Keep keeps it through code shrinking.
 */
package tv.twitch.android.shared.login.components.api

import androidx.annotation.Keep

@Keep
data class EmptyRequestModel(
    val clientId: String = "YOUR_CLIENT_ID"
)
