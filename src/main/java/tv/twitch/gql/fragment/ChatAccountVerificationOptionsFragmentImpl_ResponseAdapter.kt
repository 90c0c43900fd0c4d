/*
 * Converts ChatAccountVerificationOptionsFragment to and from JSON. All seven fields are required:
 * the two modes go through ChatVerificationMode_ResponseAdapter, and the two partial configs go
 * through nested adapters wrapped with obj(true). Each nested adapter reads __typename, rewinds,
 * and passes the same object to PartialVerificationConfigFragmentImpl_ResponseAdapter, so one JSON
 * object fills both the type name and the embedded fragment. On output, each nested adapter writes
 * __typename and then the fragment's fields into that same object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ChatVerificationMode
import tv.twitch.gql.type.adapter.ChatVerificationMode_ResponseAdapter

object ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter {
  object ChatAccountVerificationOptionsFragment : Adapter<tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment> {
    /**
     * There are seven names, at indices 0 to 6; "isVIPExempt" at index 6, for example, maps to the
     * last branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("emailVerificationMode", "phoneVerificationMode", "partialEmailVerificationConfig", "partialPhoneVerificationConfig", "isModeratorExempt", "isSubscriberExempt", "isVIPExempt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment {
      var emailVerificationMode: ChatVerificationMode? = null
      var phoneVerificationMode: ChatVerificationMode? = null
      var partialEmailVerificationConfig: tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialEmailVerificationConfig? = null
      var partialPhoneVerificationConfig: tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialPhoneVerificationConfig? = null
      var isModeratorExempt: Boolean? = null
      var isSubscriberExempt: Boolean? = null
      var isVIPExempt: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emailVerificationMode = ChatVerificationMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneVerificationMode = ChatVerificationMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object before PartialEmailVerificationConfig.fromJson
          // runs, which lets that adapter call rewind and read the object a second time.
          2 -> partialEmailVerificationConfig = ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.PartialEmailVerificationConfig.obj(true).fromJson(reader, customScalarAdapters)
          3 -> partialPhoneVerificationConfig = ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.PartialPhoneVerificationConfig.obj(true).fromJson(reader, customScalarAdapters)
          // Each exemption flag is read with the non-null BooleanAdapter, matching the non-null
          // Boolean fields of the data class.
          4 -> isModeratorExempt = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isSubscriberExempt = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isVIPExempt = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field here is optional: if any of the seven names is missing, its variable stays null
      // and !! throws NullPointerException.
      return tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment(
        emailVerificationMode = emailVerificationMode!!,
        phoneVerificationMode = phoneVerificationMode!!,
        partialEmailVerificationConfig = partialEmailVerificationConfig!!,
        partialPhoneVerificationConfig = partialPhoneVerificationConfig!!,
        isModeratorExempt = isModeratorExempt!!,
        isSubscriberExempt = isSubscriberExempt!!,
        isVIPExempt = isVIPExempt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order; reading accepts any order, so this order is
      // only a convention of the output.
      writer.name("emailVerificationMode")
      ChatVerificationMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.emailVerificationMode)
      writer.name("phoneVerificationMode")
      ChatVerificationMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.phoneVerificationMode)
      writer.name("partialEmailVerificationConfig")
      // The same obj(true) wrapper is used when writing, so each config is written as its own
      // nested object holding __typename and the fragment's fields.
      ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.PartialEmailVerificationConfig.obj(true).toJson(writer, customScalarAdapters, value.partialEmailVerificationConfig)
      writer.name("partialPhoneVerificationConfig")
      ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.PartialPhoneVerificationConfig.obj(true).toJson(writer, customScalarAdapters, value.partialPhoneVerificationConfig)
      writer.name("isModeratorExempt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isModeratorExempt)
      writer.name("isSubscriberExempt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscriberExempt)
      writer.name("isVIPExempt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVIPExempt)
    }
  }

  object PartialEmailVerificationConfig : Adapter<tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialEmailVerificationConfig> {
    /**
     * Only __typename is selected here; every other name in the object belongs to the embedded
     * fragment and is read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialEmailVerificationConfig {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A config object lacking __typename fails with an IllegalStateException before the fragment
      // is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind returns to the start of the buffered object so
      // PartialVerificationConfigFragmentImpl_ResponseAdapter sees all of its names. This step
      // depends on the obj(true) buffering applied in the parent at index 2.
      reader.rewind()
      val _partialVerificationConfigFragment = PartialVerificationConfigFragmentImpl_ResponseAdapter.PartialVerificationConfigFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialEmailVerificationConfig(
        __typename = __typename!!,
        partialVerificationConfigFragment = _partialVerificationConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialEmailVerificationConfig,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields directly into the config object after __typename,
      // adding no key of its own.
      PartialVerificationConfigFragmentImpl_ResponseAdapter.PartialVerificationConfigFragment.toJson(writer, customScalarAdapters, value.partialVerificationConfigFragment)
    }
  }

  /**
   * This adapter takes the same steps as PartialEmailVerificationConfig, for the phone config:
   * read __typename, check it, rewind, then read the shared fragment type.
   */
  object PartialPhoneVerificationConfig : Adapter<tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialPhoneVerificationConfig> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialPhoneVerificationConfig {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the email adapter, an absent __typename throws an IllegalStateException with the
      // message below.
      check(__typename != null) {
        "__typename was not found"
      }

      // This relies on the obj(true) wrapper at index 3 of the parent to make the object
      // rewindable.
      reader.rewind()
      val _partialVerificationConfigFragment = PartialVerificationConfigFragmentImpl_ResponseAdapter.PartialVerificationConfigFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialPhoneVerificationConfig(
        __typename = __typename!!,
        partialVerificationConfigFragment = _partialVerificationConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragment.PartialPhoneVerificationConfig,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As in the email adapter, the fragment's fields follow __typename in the same object.
      PartialVerificationConfigFragmentImpl_ResponseAdapter.PartialVerificationConfigFragment.toJson(writer, customScalarAdapters, value.partialVerificationConfigFragment)
    }
  }
}
