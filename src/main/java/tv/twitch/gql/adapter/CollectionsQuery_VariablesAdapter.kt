/*
 * Writes the variables of a collections query as JSON name/value pairs and rejects reading,
 * because variables are input only. The channel id is always written. Each of the other five
 * variables is written only when it is Optional.Present, so callers can leave out any subset. Keys
 * appear in the order of the checks below.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CollectionsQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.CollectionsOptions_InputAdapter

public object CollectionsQuery_VariablesAdapter : Adapter<CollectionsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CollectionsQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
    // Optional.Absent skips the key entirely, while Optional.Present(null) writes
    // "collectionsCount": null; the same rule holds for every optional variable below.
    if (value.collectionsCount is Optional.Present) {
      writer.name("collectionsCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.collectionsCount)
    }
    if (value.collectionsCursor is Optional.Present) {
      writer.name("collectionsCursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
          .toJson(writer, customScalarAdapters, value.collectionsCursor)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      // The options input object is serialized by its own input adapter, wrapped as an object and
      // allowed to be null.
      CollectionsOptions_InputAdapter.obj().nullable().optional().toJson(
          writer, customScalarAdapters, value.options)
    }
    if (value.itemCount is Optional.Present) {
      writer.name("itemCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.itemCount)
    }
    // This cursor goes through the same Cursor scalar lookup used for collectionsCursor above.
    if (value.itemCursor is Optional.Present) {
      writer.name("itemCursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
          .toJson(writer, customScalarAdapters, value.itemCursor)
    }
  }
}
