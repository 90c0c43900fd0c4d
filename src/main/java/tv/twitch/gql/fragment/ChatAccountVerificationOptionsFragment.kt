/*
 * Holds chat verification settings: the email and phone verification modes and a
 * partial-verification config for each. Each config wraps PartialVerificationConfigFragment
 * together with its type name. It also holds three exemption flags for moderators, subscribers and
 * VIPs; every field here is non-null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ChatVerificationMode

data class ChatAccountVerificationOptionsFragment(
  val emailVerificationMode: ChatVerificationMode,
  val phoneVerificationMode: ChatVerificationMode,
  val partialEmailVerificationConfig: PartialEmailVerificationConfig,
  val partialPhoneVerificationConfig: PartialPhoneVerificationConfig,
  val isModeratorExempt: Boolean,
  val isSubscriberExempt: Boolean,
  val isVIPExempt: Boolean,
) : Fragment.Data {
  data class PartialEmailVerificationConfig(
    val __typename: String,
    val partialVerificationConfigFragment: PartialVerificationConfigFragment,
  )

  data class PartialPhoneVerificationConfig(
    val __typename: String,
    val partialVerificationConfigFragment: PartialVerificationConfigFragment,
  )
}
