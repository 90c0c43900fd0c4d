/*
 * Converts the CollectionItemsQuery response between JSON and CollectionItemsQuery.Data. Data
 * reads an optional "collection" object through the Collection adapter. That adapter reads
 * __typename, requires it, rewinds the buffered object and parses it again with the
 * CollectionModelFragment adapter. Writing puts __typename and the fragment fields into one
 * collection object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CollectionItemsQuery
import tv.twitch.gql.fragment.CollectionModelFragmentImpl_ResponseAdapter

object CollectionItemsQuery_ResponseAdapter {
  object Data : Adapter<CollectionItemsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("collection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemsQuery.Data {
      var collection: CollectionItemsQuery.Collection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the collection so Collection.fromJson can rewind it. A JSON null or
          // a missing key leaves collection null.
          0 -> collection = CollectionItemsQuery_ResponseAdapter.Collection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CollectionItemsQuery.Data(
        collection = collection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CollectionItemsQuery.Data,
    ) {
      writer.name("collection")
      CollectionItemsQuery_ResponseAdapter.Collection.obj(true).nullable().toJson(writer, customScalarAdapters, value.collection)
    }
  }

  object Collection : Adapter<CollectionItemsQuery.Collection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemsQuery.Collection {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the parse fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered collection object, so the fragment adapter parses
      // it from its first field and not from where the loop stopped.
      reader.rewind()
      val _collectionModelFragment = CollectionModelFragmentImpl_ResponseAdapter.CollectionModelFragment.fromJson(reader, customScalarAdapters)

      return CollectionItemsQuery.Collection(
        __typename = __typename!!,
        collectionModelFragment = _collectionModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CollectionItemsQuery.Collection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the collection object after __typename, so the object
      // stays flat.
      CollectionModelFragmentImpl_ResponseAdapter.CollectionModelFragment.toJson(writer, customScalarAdapters, value.collectionModelFragment)
    }
  }
}
