/*
 * Converts the VodAccessTokenQuery response between JSON and Data → VideoPlaybackAccessToken,
 * whose signature and value strings are both required. Data tolerates a missing or null token
 * object. Once the object exists, both strings must be present or parsing fails.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VodAccessTokenQuery

object VodAccessTokenQuery_ResponseAdapter {
  object Data : Adapter<VodAccessTokenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("videoPlaybackAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAccessTokenQuery.Data {
      var videoPlaybackAccessToken: VodAccessTokenQuery.VideoPlaybackAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent videoPlaybackAccessToken leaves the property null instead of failing
          // the whole response.
          0 -> videoPlaybackAccessToken = VodAccessTokenQuery_ResponseAdapter.VideoPlaybackAccessToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VodAccessTokenQuery.Data(
        videoPlaybackAccessToken = videoPlaybackAccessToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VodAccessTokenQuery.Data,
    ) {
      writer.name("videoPlaybackAccessToken")
      VodAccessTokenQuery_ResponseAdapter.VideoPlaybackAccessToken.obj().nullable().toJson(writer, customScalarAdapters, value.videoPlaybackAccessToken)
    }
  }

  object VideoPlaybackAccessToken : Adapter<VodAccessTokenQuery.VideoPlaybackAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("signature", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAccessTokenQuery.VideoPlaybackAccessToken {
      var signature: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> signature = StringAdapter.fromJson(reader, customScalarAdapters)
          // This local named value holds the JSON "value" field. It is separate from the toJson
          // parameter of the same name.
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A token object lacking signature or value throws NullPointerException on the matching !!,
      // so partial tokens never reach callers.
      return VodAccessTokenQuery.VideoPlaybackAccessToken(
        signature = signature!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VodAccessTokenQuery.VideoPlaybackAccessToken,
    ) {
      writer.name("signature")
      StringAdapter.toJson(writer, customScalarAdapters, value.signature)
      // value.value is the token's value string. It is written after signature, in the same order
      // the keys are listed in RESPONSE_NAMES.
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
