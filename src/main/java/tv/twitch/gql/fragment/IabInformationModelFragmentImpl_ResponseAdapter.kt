/*
 * Converts the IabInformationModelFragment model to and from JSON, with one adapter object for the
 * fragment and one for each legal description entry. Reading walks the field names of the current
 * object. It sends each known name to a scalar adapter or, for legalDescriptions, to the
 * LegalDescription adapter wrapped for objects and lists, and builds the model once the loop ends.
 * Writing emits the same fields in a fixed order through the same nested adapter, so output from
 * toJson reads back through fromJson.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object IabInformationModelFragmentImpl_ResponseAdapter {
    object IabInformationModelFragment : com.apollographql.apollo3.api.Adapter<tv.twitch.gql.fragment.IabInformationModelFragment> {
        /**
         * Order matters: selectName returns an index into this list, and the when branches in
         * fromJson are keyed by those indices, so reordering names here means renumbering the
         * branches.
         */
        private val RESPONSE_NAMES : List<String> = listOf("id", "name", "description", "legalDescriptions")
        
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): tv.twitch.gql.fragment.IabInformationModelFragment {
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var legalDescriptions: List<tv.twitch.gql.fragment.IabInformationModelFragment.LegalDescription>? = null
            // Fields may arrive in any order; each branch stores into its own local, and any
            // result outside 0..3 ends the loop. A name seen twice keeps the later value, since
            // the assignment simply overwrites.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> legalDescriptions = LegalDescription.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            // All four fields are required: if one was never read, its !! throws
            // NullPointerException instead of producing a partly filled model.
            return tv.twitch.gql.fragment.IabInformationModelFragment(id = id!!, name = name!!, description = description!!, legalDescriptions = legalDescriptions!!)
        }
        
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: tv.twitch.gql.fragment.IabInformationModelFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("legalDescriptions")
            LegalDescription.obj().list().toJson(writer, customScalarAdapters, value.legalDescriptions)
        }
    }
    
    object LegalDescription : com.apollographql.apollo3.api.Adapter<tv.twitch.gql.fragment.IabInformationModelFragment.LegalDescription> {
        private val RESPONSE_NAMES : List<String> = listOf("header", "bullets")
        
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): tv.twitch.gql.fragment.IabInformationModelFragment.LegalDescription {
            var header: String? = null
            var bullets: List<String>? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> header = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> bullets = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            // Same rule as the outer adapter: header and bullets must both have been read, though
            // bullets may come from an empty JSON array and so be an empty list.
            return tv.twitch.gql.fragment.IabInformationModelFragment.LegalDescription(header = header!!, bullets = bullets!!)
        }
        
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: tv.twitch.gql.fragment.IabInformationModelFragment.LegalDescription) {
            writer.name("header")
            StringAdapter.toJson(writer, customScalarAdapters, value.header)
            writer.name("bullets")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.bullets)
        }
    }
}
