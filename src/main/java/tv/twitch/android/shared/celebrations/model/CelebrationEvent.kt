/*
 * Models celebration events as a sealed hierarchy whose one subtype reads its container from a
 * JSON key named data.
 */
package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class CelebrationEvent(open val container: CelebrationContainer) {

    @Keep
    data class CelebrationInitializedEvent(@SerializedName("data") override val container: CelebrationContainer) : CelebrationEvent(container)
}
