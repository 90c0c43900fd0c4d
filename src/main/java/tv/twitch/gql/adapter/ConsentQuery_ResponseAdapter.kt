/*
 * Converts the JSON response of a ConsentQuery to and from its Kotlin model. Data reads the
 * top-level "consent" field, which may be null, and hands that object to Consent. Consent first
 * scans for __typename. It then rewinds the reader and lets the consent model fragment adapter
 * read the same object again from its start, so the model holds both the type name and the
 * fragment's fields. Writing mirrors this: the type name is emitted first, and then the fragment
 * writes its own fields into the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ConsentQuery
import tv.twitch.gql.fragment.ConsentModelFragmentImpl_ResponseAdapter

object ConsentQuery_ResponseAdapter {
  object Data : Adapter<ConsentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentQuery.Data {
      var consent: ConsentQuery.Consent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that Consent.fromJson can rewind over it.
          // nullable() turns a JSON null into a null consent.
          0 -> consent = ConsentQuery_ResponseAdapter.Consent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ConsentQuery.Data(
        consent = consent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsentQuery.Data,
    ) {
      writer.name("consent")
      ConsentQuery_ResponseAdapter.Consent.obj(true).nullable().toJson(writer, customScalarAdapters, value.consent)
    }
  }

  object Consent : Adapter<ConsentQuery.Consent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentQuery.Consent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException rather than producing a partial
      // model.
      check(__typename != null) {
        "__typename was not found"
      }

      // The loop above leaves the reader past the fields it consumed. Without the rewind, the
      // fragment adapter would start there and miss them.
      reader.rewind()
      val _consentModelFragment = ConsentModelFragmentImpl_ResponseAdapter.ConsentModelFragment.fromJson(reader, customScalarAdapters)

      return ConsentQuery.Consent(
        __typename = __typename!!,
        consentModelFragment = _consentModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsentQuery.Consent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, with no extra
      // nesting.
      ConsentModelFragmentImpl_ResponseAdapter.ConsentModelFragment.toJson(writer, customScalarAdapters, value.consentModelFragment)
    }
  }
}
