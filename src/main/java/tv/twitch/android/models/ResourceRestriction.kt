/*
 * A Parcelable restriction on a resource, made of an optional type plus a list of options;
 * Parcelize generates the parceling code.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ResourceRestriction (
    val type: Type?,
    val options: List<Option>): Parcelable {
	/**
	 * Keep preserves the enum names under shrinking; UNKNOWN is a real value, distinct from a null
	 * type.
	 */
	@Keep
    enum class Type {
        UNKNOWN,
        SUB_ONLY_LIVE,
        ALL_ACCESS_PASS,
    }
	@Keep
    enum class Option {
        ALLOW_CHANNEL_VIP,
        ALLOW_CHANNEL_MODERATOR,
        ALLOW_TIER_3_ONLY,
        ALLOW_TIER_2_AND_3_ONLY,
        ALLOW_ALL_TIERS,
        UNKNOWN
    }
}
