package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AccountConnectionSetQuery

/**
 * accountConnections is required; if it is missing, the !! below throws a NullPointerException.
 */
object `AccountConnectionSetQuery_ResponseAdapter$CurrentUser` : Adapter<AccountConnectionSetQuery.CurrentUser> {
  private val RESPONSE_NAMES: List<String> = listOf("accountConnections")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountConnectionSetQuery.CurrentUser {
    var accountConnections: AccountConnectionSetQuery.AccountConnections? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so the nested adapter can rewind and read it twice.
        0 -> accountConnections =
            `AccountConnectionSetQuery_ResponseAdapter$AccountConnections`.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return AccountConnectionSetQuery.CurrentUser(
      accountConnections = accountConnections!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountConnectionSetQuery.CurrentUser
  ) {
    writer.name("accountConnections")
    // Uses the same buffered wrapper as fromJson so both directions handle the object alike.
    `AccountConnectionSetQuery_ResponseAdapter$AccountConnections`.obj(true).toJson(writer,
        customScalarAdapters, value.accountConnections)
  }
}
