/*
 * Parses and writes the reply of the stream lookup by channel id. User.fromJson reads one buffered
 * JSON object three times: first for __typename, then after a rewind for the AdPropertiesFragment
 * fields, then after another rewind for the ActiveStreamResponseModelFragment fields, and it
 * combines the three into one User. Data provides the buffer through obj(true), and User.toJson
 * writes __typename and both fragments' fields into one JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ActiveStreamByIdQuery
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.AdPropertiesFragmentImpl_ResponseAdapter

object ActiveStreamByIdQuery_ResponseAdapter {
  object User : Adapter<ActiveStreamByIdQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveStreamByIdQuery.User {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object without __typename makes check throw IllegalStateException with this
      // message, before either fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment adapter must start at the first field of the object, so a rewind precedes
      // each one; skipping the second would leave that fragment reading from wherever the first
      // one stopped.
      reader.rewind()
      val _adPropertiesFragment = AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val _activeStreamResponseModelFragment = ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.fromJson(reader, customScalarAdapters)

      return ActiveStreamByIdQuery.User(
        __typename = __typename!!,
        adPropertiesFragment = _adPropertiesFragment,
        activeStreamResponseModelFragment = _activeStreamResponseModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveStreamByIdQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before either fragment; their fields go into the object that obj(true)
      // opened around this adapter.
      AdPropertiesFragmentImpl_ResponseAdapter.AdPropertiesFragment.toJson(writer, customScalarAdapters, value.adPropertiesFragment)

      ActiveStreamResponseModelFragmentImpl_ResponseAdapter.ActiveStreamResponseModelFragment.toJson(writer, customScalarAdapters, value.activeStreamResponseModelFragment)
    }
  }

  object Data : Adapter<ActiveStreamByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveStreamByIdQuery.Data {
      var user: ActiveStreamByIdQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole user object, which is what lets User.fromJson call
          // rewind(); nullable() maps a JSON null user to null.
          0 -> user = ActiveStreamByIdQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ActiveStreamByIdQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActiveStreamByIdQuery.Data,
    ) {
      writer.name("user")
      ActiveStreamByIdQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
