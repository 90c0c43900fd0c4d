/*
 * Account model in which every top-level field is nullable: two contact strings, a streaming flag,
 * and nested objects for account health, referral links, roles, settings and chat UI flags. Inside
 * those objects, isEmailReusable, the edges list, each edge's node and each node's url are
 * required. The role, settings and chat flags stay nullable.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class UserAccountModelFragment(
  val email: String?,
  val phoneNumber: String?,
  val hasStreamed: Boolean?,
  val accountHealth: AccountHealth?,
  val creatorReferralLinks: CreatorReferralLinks?,
  val roles: Roles?,
  val settings: Settings?,
  val chatUISettings: ChatUISettings?,
) : Fragment.Data {
  data class AccountHealth(
    val isEmailReusable: Boolean,
  )

  data class CreatorReferralLinks(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val url: String,
  )

  data class Roles(
    val isPartner: Boolean?,
    val isAffiliate: Boolean?,
  )

  data class Settings(
    val hasTwoFactorEnabled: Boolean?,
  )

  data class ChatUISettings(
    val isReadableChatColorsEnabled: Boolean?,
    val isEmoteAnimationsEnabled: Boolean?,
    val isEmoteAnimationsSettingCalloutDismissed: Boolean?,
  )
}
