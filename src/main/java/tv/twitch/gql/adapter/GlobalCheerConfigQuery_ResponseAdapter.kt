/*
 * Converts the global cheer configuration response between JSON and GlobalCheerConfigQuery types.
 * Reading goes from Data to CheerConfig, which holds one DisplayConfig and a list of
 * GlobalCheerGroup entries. DisplayConfig holds string lists, Color and Type lists, and a list of
 * CheermoteType values. Every field here is required, so an absent field fails at a !! or, for
 * __typename, at check(). GlobalCheerGroup is the only adapter here that rewinds; it passes its
 * whole object to the cheermote group fragment adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GlobalCheerConfigQuery
import tv.twitch.gql.fragment.CheermoteGroupFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CheermoteType
import tv.twitch.gql.type.adapter.CheermoteType_ResponseAdapter

object GlobalCheerConfigQuery_ResponseAdapter {
  object Data : Adapter<GlobalCheerConfigQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cheerConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.Data {
      // Stays null if the field never appears, and the !! below then throws NullPointerException
      // instead of returning partial data.
      var cheerConfig: GlobalCheerConfigQuery.CheerConfig? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() with no buffering, because CheerConfig reads its fields in a single pass
          // and never rewinds.
          0 -> cheerConfig = GlobalCheerConfigQuery_ResponseAdapter.CheerConfig.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GlobalCheerConfigQuery.Data(
        cheerConfig = cheerConfig!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.Data,
    ) {
      writer.name("cheerConfig")
      GlobalCheerConfigQuery_ResponseAdapter.CheerConfig.obj().toJson(writer, customScalarAdapters, value.cheerConfig)
    }
  }

  object CheerConfig : Adapter<GlobalCheerConfigQuery.CheerConfig> {
    val RESPONSE_NAMES: List<String> = listOf("displayConfig", "globalCheerGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.CheerConfig {
      var displayConfig: GlobalCheerConfigQuery.DisplayConfig? = null
      var globalCheerGroups: List<GlobalCheerConfigQuery.GlobalCheerGroup>? = null

      // selectName returns the index of the name in RESPONSE_NAMES, not the field's position in
      // the JSON. So {"globalCheerGroups": [...], "displayConfig": {...}} gives 1 and then 0, and
      // both fields are still filled.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayConfig = GlobalCheerConfigQuery_ResponseAdapter.DisplayConfig.obj().fromJson(reader, customScalarAdapters)
          // Each group object is buffered by obj(true) because GlobalCheerGroup.fromJson rewinds
          // it. There is no nullable(), so the array itself must be present.
          1 -> globalCheerGroups = GlobalCheerConfigQuery_ResponseAdapter.GlobalCheerGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both parts are required. An empty globalCheerGroups array still passes, because it reads
      // as an empty list.
      return GlobalCheerConfigQuery.CheerConfig(
        displayConfig = displayConfig!!,
        globalCheerGroups = globalCheerGroups!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.CheerConfig,
    ) {
      writer.name("displayConfig")
      GlobalCheerConfigQuery_ResponseAdapter.DisplayConfig.obj().toJson(writer, customScalarAdapters, value.displayConfig)
      writer.name("globalCheerGroups")
      GlobalCheerConfigQuery_ResponseAdapter.GlobalCheerGroup.obj(true).list().toJson(writer, customScalarAdapters, value.globalCheerGroups)
    }
  }

  object DisplayConfig : Adapter<GlobalCheerConfigQuery.DisplayConfig> {
    /**
     * Branch indexes follow this order: backgrounds 0, colors 1, order 2, scales 3, types 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("backgrounds", "colors", "order", "scales", "types")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.DisplayConfig {
      var backgrounds: List<String>? = null
      var colors: List<GlobalCheerConfigQuery.Color>? = null
      var order: List<CheermoteType>? = null
      var scales: List<String>? = null
      var types: List<GlobalCheerConfigQuery.Type>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter inside list() reads each array element as a non-null string.
          0 -> backgrounds = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> colors = GlobalCheerConfigQuery_ResponseAdapter.Color.obj().list().fromJson(reader, customScalarAdapters)
          // Each array entry is converted into a CheermoteType by CheermoteType_ResponseAdapter
          // instead of being kept as a string.
          2 -> order = CheermoteType_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> scales = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> types = GlobalCheerConfigQuery_ResponseAdapter.Type.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five lists are required. An empty JSON array passes the !! because it becomes an empty
      // list, but an absent field throws NullPointerException.
      return GlobalCheerConfigQuery.DisplayConfig(
        backgrounds = backgrounds!!,
        colors = colors!!,
        order = order!!,
        scales = scales!!,
        types = types!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.DisplayConfig,
    ) {
      writer.name("backgrounds")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.backgrounds)
      writer.name("colors")
      GlobalCheerConfigQuery_ResponseAdapter.Color.obj().list().toJson(writer, customScalarAdapters, value.colors)
      writer.name("order")
      CheermoteType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.order)
      writer.name("scales")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.scales)
      writer.name("types")
      GlobalCheerConfigQuery_ResponseAdapter.Type.obj().list().toJson(writer, customScalarAdapters, value.types)
    }
  }

  object Color : Adapter<GlobalCheerConfigQuery.Color> {
    /**
     * bits maps to branch 0 and color to branch 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("bits", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.Color {
      var bits: Int? = null
      var color: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the number as an Int. For example, {"bits": 100, "color": "x"} gives
          // Color(bits = 100, color = "x").
          0 -> bits = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both values are required, so an entry with only bits throws at color!!.
      return GlobalCheerConfigQuery.Color(
        bits = bits!!,
        color = color!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.Color,
    ) {
      writer.name("bits")
      IntAdapter.toJson(writer, customScalarAdapters, value.bits)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  object Type : Adapter<GlobalCheerConfigQuery.Type> {
    val RESPONSE_NAMES: List<String> = listOf("animation", "extension")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.Type {
      var animation: String? = null
      var extension: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> animation = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> extension = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both strings are required, so an entry without animation or extension throws
      // NullPointerException.
      return GlobalCheerConfigQuery.Type(
        animation = animation!!,
        extension = extension!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.Type,
    ) {
      writer.name("animation")
      StringAdapter.toJson(writer, customScalarAdapters, value.animation)
      writer.name("extension")
      StringAdapter.toJson(writer, customScalarAdapters, value.extension)
    }
  }

  object GlobalCheerGroup : Adapter<GlobalCheerConfigQuery.GlobalCheerGroup> {
    /**
     * Only __typename is read in the first pass. The group's other fields are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalCheerConfigQuery.GlobalCheerGroup {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the group has no __typename, before
      // any rewind happens.
      check(__typename != null) {
        "__typename was not found"
      }

      // Restarts the buffered object so CheermoteGroupFragment reads it from its first field,
      // including any fields that came before __typename.
      reader.rewind()
      val _cheermoteGroupFragment = CheermoteGroupFragmentImpl_ResponseAdapter.CheermoteGroupFragment.fromJson(reader, customScalarAdapters)

      return GlobalCheerConfigQuery.GlobalCheerGroup(
        __typename = __typename!!,
        cheermoteGroupFragment = _cheermoteGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalCheerConfigQuery.GlobalCheerGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight after __typename, in the same JSON object and with
      // no name of its own.
      CheermoteGroupFragmentImpl_ResponseAdapter.CheermoteGroupFragment.toJson(writer, customScalarAdapters, value.cheermoteGroupFragment)
    }
  }
}
