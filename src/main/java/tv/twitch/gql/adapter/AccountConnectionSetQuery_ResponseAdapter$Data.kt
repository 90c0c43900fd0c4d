package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AccountConnectionSetQuery

/**
 * Top-level data object. An absent or null currentUser both end up as null.
 */
object `AccountConnectionSetQuery_ResponseAdapter$Data` : Adapter<AccountConnectionSetQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("currentUser")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountConnectionSetQuery.Data {
    var currentUser: AccountConnectionSetQuery.CurrentUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() accepts a JSON null here. Plain obj() is enough because CurrentUser reads its
        // fields only once.
        0 -> currentUser = `AccountConnectionSetQuery_ResponseAdapter$CurrentUser`.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AccountConnectionSetQuery.Data(
      currentUser = currentUser
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountConnectionSetQuery.Data
  ) {
    writer.name("currentUser")
    // A null currentUser is written as an explicit JSON null.
    `AccountConnectionSetQuery_ResponseAdapter$CurrentUser`.obj().nullable().toJson(writer,
        customScalarAdapters, value.currentUser)
  }
}
