/*
 * Maps the profile-image upload-URL mutation's response to and from JSON. Parsing descends Data,
 * then CreateProfileImageUploadURL, then Error; each level's fromJson fills local variables in a
 * key-matching loop and builds the model only after the object has ended. Serialization writes the
 * same tree back with the same adapters. Nullable fields accept both an absent key and a JSON
 * null, while the error code must be present.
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
import tv.twitch.gql.CreateProfileImageUploadURLMutation
import tv.twitch.gql.type.UserImageUploadURLErrorCode
import tv.twitch.gql.type.adapter.UserImageUploadURLErrorCode_ResponseAdapter

object CreateProfileImageUploadURLMutation_ResponseAdapter {
  object Data : Adapter<CreateProfileImageUploadURLMutation.Data> {
    /**
     * The only key read at the top level; each index in the list lines up with a branch of the
     * when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("createProfileImageUploadURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileImageUploadURLMutation.Data {
      var createProfileImageUploadURL: CreateProfileImageUploadURLMutation.CreateProfileImageUploadURL? = null

      // The loop ends when selectName returns -1 at the end of the object, and keys that are not
      // in the list are passed over.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole payload be null, and obj() handles the braces before
          // CreateProfileImageUploadURL reads the fields inside.
          0 -> createProfileImageUploadURL = CreateProfileImageUploadURLMutation_ResponseAdapter.CreateProfileImageUploadURL.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateProfileImageUploadURLMutation.Data(
        createProfileImageUploadURL = createProfileImageUploadURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileImageUploadURLMutation.Data,
    ) {
      writer.name("createProfileImageUploadURL")
      CreateProfileImageUploadURLMutation_ResponseAdapter.CreateProfileImageUploadURL.obj().nullable().toJson(writer, customScalarAdapters, value.createProfileImageUploadURL)
    }
  }

  object CreateProfileImageUploadURL : Adapter<CreateProfileImageUploadURLMutation.CreateProfileImageUploadURL> {
    val RESPONSE_NAMES: List<String> = listOf("uploadID", "uploadURL", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileImageUploadURLMutation.CreateProfileImageUploadURL {
      // None of these fields has a !! below, so each may be absent, for example when only "error"
      // comes back.
      var uploadID: String? = null
      var uploadURL: String? = null
      var error: CreateProfileImageUploadURLMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uploadID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uploadURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The error object is parsed by the sibling Error adapter and stays null when the key is
          // missing or null.
          2 -> error = CreateProfileImageUploadURLMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateProfileImageUploadURLMutation.CreateProfileImageUploadURL(
        uploadID = uploadID,
        uploadURL = uploadURL,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileImageUploadURLMutation.CreateProfileImageUploadURL,
    ) {
      // Writes all three keys every time, emitting null where a field is unset.
      writer.name("uploadID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadID)
      writer.name("uploadURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadURL)
      writer.name("error")
      CreateProfileImageUploadURLMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CreateProfileImageUploadURLMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileImageUploadURLMutation.Error {
      // When "code" appears more than once, the last value read is the one kept.
      var code: UserImageUploadURLErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UserImageUploadURLErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes "code" mandatory, and its absence throws a NullPointerException.
      return CreateProfileImageUploadURLMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateProfileImageUploadURLMutation.Error,
    ) {
      writer.name("code")
      UserImageUploadURLErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
