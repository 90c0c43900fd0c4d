/*
 * Reads and writes the JSON response of ProfilePanelsQuery through a chain of nested adapters.
 * Data holds a nullable user, User holds the list of panels, and a Panel may also carry
 * DefaultPanel-only fields in an OnDefaultPanel part. Each fromJson walks the object's keys with
 * selectName against its RESPONSE_NAMES, keeps each value by index, then builds the model and
 * fails when a required field is missing. Panel has to read __typename before it can decide
 * whether to parse the DefaultPanel fields, so it rereads the same object after a rewind. toJson
 * mirrors this and writes the inline fields flat into the panel's object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.ProfilePanelsQuery
import tv.twitch.gql.type.PanelType
import tv.twitch.gql.type.adapter.PanelType_ResponseAdapter

object ProfilePanelsQuery_ResponseAdapter {
  object Data : Adapter<ProfilePanelsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilePanelsQuery.Data {
      var user: ProfilePanelsQuery.User? = null

      // selectName yields the index of the next key found in RESPONSE_NAMES and -1 when none is
      // left, which breaks the loop. If the user key is absent from the JSON, user stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null user, and obj() opens and closes the nested
          // object around User.fromJson.
          0 -> user = ProfilePanelsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfilePanelsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfilePanelsQuery.Data,
    ) {
      writer.name("user")
      ProfilePanelsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ProfilePanelsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("panels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilePanelsQuery.User {
      var panels: List<ProfilePanelsQuery.Panel>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each panel object so that Panel.fromJson can rewind and read it
          // twice. A missing panels key makes the !! below throw NullPointerException.
          0 -> panels = ProfilePanelsQuery_ResponseAdapter.Panel.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfilePanelsQuery.User(
        panels = panels!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfilePanelsQuery.User,
    ) {
      writer.name("panels")
      ProfilePanelsQuery_ResponseAdapter.Panel.obj(true).list().toJson(writer, customScalarAdapters, value.panels)
    }
  }

  object Panel : Adapter<ProfilePanelsQuery.Panel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilePanelsQuery.Panel {
      var __typename: String? = null
      var id: String? = null
      var type: PanelType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = PanelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name decides whether the DefaultPanel fields are read, so a panel object without
      // __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onDefaultPanel: ProfilePanelsQuery.OnDefaultPanel? = null
      // For example, a panel whose __typename is DefaultPanel matches. The reader then goes back
      // to the start of the buffered object, and OnDefaultPanel picks up its four fields from it.
      // Any other type name leaves onDefaultPanel null.
      if (possibleTypes("DefaultPanel").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onDefaultPanel = ProfilePanelsQuery_ResponseAdapter.OnDefaultPanel.fromJson(reader, customScalarAdapters)
      }

      // id and type are required, so if either key was absent the !! throws NullPointerException.
      return ProfilePanelsQuery.Panel(
        __typename = __typename!!,
        id = id!!,
        type = type!!,
        onDefaultPanel = _onDefaultPanel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfilePanelsQuery.Panel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      PanelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      // No key is written first, because OnDefaultPanel writes its fields into the same panel
      // object, matching how fromJson read them from it.
      if (value.onDefaultPanel != null) {
        ProfilePanelsQuery_ResponseAdapter.OnDefaultPanel.toJson(writer, customScalarAdapters, value.onDefaultPanel)
      }
    }
  }

  object OnDefaultPanel : Adapter<ProfilePanelsQuery.OnDefaultPanel> {
    val RESPONSE_NAMES: List<String> = listOf("description", "imageURL", "linkURL", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilePanelsQuery.OnDefaultPanel {
      var description: String? = null
      var imageURL: String? = null
      var linkURL: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each of the four fields accepts JSON null, and a key missing from the object also
          // leaves its value null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> linkURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProfilePanelsQuery.OnDefaultPanel(
        description = description,
        imageURL = imageURL,
        linkURL = linkURL,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProfilePanelsQuery.OnDefaultPanel,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("linkURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkURL)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
