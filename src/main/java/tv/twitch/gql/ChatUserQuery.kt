/*
 * Defines a GraphQL operation that fetches a user by login and, when giftSubEnabled is true, a
 * second user by channelId together with its subscription products and gift offer previews. The
 * Boolean drives the @include directive, so when it is false the server omits the aliased channel
 * field and Data.channel stays null. Both lookups arrive in one Data. In that Data, User and
 * SubscriptionProduct keep __typename next to the fragment data that the response adapter fills.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChatUserQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChatUserQuery_VariablesAdapter
import tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment
import tv.twitch.gql.fragment.UserModelFragment
import tv.twitch.gql.selections.ChatUserQuerySelections

data class ChatUserQuery(
  val login: String,
  val channelId: Optional<String>,
  val giftSubEnabled: Boolean
) : Query<ChatUserQuery.Data> {
  override fun id(): String = ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ChatUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ChatUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChatUserQuerySelections.root).build()

  override fun document(): String = DOCUMENT_DEFINITION

  data class Data(
    val user: User?,
    val channel: Channel?
  ) : Query.Data

  /**
   * UserModelFragment fields such as login or chatColor are read through userModelFragment, not
   * from User directly.
   */
  data class User(
    val __typename: String,
    val userModelFragment: UserModelFragment
  )

  data class Channel(
    val subscriptionProducts: List<SubscriptionProduct>?
  )

  data class SubscriptionProduct(
    val __typename: String,
    val standardGiftSubscriptionProductFragment: StandardGiftSubscriptionProductFragment
  )

  companion object {
    const val ID: String = "4a7b02eed775c6ce68b3ad9f6a5d0704b2871461e2fe99e32bef6bc2c396141a"

    const val OPERATION_NAME: String = "ChatUserQuery"

    /**
     * The alias channel names a second user(id:) lookup so it can sit beside user. $login feeds
     * both the first lookup and the recipientLogin of the gift offer. The fragments nest
     * StandardGiftSubscriptionProduct into PreviewOffer into OfferEligibility, so every one of
     * them must stay in this string.
     */
    const val DOCUMENT_DEFINITION: String = "query ChatUserQuery(\$login: String!, \$channelId: ID, \$giftSubEnabled: Boolean!) { user(login: \$login) { __typename ...UserModelFragment } channel: user(id: \$channelId) @include(if: \$giftSubEnabled) { subscriptionProducts { __typename ...StandardGiftSubscriptionProductFragment } } }  fragment UserModelFragment on User { id login displayName chatColor description profileImageURL(width: 300) bannerImageURL roles { isStaff } createdAt hasTurbo }  fragment OfferEligibilityFragment on Offer { platform eligibility { isEligible reasonCode } }  fragment PreviewOfferFragment on Offer { __typename id ...OfferEligibilityFragment listing { chargeModel { credit { creditType } external { previewSKU provider } } } giftType quantity { min max } }  fragment StandardGiftSubscriptionProductFragment on SubscriptionProduct { id tier emotes { id } gifting { standard(recipientLogin: \$login) { offer { __typename ...PreviewOfferFragment } } } }"
  }
}
