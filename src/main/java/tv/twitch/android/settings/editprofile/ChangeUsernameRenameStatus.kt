/*
 * Pairs a rename-eligibility flag with an optional date for when renaming becomes eligible.
 */
package tv.twitch.android.settings.editprofile

import androidx.annotation.Keep
import java.util.Date

@Keep
data class ChangeUsernameRenameStatus(val isRenameEligible: Boolean, val renameEligibleAt: Date?)
