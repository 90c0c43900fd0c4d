/*
 * Describes one GraphQL mutation for an Apollo client. It carries a SetUserResidenceInput and
 * supplies the client with the fixed operation text and name. The input is written out as
 * variables through the variables adapter, and the reply is read through the response adapter into
 * nested Data, SetUserResidence, User and Residence objects. The reply holds only the user's
 * residence postal code, and every level of it may be null. Each class compares and hashes by its
 * single field, so two mutations with equal input are equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SetUserResidenceMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetUserResidenceMutation_VariablesAdapter
import tv.twitch.gql.selections.SetUserResidenceMutationSelections
import tv.twitch.gql.type.SetUserResidenceInput

/**
 * input is the only variable. It is what the variables adapter serializes, and it is the sole
 * basis of equals, hashCode and toString.
 */
class SetUserResidenceMutation(
  val input: SetUserResidenceInput
) : Mutation<SetUserResidenceMutation.Data> {
  override fun id(): String = "9bdcd6bbe5a4569daecbcb03f2ed6060414dfaef65e7fce8269c6e29667a2b64"

  /**
   * The ${'$'} templates yield a literal dollar sign, so the text sent declares $input:
   * SetUserResidenceInput!. The response classes below mirror this selection set, from
   * setUserResidence to user to residence to postalCode.
   */
  override fun document(): String =
      "mutation SetUserResidenceMutation(${'$'}input: SetUserResidenceInput!) { setUserResidence(input: ${'$'}input) { user { residence { postalCode } } } }"

  override fun name(): String = "SetUserResidenceMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserResidenceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetUserResidenceMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation root, with its selection tree
   * taken from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(SetUserResidenceMutationSelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SetUserResidenceMutation) {
      return false
    }
    val mutation = other as SetUserResidenceMutation
    return  input == mutation.input
  }

  override fun hashCode(): Int {
        return input.hashCode()
  }

  override fun toString() = "SetUserResidenceMutation(input=$input)"

  /**
   * setUserResidence is null when the reply gives null for that field. hashCode maps null to 0,
   * which keeps it consistent with equals.
   */
  class Data(
    val setUserResidence: SetUserResidence?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val data = other as Data
      return  setUserResidence == data.setUserResidence
    }

    override fun hashCode(): Int {
          return setUserResidence?.hashCode() ?: 0
    }

    override fun toString() = "Data(setUserResidence=$setUserResidence)"
  }

  class SetUserResidence(
    val user: User?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SetUserResidence) {
        return false
      }
      val setUserResidence = other as SetUserResidence
      return  user == setUserResidence.user
    }

    override fun hashCode(): Int {
          return user?.hashCode() ?: 0
    }

    override fun toString() = "SetUserResidence(user=$user)"
  }

  class User(
    val residence: Residence?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is User) {
        return false
      }
      val user = other as User
      return  residence == user.residence
    }

    override fun hashCode(): Int {
          return residence?.hashCode() ?: 0
    }

    override fun toString() = "User(residence=$residence)"
  }

  /**
   * postalCode is the leaf of the reply and the only scalar value the mutation reads back.
   */
  class Residence(
    val postalCode: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Residence) {
        return false
      }
      val residence = other as Residence
      return  postalCode == residence.postalCode
    }

    override fun hashCode(): Int {
          return postalCode?.hashCode() ?: 0
    }

    override fun toString() = "Residence(postalCode=$postalCode)"
  }

  companion object
}
