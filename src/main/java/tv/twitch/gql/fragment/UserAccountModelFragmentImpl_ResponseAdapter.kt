/*
 * Serializes UserAccountModelFragment and its six nested object types, with one adapter each. The
 * top adapter reads eight optional keys and hands each nested object to its adapter through
 * obj().nullable(), so a JSON null or a missing key both end as a Kotlin null. Referral links form
 * the deepest path: CreatorReferralLinks reads a required list of Edge objects, each Edge needs a
 * Node, and each Node needs a url. toJson walks the same structure and writes every key, using
 * JSON null for absent values.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAccountModelFragmentImpl_ResponseAdapter {
  /**
   * This adapter reads and writes only the fields of an object whose braces the caller handles.
   */
  object UserAccountModelFragment : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment> {
    /**
     * The order of this list feeds the when below: "email" is 0 and "chatUISettings" is 7.
     * Inserting a name in the middle would shift every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("email", "phoneNumber", "hasStreamed", "accountHealth", "creatorReferralLinks", "roles", "settings", "chatUISettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment {
      var email: String? = null
      var phoneNumber: String? = null
      var hasStreamed: Boolean? = null
      var accountHealth: tv.twitch.gql.fragment.UserAccountModelFragment.AccountHealth? = null
      var creatorReferralLinks: tv.twitch.gql.fragment.UserAccountModelFragment.CreatorReferralLinks? = null
      var roles: tv.twitch.gql.fragment.UserAccountModelFragment.Roles? = null
      var settings: tv.twitch.gql.fragment.UserAccountModelFragment.Settings? = null
      var chatUISettings: tv.twitch.gql.fragment.UserAccountModelFragment.ChatUISettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Nullable scalar adapters turn a JSON null into null, so email, phoneNumber and
          // hasStreamed may each be null.
          0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasStreamed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each nested object uses obj() to open and close the object around its adapter.
          // nullable() makes a JSON null skip the adapter and yield null.
          3 -> accountHealth = UserAccountModelFragmentImpl_ResponseAdapter.AccountHealth.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> creatorReferralLinks = UserAccountModelFragmentImpl_ResponseAdapter.CreatorReferralLinks.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> roles = UserAccountModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> settings = UserAccountModelFragmentImpl_ResponseAdapter.Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> chatUISettings = UserAccountModelFragmentImpl_ResponseAdapter.ChatUISettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required, so an empty object decodes to a fragment with all eight fields
      // null. Required checks happen only inside the nested adapters.
      return tv.twitch.gql.fragment.UserAccountModelFragment(
        email = email,
        phoneNumber = phoneNumber,
        hasStreamed = hasStreamed,
        accountHealth = accountHealth,
        creatorReferralLinks = creatorReferralLinks,
        roles = roles,
        settings = settings,
        chatUISettings = chatUISettings
      )
    }

    /**
     * Writes the eight keys in RESPONSE_NAMES order into the object the caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment,
    ) {
      // Every key is written even when its value is null, because the nullable adapters emit a
      // JSON null rather than omitting the pair.
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("hasStreamed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasStreamed)
      writer.name("accountHealth")
      UserAccountModelFragmentImpl_ResponseAdapter.AccountHealth.obj().nullable().toJson(writer, customScalarAdapters, value.accountHealth)
      writer.name("creatorReferralLinks")
      UserAccountModelFragmentImpl_ResponseAdapter.CreatorReferralLinks.obj().nullable().toJson(writer, customScalarAdapters, value.creatorReferralLinks)
      writer.name("roles")
      UserAccountModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().toJson(writer, customScalarAdapters, value.roles)
      writer.name("settings")
      UserAccountModelFragmentImpl_ResponseAdapter.Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)
      writer.name("chatUISettings")
      UserAccountModelFragmentImpl_ResponseAdapter.ChatUISettings.obj().nullable().toJson(writer, customScalarAdapters, value.chatUISettings)
    }
  }

  /**
   * Adapter for accountHealth. Its single Boolean is read with BooleanAdapter and is required,
   * unlike the flags in Roles, Settings and ChatUISettings.
   */
  object AccountHealth : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.AccountHealth> {
    val RESPONSE_NAMES: List<String> = listOf("isEmailReusable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.AccountHealth {
      var isEmailReusable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEmailReusable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing isEmailReusable throws at the !!. The exception propagates out of the enclosing
      // fromJson calls rather than turning accountHealth into null, because nullable() only covers
      // a JSON null.
      return tv.twitch.gql.fragment.UserAccountModelFragment.AccountHealth(
        isEmailReusable = isEmailReusable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.AccountHealth,
    ) {
      writer.name("isEmailReusable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmailReusable)
    }
  }

  /**
   * Adapter for creatorReferralLinks, where the edges list itself is required.
   */
  object CreatorReferralLinks : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.CreatorReferralLinks> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.CreatorReferralLinks {
      var edges: List<tv.twitch.gql.fragment.UserAccountModelFragment.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() is not wrapped in nullable(), so the array must be present. Each element is
          // expected to be an object, decoded by Edge through obj().
          0 -> edges = UserAccountModelFragmentImpl_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Absent edges throw at the !!. An empty array is accepted and gives an empty list.
      return tv.twitch.gql.fragment.UserAccountModelFragment.CreatorReferralLinks(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.CreatorReferralLinks,
    ) {
      writer.name("edges")
      // The list is written as a JSON array of edge objects, each one opened and closed by obj().
      UserAccountModelFragmentImpl_ResponseAdapter.Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Adapter for one referral edge, which must carry a node.
   */
  object Edge : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.Edge {
      var node: tv.twitch.gql.fragment.UserAccountModelFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is not wrapped in nullable(), so every edge needs a node object.
          0 -> node = UserAccountModelFragmentImpl_ResponseAdapter.Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing node key throws here, failing the whole decode of the enclosing referral links.
      return tv.twitch.gql.fragment.UserAccountModelFragment.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.Edge,
    ) {
      writer.name("node")
      // obj() writes the node inside its own nested object under the "node" key.
      UserAccountModelFragmentImpl_ResponseAdapter.Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for the node at the end of each edge, whose only field is a required url.
   */
  object Node : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.Node {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing url throws at the !!, which fails the referral-links decode above it.
      return tv.twitch.gql.fragment.UserAccountModelFragment.Node(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.Node,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for roles, where both flags are optional and read with NullableBooleanAdapter.
   */
  object Roles : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.Roles> {
    val RESPONSE_NAMES: List<String> = listOf("isPartner", "isAffiliate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.Roles {
      var isPartner: Boolean? = null
      var isAffiliate: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPartner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isAffiliate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is used here, so {} or explicit nulls give Roles(isPartner = null, isAffiliate =
      // null).
      return tv.twitch.gql.fragment.UserAccountModelFragment.Roles(
        isPartner = isPartner,
        isAffiliate = isAffiliate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.Roles,
    ) {
      // A null flag is written as a JSON null, so both keys are always present.
      writer.name("isPartner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPartner)
      writer.name("isAffiliate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAffiliate)
    }
  }

  /**
   * Adapter for settings, which holds one optional two-factor flag.
   */
  object Settings : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.Settings> {
    val RESPONSE_NAMES: List<String> = listOf("hasTwoFactorEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.Settings {
      var hasTwoFactorEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasTwoFactorEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // hasTwoFactorEnabled stays null when the key is absent or null, so callers see null as
      // distinct from false.
      return tv.twitch.gql.fragment.UserAccountModelFragment.Settings(
        hasTwoFactorEnabled = hasTwoFactorEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.Settings,
    ) {
      writer.name("hasTwoFactorEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasTwoFactorEnabled)
    }
  }

  /**
   * Adapter for chat UI settings, which holds three optional flags.
   */
  object ChatUISettings : Adapter<tv.twitch.gql.fragment.UserAccountModelFragment.ChatUISettings> {
    /**
     * Indices 0, 1 and 2 in this list map to the three branches below, in the same order as the
     * data class fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("isReadableChatColorsEnabled", "isEmoteAnimationsEnabled", "isEmoteAnimationsSettingCalloutDismissed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserAccountModelFragment.ChatUISettings {
      var isReadableChatColorsEnabled: Boolean? = null
      var isEmoteAnimationsEnabled: Boolean? = null
      var isEmoteAnimationsSettingCalloutDismissed: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isReadableChatColorsEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEmoteAnimationsEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isEmoteAnimationsSettingCalloutDismissed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three flags are passed through without checks, so a partly filled object keeps nulls
      // for the missing ones.
      return tv.twitch.gql.fragment.UserAccountModelFragment.ChatUISettings(
        isReadableChatColorsEnabled = isReadableChatColorsEnabled,
        isEmoteAnimationsEnabled = isEmoteAnimationsEnabled,
        isEmoteAnimationsSettingCalloutDismissed = isEmoteAnimationsSettingCalloutDismissed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserAccountModelFragment.ChatUISettings,
    ) {
      // The three keys are always written, with a JSON null for any unset flag.
      writer.name("isReadableChatColorsEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReadableChatColorsEnabled)
      writer.name("isEmoteAnimationsEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsEnabled)
      writer.name("isEmoteAnimationsSettingCalloutDismissed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsSettingCalloutDismissed)
    }
  }
}
