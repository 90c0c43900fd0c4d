/*
 * Converts the reply of the stream lookup by channel name. User.fromJson takes __typename in a
 * first pass and fails if it is absent, then rewinds the reader before each of the two fragment
 * adapters so that both see the whole object from its first field. Data wraps User in obj(true) to
 * make that rewinding possible and allows the user to be missing or null; toJson flattens
 * __typename and both fragments back into one object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ActiveStreamByNameQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter

object ActiveStreamByNameQuery_ResponseAdapter {
  object User : Adapter<ActiveStreamByNameQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveStreamByNameQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when no __typename was read, so neither fragment is
      // parsed from an untyped object.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      // The second rewind returns the reader to the first field after the ad-properties adapter
      // has consumed its part of the object.
      reader.rewind()
      val _activeStreamResponseModelFragment = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.fromJson(reader, customScalarAdapters)

      // The !! here cannot throw, because the check above already proved __typename non-null.
      return ActiveStreamByNameQuery.User(
        __typename = __typename!!,
        adPropertiesFragment = _adPropertiesFragment,
        activeStreamResponseModelFragment = _activeStreamResponseModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveStreamByNameQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)

      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.toJson(writer, customScalarAdapters, value.activeStreamResponseModelFragment)
    }
  }

  object Data : Adapter<ActiveStreamByNameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveStreamByNameQuery.Data {
      var user: ActiveStreamByNameQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The user object is read three times in User.fromJson, and only the buffered obj(true)
          // form allows that; a JSON null user yields null.
          0 -> user = ActiveStreamByNameQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActiveStreamByNameQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveStreamByNameQuery.Data,
    ) {
      writer.name("user")
      // toJson uses the same wrapper, writing JSON null for a null user.
      ActiveStreamByNameQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
