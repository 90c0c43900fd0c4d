/*
 * Reads and writes the JSON response of UpdateBroadcastSettingsAndFreeformTagsMutation, whose Data
 * carries four nullable results. UpdateBroadcastSettings and UpdateLiveUpNotification read
 * __typename themselves, then rewind the reader so a fragment adapter re-reads the same object;
 * Data passes obj(true) so that object is buffered and can be rewound. SetContentTags keeps only
 * __typename, and SetFreeformTags holds a nullable content and a nullable error. Content reads its
 * User-only fields, a nullable list of FreeformTag names, only when __typename matches "User".
 * Error pairs a required SetFreeformTagsErrorCode with an optional list of failed tag names.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.UpdateBroadcastSettingsAndFreeformTagsMutation
import tv.twitch.gql.fragment.UpdateBroadcastSettingsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UpdateLiveUpNotificationFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.SetFreeformTagsErrorCode
import tv.twitch.gql.type.adapter.SetFreeformTagsErrorCode_ResponseAdapter

object UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter {
  object Data : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.Data> {
    /**
     * Positions 0 to 3 in this list are the numbers the when branches below test, so the list
     * order and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateBroadcastSettings", "updateLiveUpNotification", "setContentTags", "setFreeformTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.Data {
      var updateBroadcastSettings: UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateBroadcastSettings? = null
      var updateLiveUpNotification: UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateLiveUpNotification? = null
      var setContentTags: UpdateBroadcastSettingsAndFreeformTagsMutation.SetContentTags? = null
      var setFreeformTags: UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags? = null

      // selectName gives the position of the next field's name in RESPONSE_NAMES. Any other result
      // ends the loop, and a result that was never sent stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so UpdateBroadcastSettings.fromJson can rewind over
          // it and hand it to the fragment adapter. The same holds for updateLiveUpNotification on
          // the next line.
          0 -> updateBroadcastSettings = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.UpdateBroadcastSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> updateLiveUpNotification = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.UpdateLiveUpNotification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // SetContentTags never rewinds, so it is read through the plain unbuffered obj().
          2 -> setContentTags = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.SetContentTags.obj().nullable().fromJson(reader, customScalarAdapters)
          // setFreeformTags is unbuffered too; only its nested content, which rewinds, is read
          // with obj(true).
          3 -> setFreeformTags = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.SetFreeformTags.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateBroadcastSettingsAndFreeformTagsMutation.Data(
        updateBroadcastSettings = updateBroadcastSettings,
        updateLiveUpNotification = updateLiveUpNotification,
        setContentTags = setContentTags,
        setFreeformTags = setFreeformTags
      )
    }

    /**
     * All four names are always written, and a null result becomes an explicit JSON null. The
     * first two use the same obj(true) as when reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.Data,
    ) {
      writer.name("updateBroadcastSettings")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.UpdateBroadcastSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateBroadcastSettings)
      writer.name("updateLiveUpNotification")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.UpdateLiveUpNotification.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateLiveUpNotification)
      writer.name("setContentTags")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.SetContentTags.obj().nullable().toJson(writer, customScalarAdapters, value.setContentTags)
      writer.name("setFreeformTags")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.SetFreeformTags.obj().nullable().toJson(writer, customScalarAdapters, value.setFreeformTags)
    }
  }

  object UpdateBroadcastSettings : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateBroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one buffered object: the loop picks out __typename, then the fragment
     * adapter reads the object again from its start for the settings fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateBroadcastSettings {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename ends parsing with IllegalStateException "__typename was not found"
      // before the fragment is touched, so the !! below cannot fail.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewind moves the reader back to the start of the buffered object. Skipping it would leave
      // the fragment adapter starting where the loop stopped.
      reader.rewind()
      val _updateBroadcastSettingsFragment = UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.UpdateBroadcastSettingsFragment.fromJson(reader, customScalarAdapters)

      return UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateBroadcastSettings(
        __typename = __typename!!,
        updateBroadcastSettingsFragment = _updateBroadcastSettingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateBroadcastSettings,
    ) {
      // __typename comes first. The fragment's fields then go into this same object without a name
      // of their own, matching how fromJson split them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.UpdateBroadcastSettingsFragment.toJson(writer, customScalarAdapters, value.updateBroadcastSettingsFragment)
    }
  }

  object UpdateLiveUpNotification : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateLiveUpNotification> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as UpdateBroadcastSettings: take __typename, check it, rewind, then let
     * UpdateLiveUpNotificationFragment re-read the buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateLiveUpNotification {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _updateLiveUpNotificationFragment = UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.UpdateLiveUpNotificationFragment.fromJson(reader, customScalarAdapters)

      return UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateLiveUpNotification(
        __typename = __typename!!,
        updateLiveUpNotificationFragment = _updateLiveUpNotificationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.UpdateLiveUpNotification,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object rather than under a
      // separate key.
      UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.UpdateLiveUpNotificationFragment.toJson(writer, customScalarAdapters, value.updateLiveUpNotificationFragment)
    }
  }

  object SetContentTags : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.SetContentTags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike the fragment-backed adapters, this one has no check call and no rewind, and only
     * __typename is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.SetContentTags {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here as a NullPointerException from !!, not with the
      // IllegalStateException message the other adapters use.
      return UpdateBroadcastSettingsAndFreeformTagsMutation.SetContentTags(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.SetContentTags,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object SetFreeformTags : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags> {
    val RESPONSE_NAMES: List<String> = listOf("content", "error")

    /**
     * content and error are read independently, so either, both or neither may be null in the
     * result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags {
      var content: UpdateBroadcastSettingsAndFreeformTagsMutation.Content? = null
      var error: UpdateBroadcastSettingsAndFreeformTagsMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Content.fromJson rewinds to read the User-specific
          // fields.
          0 -> content = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> error = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags(
        content = content,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.SetFreeformTags,
    ) {
      writer.name("content")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("error")
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Content : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then decides whether the object also carries User fields. The check
     * below makes a missing __typename fail with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.Content {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _onUser: UpdateBroadcastSettingsAndFreeformTagsMutation.OnUser? = null
      // possibleTypes("User") matches only that type name. With __typename "User", the reader is
      // rewound and OnUser reads freeformTags from the start of the object. Any other value leaves
      // onUser null and keeps just __typename.
      if (possibleTypes("User").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onUser = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)
      }

      return UpdateBroadcastSettingsAndFreeformTagsMutation.Content(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // With onUser null, only __typename is written, so no freeformTags key appears in the
      // output.
      if (value.onUser != null) {
        UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  object OnUser : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("freeformTags")

    /**
     * Called only after Content has rewound the reader, so this loop begins again at the first
     * field of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.OnUser {
      var freeformTags: List<UpdateBroadcastSettingsAndFreeformTagsMutation.FreeformTag>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole list may be JSON null, but its elements are read without nullable(), so each
          // one is expected to be a FreeformTag object.
          0 -> freeformTags = UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.FreeformTag.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateBroadcastSettingsAndFreeformTagsMutation.OnUser(
        freeformTags = freeformTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.OnUser,
    ) {
      writer.name("freeformTags")
      // Writes the list in the same shape it was read: nullable as a whole, with each element
      // written as a FreeformTag object.
      UpdateBroadcastSettingsAndFreeformTagsMutation_ResponseAdapter.FreeformTag.obj().list().nullable().toJson(writer, customScalarAdapters, value.freeformTags)
    }
  }

  object FreeformTag : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.FreeformTag> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.FreeformTag {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! makes every tag name required, so a tag without one raises NullPointerException.
      return UpdateBroadcastSettingsAndFreeformTagsMutation.FreeformTag(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.FreeformTag,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Error : Adapter<UpdateBroadcastSettingsAndFreeformTagsMutation.Error> {
    /**
     * Position 0 is the required code and position 1 the optional list of tag names, matching the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "failedFreeformTagNames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsAndFreeformTagsMutation.Error {
      var code: SetFreeformTagsErrorCode? = null
      var failedFreeformTagNames: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = SetFreeformTagsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but its entries pass through the plain StringAdapter,
          // not a nullable one.
          1 -> failedFreeformTagNames = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code!! rejects an error object without a code field by raising a NullPointerException,
      // while failedFreeformTagNames may stay null.
      return UpdateBroadcastSettingsAndFreeformTagsMutation.Error(
        code = code!!,
        failedFreeformTagNames = failedFreeformTagNames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsAndFreeformTagsMutation.Error,
    ) {
      writer.name("code")
      SetFreeformTagsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("failedFreeformTagNames")
      // A null list is written as an explicit JSON null rather than dropped.
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.failedFreeformTagNames)
    }
  }
}
