/*
 * Converts the profile-banner upload-URL mutation's response between JSON and its model classes.
 * Data reads the one top-level key and passes its object to CreateProfileBannerImageUploadURL,
 * which passes its "error" object on to Error. At each nested level, obj() supplies the object
 * braces and nullable() lets a JSON null stand for a null field. toJson follows the same chain in
 * the same order. A required field is checked only by the !! after its read loop, so a missing one
 * fails with a NullPointerException rather than an error about the data.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateProfileBannerImageUploadURLMutation
import tv.twitch.gql.type.UserImageUploadURLErrorCode
import tv.twitch.gql.type.adapter.UserImageUploadURLErrorCode_ResponseAdapter

object CreateProfileBannerImageUploadURLMutation_ResponseAdapter {
  object Data : Adapter<CreateProfileBannerImageUploadURLMutation.Data> {
    /**
     * The position of each name in this list is the branch number that the when below matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("createProfileBannerImageUploadURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileBannerImageUploadURLMutation.Data {
      var createProfileBannerImageUploadURL: CreateProfileBannerImageUploadURLMutation.CreateProfileBannerImageUploadURL? = null

      // selectName gives the index of the next key found in RESPONSE_NAMES and -1 once the object
      // has no more keys, which breaks the loop; keys that are not listed are skipped, and the
      // order of keys in the input does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and a JSON null both leave this field null.
          0 -> createProfileBannerImageUploadURL = CreateProfileBannerImageUploadURLMutation_ResponseAdapter.CreateProfileBannerImageUploadURL.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateProfileBannerImageUploadURLMutation.Data(
        createProfileBannerImageUploadURL = createProfileBannerImageUploadURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileBannerImageUploadURLMutation.Data,
    ) {
      writer.name("createProfileBannerImageUploadURL")
      CreateProfileBannerImageUploadURLMutation_ResponseAdapter.CreateProfileBannerImageUploadURL.obj().nullable().toJson(writer, customScalarAdapters, value.createProfileBannerImageUploadURL)
    }
  }

  object CreateProfileBannerImageUploadURL : Adapter<CreateProfileBannerImageUploadURLMutation.CreateProfileBannerImageUploadURL> {
    val RESPONSE_NAMES: List<String> = listOf("uploadID", "uploadURL", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileBannerImageUploadURLMutation.CreateProfileBannerImageUploadURL {
      // All three fields may legitimately stay null, so an empty object such as {} builds a model
      // with no ID, no URL and no error.
      var uploadID: String? = null
      var uploadURL: String? = null
      var error: CreateProfileBannerImageUploadURLMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uploadID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uploadURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> error = CreateProfileBannerImageUploadURLMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateProfileBannerImageUploadURLMutation.CreateProfileBannerImageUploadURL(
        uploadID = uploadID,
        uploadURL = uploadURL,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileBannerImageUploadURLMutation.CreateProfileBannerImageUploadURL,
    ) {
      // Keys are written in RESPONSE_NAMES order, and null values are written as JSON null rather
      // than left out.
      writer.name("uploadID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadID)
      writer.name("uploadURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadURL)
      writer.name("error")
      CreateProfileBannerImageUploadURLMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CreateProfileBannerImageUploadURLMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileBannerImageUploadURLMutation.Error {
      var code: UserImageUploadURLErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UserImageUploadURLErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is the only required field here: an error object without "code", for example {},
      // makes the !! throw a NullPointerException.
      return CreateProfileBannerImageUploadURLMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileBannerImageUploadURLMutation.Error,
    ) {
      // The enum value is written without nullable(), because the model field cannot be null.
      writer.name("code")
      UserImageUploadURLErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
