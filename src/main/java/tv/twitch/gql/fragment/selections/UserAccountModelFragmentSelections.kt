/*
 * Describes the field tree an account model fragment reads: contact details, account health,
 * creator referral link urls, partner and affiliate roles, a two-factor flag and chat UI settings.
 * Each private list is the sub-selection for the same-named object field. The referral chain nests
 * node inside edges inside creatorReferralLinks, so those lists are declared innermost first,
 * because object properties initialize in declaration order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ChatUISettings
import tv.twitch.gql.type.CreatorReferralLink
import tv.twitch.gql.type.CreatorReferralLinkConnection
import tv.twitch.gql.type.CreatorReferralLinkEdge
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UserAccountHealth
import tv.twitch.gql.type.UserRoles
import tv.twitch.gql.type.UserSettings

public object UserAccountModelFragmentSelections {
  /**
   * accountHealth is nullable in root, but once it is present, isEmailReusable is non-null.
   */
  private val accountHealth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEmailReusable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each edge carries a non-null node, and only that node's url is read.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = CreatorReferralLink.type.notNull()
    ).selections(
      selections = node
    ).build()
  )

  /**
   * edges is CreatorReferralLinkEdge.type.notNull().list().notNull(), so the list and every entry
   * in it are non-null. An account with no links gives an empty list rather than null, provided
   * the nullable connection itself is present.
   */
  private val creatorReferralLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CreatorReferralLinkEdge.type.notNull().list().notNull()
    ).selections(
      selections = edges
    ).build()
  )

  /**
   * Both role flags are nullable. A null value is distinct from false, so readers cannot treat
   * absence as "not a partner" without choosing to do so.
   */
  private val roles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPartner",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isAffiliate",
      type = GraphQLBoolean.type
    ).build()
  )

  private val settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasTwoFactorEnabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Three nullable chat preference flags. Each may be null independently of the others.
   */
  private val chatUISettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isReadableChatColorsEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isEmoteAnimationsEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isEmoteAnimationsSettingCalloutDismissed",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * email, phoneNumber and hasStreamed are nullable scalars. Every object field here is nullable
   * too, so each sub-selection applies only when its parent object is returned.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasStreamed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "accountHealth",
      type = UserAccountHealth.type
    ).selections(
      selections = accountHealth
    ).build(),
    CompiledField.Builder(
      name = "creatorReferralLinks",
      type = CreatorReferralLinkConnection.type
    ).selections(
      selections = creatorReferralLinks
    ).build(),
    CompiledField.Builder(
      name = "roles",
      type = UserRoles.type
    ).selections(
      selections = roles
    ).build(),
    CompiledField.Builder(
      name = "settings",
      type = UserSettings.type
    ).selections(
      selections = settings
    ).build(),
    CompiledField.Builder(
      name = "chatUISettings",
      type = ChatUISettings.type
    ).selections(
      selections = chatUISettings
    ).build()
  )
}
