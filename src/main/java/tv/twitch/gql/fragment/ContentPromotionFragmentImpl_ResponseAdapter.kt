/*
 * Reads and writes ContentPromotionFragment JSON. The outer adapter collects five fields by name,
 * passes the nested icon object to the Icon adapter, and then builds the fragment. Writing emits
 * the same field names in the same order and uses the same Icon adapter for the nested object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ContentPromotionFragmentImpl_ResponseAdapter {
  /**
   * Used by the ContentPromotionFragment adapter; positions 0 to 4 match the when branches in its
   * fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "buttonText",
    "icon",
    "rank",
    "url",
    "title"
  )


  public object Icon : Adapter<tv.twitch.gql.fragment.ContentPromotionFragment.Icon> {
    // Icon's own field list: index 0 is darkURL and 1 is lightURL.
    private val RESPONSE_NAMES: List<String> = listOf("darkURL", "lightURL")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.ContentPromotionFragment.Icon {
      var darkURL: String? = null
      var lightURL: String? = null
      // Runs until selectName returns an index outside this list; if a field name comes again, its
      // later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> darkURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lightURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both URLs are required, so a missing one makes !! throw NullPointerException.
      return tv.twitch.gql.fragment.ContentPromotionFragment.Icon(
        darkURL = darkURL!!,
        lightURL = lightURL!!
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ContentPromotionFragment.Icon,
    ) {
      writer.name("darkURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkURL)
      writer.name("lightURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightURL)
    }
  }


  public object ContentPromotionFragment :
      Adapter<tv.twitch.gql.fragment.ContentPromotionFragment> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.ContentPromotionFragment {
      var buttonText: String? = null
      var icon: tv.twitch.gql.fragment.ContentPromotionFragment.Icon? = null
      var rank: Int? = null
      var url: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here because Icon reads its fields in one pass and
          // never rewinds.
          1 -> icon = ContentPromotionFragmentImpl_ResponseAdapter.Icon.obj().fromJson(reader,
              customScalarAdapters)
          2 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five fields are required, so a response without rank, for example, fails here instead
      // of producing a partial fragment.
      return tv.twitch.gql.fragment.ContentPromotionFragment(
        buttonText = buttonText!!,
        icon = icon!!,
        rank = rank!!,
        url = url!!,
        title = title!!
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ContentPromotionFragment,
    ) {
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("icon")
      // Writes icon as a nested JSON object under the name just written.
      ContentPromotionFragmentImpl_ResponseAdapter.Icon.obj().toJson(writer,
          customScalarAdapters, value.icon)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
