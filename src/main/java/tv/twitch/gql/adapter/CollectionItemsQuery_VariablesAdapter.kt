/*
 * Writes the variables of a collection items query as JSON name/value pairs and refuses to read
 * them back. The collection id is always written. The item count and item cursor are written only
 * when they hold Optional.Present, so an absent value drops its key and a present null writes an
 * explicit null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CollectionItemsQuery
import tv.twitch.gql.type.Cursor

public object CollectionItemsQuery_VariablesAdapter : Adapter<CollectionItemsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemsQuery {
    // Variables only go to the server, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionItemsQuery,
  ) {
    writer.name("collectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
    if (value.itemCount is Optional.Present) {
      writer.name("itemCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.itemCount)
    }
    if (value.itemCursor is Optional.Present) {
      writer.name("itemCursor")
      // The cursor is encoded by whatever adapter is registered for the Cursor scalar, made
      // nullable and unwrapped from its Optional.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
          .toJson(writer, customScalarAdapters, value.itemCursor)
    }
  }
}
