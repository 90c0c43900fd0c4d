/*
 * Parses and writes the consent update mutation response, a chain from Data through updateConsent
 * to a consent object whose fields come from a consent model fragment. Consent is read in two
 * passes over one object: a scan that keeps only __typename, then a rewind so the fragment adapter
 * reads the object from its start. UpdateConsent wraps the Consent adapter with obj(true) to
 * buffer the object, which that rewind needs. Writing emits __typename and the fragment's fields
 * into one JSON object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateConsentMutation
import tv.twitch.gql.fragment.ConsentModelFragmentImpl_ResponseAdapter

object UpdateConsentMutation_ResponseAdapter {
  object Data : Adapter<UpdateConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConsentMutation.Data {
      var updateConsent: UpdateConsentMutation.UpdateConsent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing updateConsent leaves Data's field null.
          0 -> updateConsent = UpdateConsentMutation_ResponseAdapter.UpdateConsent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateConsentMutation.Data(
        updateConsent = updateConsent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConsentMutation.Data,
    ) {
      writer.name("updateConsent")
      UpdateConsentMutation_ResponseAdapter.UpdateConsent.obj().nullable().toJson(writer, customScalarAdapters, value.updateConsent)
    }
  }

  object UpdateConsent : Adapter<UpdateConsentMutation.UpdateConsent> {
    val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConsentMutation.UpdateConsent {
      var consent: UpdateConsentMutation.Consent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) so that Consent.fromJson can rewind; a null or absent consent
          // becomes null.
          0 -> consent = UpdateConsentMutation_ResponseAdapter.Consent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateConsentMutation.UpdateConsent(
        consent = consent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConsentMutation.UpdateConsent,
    ) {
      writer.name("consent")
      UpdateConsentMutation_ResponseAdapter.Consent.obj(true).nullable().toJson(writer, customScalarAdapters, value.consent)
    }
  }

  object Consent : Adapter<UpdateConsentMutation.Consent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConsentMutation.Consent {
      var __typename: String? = null

      // Keys other than __typename are passed by here; the fragment reads them after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename, parsing stops with IllegalStateException and the fragment is not read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the first field of the buffered consent object for the fragment pass.
      reader.rewind()
      val _consentModelFragment = ConsentModelFragmentImpl_ResponseAdapter.ConsentModelFragment.fromJson(reader, customScalarAdapters)

      return UpdateConsentMutation.Consent(
        __typename = __typename!!,
        consentModelFragment = _consentModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateConsentMutation.Consent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object as __typename, with no wrapping key.
      ConsentModelFragmentImpl_ResponseAdapter.ConsentModelFragment.toJson(writer, customScalarAdapters, value.consentModelFragment)
    }
  }
}
