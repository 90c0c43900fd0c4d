/*
 * Keeps age-gating state (an eligibility flag, an entry-attempt count and a reset timestamp) in a
 * shared-preferences file named AgeGatingPreferences, read and written through property delegates.
 */
package tv.twitch.android.shared.age.gating

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.LongDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class AgeGatingPreferencesFile @Inject constructor(context: Context) :
  SharedPreferencesFile(context, "AgeGatingPreferences") {

  var isAgeEligible: Boolean by BooleanDelegate("is_age_eligible", false)
  /**
   * Starts at 0 when nothing has been stored yet.
   */
  var ageEntryAttempts: Int by IntDelegate("age_entry_attempts", 0)
  var ageEntryResetTime: Long by LongDelegate("age_entry_reset_time", 0)

  companion object {}
}
