/*
 * Converts UserModelFragment to and from JSON. fromJson gathers fields into nullable locals in
 * whatever order they arrive, then enforces the five required ones with !!. The nested roles
 * object goes through the Roles adapter, wrapped in obj() and nullable(). createdAt is a custom
 * scalar, handled by the adapter that the passed customScalarAdapters returns for Time.type.
 * toJson writes all ten fields in RESPONSE_NAMES order and writes nulls explicitly.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

object UserModelFragmentImpl_ResponseAdapter {
  object UserModelFragment : Adapter<tv.twitch.gql.fragment.UserModelFragment> {
    /**
     * Positions here are the branch numbers in fromJson. For example, createdAt is at index 8, so
     * when selectName matches it, branch 8 runs.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "chatColor", "description", "profileImageURL", "bannerImageURL", "roles", "createdAt", "hasTurbo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserModelFragment {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var chatColor: String? = null
      var description: String? = null
      var profileImageURL: String? = null
      var bannerImageURL: String? = null
      var roles: tv.twitch.gql.fragment.UserModelFragment.Roles? = null
      var createdAt: String? = null
      var hasTurbo: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, login and displayName use the non-null StringAdapter. The four fields after them
          // use NullableStringAdapter, which turns a JSON null into a Kotlin null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> bannerImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> roles = UserModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().fromJson(reader, customScalarAdapters)
          // The adapter is looked up from customScalarAdapters on each read of createdAt, and its
          // result is typed as String, so the adapter registered for Time must yield a String.
          8 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          9 -> hasTurbo = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Worked case: a user object with id, login, displayName, createdAt and hasTurbo but nothing
      // else builds with chatColor, description, both URLs and roles all null. Dropping hasTurbo
      // instead throws NullPointerException at hasTurbo!!.
      return tv.twitch.gql.fragment.UserModelFragment(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        chatColor = chatColor,
        description = description,
        profileImageURL = profileImageURL,
        bannerImageURL = bannerImageURL,
        roles = roles,
        createdAt = createdAt!!,
        hasTurbo = hasTurbo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("bannerImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageURL)
      writer.name("roles")
      UserModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().toJson(writer, customScalarAdapters, value.roles)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("hasTurbo")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasTurbo)
    }
  }

  /**
   * Reads the roles object's single optional isStaff flag. An empty roles object gives
   * Roles(isStaff = null), whereas a JSON null for roles gives no Roles at all, because nullable()
   * returns null before this adapter runs.
   */
  object Roles : Adapter<tv.twitch.gql.fragment.UserModelFragment.Roles> {
    val RESPONSE_NAMES: List<String> = listOf("isStaff")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserModelFragment.Roles {
      var isStaff: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isStaff = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.UserModelFragment.Roles(
        isStaff = isStaff
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserModelFragment.Roles,
    ) {
      writer.name("isStaff")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isStaff)
    }
  }
}
