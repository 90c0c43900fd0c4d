/*
 * A parcelable that carries a localized ineligibility message and the URLs that become tappable
 * links inside it.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GameBroadcastStreamIneligibilityModel(
    val localizedMessage: String,
    val links: List<String>
) : Parcelable
