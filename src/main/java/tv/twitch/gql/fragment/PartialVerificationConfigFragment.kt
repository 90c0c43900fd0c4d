/*
 * Holds five required settings, two minute thresholds and three Boolean flags, parsed by
 * PartialVerificationConfigFragmentImpl_ResponseAdapter.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class PartialVerificationConfigFragment(
  val minimumAccountAgeInMinutes: Int,
  val minimumFollowerAgeInMinutes: Int,
  val shouldRestrictBasedOnAccountAge: Boolean,
  val shouldRestrictBasedOnFollowerAge: Boolean,
  val shouldRestrictFirstTimeChatters: Boolean,
) : Fragment.Data
