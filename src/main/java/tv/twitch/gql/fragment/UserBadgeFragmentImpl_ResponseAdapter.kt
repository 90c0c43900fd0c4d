/*
 * Reads and writes UserBadgeFragment as a flat JSON object of six string fields. fromJson collects
 * each field into a nullable local as selectName finds it, in any order, and then builds the
 * result. toJson writes the six fields back in the fixed order of RESPONSE_NAMES, whatever order
 * they arrived in.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserBadgeFragmentImpl_ResponseAdapter {
  object UserBadgeFragment : Adapter<tv.twitch.gql.fragment.UserBadgeFragment> {
    /**
     * A name's index here is the branch number the when in fromJson uses; for example, index 5 is
     * title.
     */
    val RESPONSE_NAMES: List<String> = listOf("setID", "imageUrlNormal", "imageUrlDouble", "imageUrlQuadruple", "version", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UserBadgeFragment {
      var setID: String? = null
      var imageUrlNormal: String? = null
      var imageUrlDouble: String? = null
      var imageUrlQuadruple: String? = null
      var version: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All six fields use the non-null StringAdapter, so a JSON null for any of them fails
          // during reading instead of producing a null.
          0 -> setID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrlNormal = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrlDouble = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> imageUrlQuadruple = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when its field never appeared in the object. For
      // example, an object that lacks title fails here even if the other five fields were read.
      return tv.twitch.gql.fragment.UserBadgeFragment(
        setID = setID!!,
        imageUrlNormal = imageUrlNormal!!,
        imageUrlDouble = imageUrlDouble!!,
        imageUrlQuadruple = imageUrlQuadruple!!,
        version = version!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UserBadgeFragment,
    ) {
      writer.name("setID")
      StringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("imageUrlNormal")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrlNormal)
      writer.name("imageUrlDouble")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrlDouble)
      writer.name("imageUrlQuadruple")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrlQuadruple)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
