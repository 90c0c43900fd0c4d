/*
 * Reads, in one request, the whisper permissions of one user and the whitelist end of one thread.
 * id and login both feed the user field, and threadId feeds whisperThread. The constructor holds
 * these optional variables, serializeVariables writes them through the variables adapter, and
 * adapter() decodes the response into Data. Both top-level fields of Data are nullable, so either
 * part can be missing.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.WhisperPermissionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.WhisperPermissionsQuery_VariablesAdapter
import tv.twitch.gql.selections.WhisperPermissionsQuerySelections
import tv.twitch.gql.type.WhisperPermissionType

/**
 * The id property is the query variable for the user. It is separate from the id() override, which
 * returns the fixed operation identifier.
 */
class WhisperPermissionsQuery(
  val id: Optional<String?> = Optional.Absent,
  val login: Optional<String?> = Optional.Absent,
  val threadId: Optional<String?> = Optional.Absent
) : Query<WhisperPermissionsQuery.Data> {
  override fun id(): String =
      "4d399d1175c0fd7903c7947ba4508c3c02e6972846c615798759e34d41ca4b56"

  override fun document(): String =
      "query WhisperPermissionsQuery(\$id: ID, \$login: String, \$threadId: ID) { user(id: \$id, login: \$login) { self { whisperPermissions { receive send } } } whisperThread(id: \$threadId) { whitelistedUntil } }"

  override fun name(): String = "WhisperPermissionsQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WhisperPermissionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = WhisperPermissionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
      .selections(WhisperPermissionsQuerySelections.root)
      .build()

  data class Data(
    val user: User?,
    val whisperThread: WhisperThread?
  ) : Query.Data

  data class User(
    val self: Self?
  )

  data class Self(
    val whisperPermissions: WhisperPermissions?
  )

  /**
   * These are reached only through user.self, so a null user or self leaves both permissions
   * unknown.
   */
  data class WhisperPermissions(
    val receive: WhisperPermissionType?,
    val send: WhisperPermissionType?
  )

  /**
   * whitelistedUntil is kept as a raw String, and nothing here parses it into a time.
   */
  data class WhisperThread(
    val whitelistedUntil: String?
  )

  companion object
}
