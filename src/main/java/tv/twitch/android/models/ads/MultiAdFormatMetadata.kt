/*
 * Parcelable ad-format metadata whose fallback position defaults to 0 and whose group id, when
 * none is passed, comes from RandomUtil anew for each instance.
 */
package tv.twitch.android.models.ads

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.twitch.android.util.RandomUtil

/**
 * Parcelize generates the CREATOR, so the lint check for a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MultiAdFormatMetadata(
    val durationSeconds: Int,
    val commercialId: String,
    val adSessionId: String,
    val radsToken: String,
    val decision: String,
    val formatFallbackPosition: Int = 0,
    val metadataGroupId: String = RandomUtil.generateRandomHexadecimal32Characters(),
) :
    Parcelable
