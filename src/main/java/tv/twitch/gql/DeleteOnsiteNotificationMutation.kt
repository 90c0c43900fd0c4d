/*
 * Describes a mutation that deletes an onsite notification and returns the id of the deleted
 * notification. A single DeleteNotificationInput variable is written by the variables adapter. The
 * response adapter maps the reply into the nested chain Data, then DeleteNotification, then
 * Notification. Equality and hashing depend only on input, so two instances with equal inputs are
 * treated as the same operation.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeleteOnsiteNotificationMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeleteOnsiteNotificationMutation_VariablesAdapter
import tv.twitch.gql.selections.DeleteOnsiteNotificationMutationSelections
import tv.twitch.gql.type.DeleteNotificationInput

/** Performs a deletion of the notification, then returns the deleted notification */
class DeleteOnsiteNotificationMutation(
  input: DeleteNotificationInput,
) : Mutation<DeleteOnsiteNotificationMutation.Data> {
  val input: DeleteNotificationInput
  init {
    this.input = input
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      DeleteOnsiteNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteOnsiteNotificationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(DeleteOnsiteNotificationMutationSelections.root)
      .build()
  }

  /**
   * The fields nest as deleteNotification, then notification, then id, which matches the Kotlin
   * classes declared below. A field added here needs a matching property and adapter change.
   */
  override fun document(): String = "mutation DeleteOnsiteNotificationMutation(\$input: DeleteNotificationInput!) { deleteNotification(input: \$input) { notification { id } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteOnsiteNotificationMutation) return false

    // input is the only state in the instance, so comparing it alone decides equality.
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun id(): String = "c77e3528ca2b8b82934b75e9f0022a73fc7aee624e83e0c3916743d36ab87f95"

  override fun name(): String = "DeleteOnsiteNotificationMutation"

  override fun toString() = "DeleteOnsiteNotificationMutation(input=$input)"

  companion object

  /**
   * Only the outer payload is nullable. Once it is present, its notification is non-null and
   * always has an id.
   */
  data class Data(
    val deleteNotification: DeleteNotification?,
  ) : Mutation.Data

  data class DeleteNotification(
    val notification: Notification,
  )


  /**
   * Holds only id, because the document requests no other notification field.
   */
  data class Notification(
    val id: String,
  )

  
}
