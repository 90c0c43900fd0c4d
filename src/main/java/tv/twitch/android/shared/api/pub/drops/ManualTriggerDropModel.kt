package tv.twitch.android.shared.api.pub.drops

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A drop the broadcaster triggers during a stream; once granted it can be claimed within
 * [claimDurationSeconds].
 */
@Parcelize
data class ManualTriggerDropModel(
    val id: String,
    val claimDurationSeconds: Int,
    val benefits: List<DropBenefitModel>
) : Parcelable
