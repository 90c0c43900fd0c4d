/*
 * Converts between JSON and CurrentUserModelFragment, with the nested account health read and
 * written by the AccountHealth adapter. Reading makes two passes over the same object. The first
 * loop picks out __typename and accountHealth. The reader is then rewound so UserModelFragment's
 * adapter can read the object again for its own fields. Writing emits the two own fields and then
 * lets UserModelFragment's adapter write into the same open object, so the caller must open and
 * close the object around both.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CurrentUserModelFragmentImpl_ResponseAdapter {
  object CurrentUserModelFragment : Adapter<tv.twitch.gql.fragment.CurrentUserModelFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "accountHealth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CurrentUserModelFragment {
      var __typename: String? = null
      var accountHealth: tv.twitch.gql.fragment.CurrentUserModelFragment.AccountHealth? = null

      while (true) {
        // Fields may arrive in any order, and a repeated key overwrites the earlier value. The
        // loop stops when selectName reports no further name from RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountHealth = CurrentUserModelFragmentImpl_ResponseAdapter.AccountHealth.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is required here. accountHealth stays null when it is absent or JSON null.
      // A missing __typename fails with an IllegalStateException carrying this message, instead of
      // a bare NullPointerException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Must run before the nested adapter; otherwise that adapter would start where the loop
      // above stopped instead of at the object's first field.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.CurrentUserModelFragment(
        __typename = __typename!!,
        accountHealth = accountHealth,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CurrentUserModelFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("accountHealth")
      CurrentUserModelFragmentImpl_ResponseAdapter.AccountHealth.obj().nullable().toJson(writer, customScalarAdapters, value.accountHealth)

      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }

  object AccountHealth : Adapter<tv.twitch.gql.fragment.CurrentUserModelFragment.AccountHealth> {
    val RESPONSE_NAMES: List<String> = listOf("isVerifiedEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CurrentUserModelFragment.AccountHealth {
      var isVerifiedEmail: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isVerifiedEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing isVerifiedEmail makes !! throw a NullPointerException. For example, {} fails,
      // while {"isVerifiedEmail":false} gives AccountHealth(false).
      return tv.twitch.gql.fragment.CurrentUserModelFragment.AccountHealth(
        isVerifiedEmail = isVerifiedEmail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CurrentUserModelFragment.AccountHealth,
    ) {
      writer.name("isVerifiedEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVerifiedEmail)
    }
  }
}
