/*
 * Describes one GraphQL query with no variables that reads the current user's Amazon connection
 * flag, Prime status and Prime subscription-credit details, and gives the Apollo runtime what it
 * needs to run it. The runtime takes the operation text from document() or id(), together with
 * name(), then parses the reply through adapter() into nested classes. Those classes are Data,
 * CurrentUser, AccountConnections, Self and PrimeSubCreditBenefit, and their nesting mirrors the
 * selection set in OPERATION_DOCUMENT. rootField() pairs the root Query type with its selections,
 * and every response class compares and hashes by value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.AmazonAccountConnectionQuery_ResponseAdapter
import tv.twitch.gql.selections.AmazonAccountConnectionQuerySelections

/**
 * The query overrides neither equals nor hashCode, so two instances compare by identity, unlike
 * the response classes it holds.
 */
class AmazonAccountConnectionQuery : Query<AmazonAccountConnectionQuery.Data> {
  override fun adapter(): Adapter<Data> = AmazonAccountConnectionQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the Query type and attaches the selection tree kept in
   * AmazonAccountConnectionQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(AmazonAccountConnectionQuerySelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the operation declares no variables, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no arguments
  }

  class Data(
    val currentUser: CurrentUser?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false
      return currentUser == other.currentUser
    }

    /**
     * Calling hashCode on the nullable currentUser uses Kotlin's Any?.hashCode extension, which
     * yields 0 for null instead of throwing.
     */
    override fun hashCode(): Int = currentUser.hashCode()

    override fun toString(): String = "Data(currentUser=$currentUser)"
  }

  class CurrentUser(
    val accountConnections: AccountConnections,
    /**
     * Whether the current user has Prime.
     */
    val hasPrime: Boolean,
    val self: Self?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CurrentUser) return false
      return accountConnections == other.accountConnections &&
          hasPrime == other.hasPrime &&
          self == other.self
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting true as 1 and a null self
     * as 0. For example, an accountConnections hash of 5, hasPrime true and self null give
     * 31*(31*5+1)+0 = 4836.
     */
    override fun hashCode(): Int {
      var result = accountConnections.hashCode()
      result = 31 * result + (if (hasPrime) 1 else 0)
      result = 31 * result + (self?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CurrentUser(accountConnections=$accountConnections, hasPrime=$hasPrime, self=$self)"
  }

  class AccountConnections(
    val hasConnectedAmazon: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AccountConnections) return false
      return hasConnectedAmazon == other.hasConnectedAmazon
    }

    override fun hashCode(): Int = hasConnectedAmazon.hashCode()

    override fun toString(): String = "AccountConnections(hasConnectedAmazon=$hasConnectedAmazon)"
  }

  class Self(
    val canPrimeSubscribe: Boolean,
    val primeSubCreditBenefit: PrimeSubCreditBenefit?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Self) return false
      return canPrimeSubscribe == other.canPrimeSubscribe &&
          primeSubCreditBenefit == other.primeSubCreditBenefit
    }

    override fun hashCode(): Int {
      var result = if (canPrimeSubscribe) 1 else 0
      result = 31 * result + (primeSubCreditBenefit?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Self(canPrimeSubscribe=$canPrimeSubscribe, primeSubCreditBenefit=$primeSubCreditBenefit)"
  }

  class PrimeSubCreditBenefit(
    val renewalDate: String?,
    val willRenew: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PrimeSubCreditBenefit) return false
      return renewalDate == other.renewalDate &&
          willRenew == other.willRenew
    }

    /**
     * Both nullable fields count as 0 when null, so a benefit with neither a renewal date nor a
     * renewal flag hashes to 0.
     */
    override fun hashCode(): Int {
      var result = renewalDate?.hashCode() ?: 0
      result = 31 * result + (willRenew?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "PrimeSubCreditBenefit(renewalDate=$renewalDate, willRenew=$willRenew)"
  }

  companion object {
    /**
     * Fixed identifier returned by id(). It is a separate constant from the document text, so
     * editing OPERATION_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "935fcc12aa47345be0eacc98ae6f2a7928ab9cf2d7db675899c3d76e45ecdb04"

    const val OPERATION_DOCUMENT: String =
        "query AmazonAccountConnectionQuery { currentUser { accountConnections { hasConnectedAmazon } hasPrime self { canPrimeSubscribe primeSubCreditBenefit { renewalDate willRenew } } } }"

    const val OPERATION_NAME: String = "AmazonAccountConnectionQuery"
  }
}
