/*
 * Describes the product list fetched for the current user: bitsProducts with the provider fixed to
 * ANDROID, each with an amount, ids, an optional promo, a type and currency restrictions. Nested
 * lists are attached through selections() and declared before the lists that use them, so that
 * object initialisation finds them already filled in.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.BitsProduct
import tv.twitch.gql.type.BitsProductPromotion
import tv.twitch.gql.type.BitsProductType
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

// Selection sets for BitsProductsQuery.
public object BitsProductsQuerySelections {
    /**
     * id, title and type are all non-null here, but promo itself is nullable on each product.
     */
    private val promo: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "type",
                    type = GraphQLString.type.notNull()
                    ).build()
            )
    private val bitsProducts: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "amount",
                    type = GraphQLInt.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "offerID",
                    type = GraphQLID.type
                    ).condition(listOf(
                    com.apollographql.apollo3.api.CompiledCondition(
                    "shouldGetOfferID",
                    false
                    )
                    )).build(),
            CompiledField.Builder(
                    name = "promo",
                    type = BitsProductPromotion.type
                    ).selections(promo).build(),
            CompiledField.Builder(
                    name = "type",
                    type = BitsProductType.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "restrictedToCurrencies",
                    type = GraphQLString.type.notNull().list().notNull()
                    ).build()
            )
    /**
     * BitsProduct.type.notNull().list() reads as [BitsProduct!], so the list itself may be null
     * but no element may be. The provider argument is a literal, so this selection never asks for
     * another provider's products.
     */
    private val currentUser: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "bitsProducts",
                    type = BitsProduct.type.notNull().list()
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "provider",
                    value = "ANDROID"
                    )
                    )).selections(bitsProducts).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "currentUser",
                    type = User.type
                    ).selections(currentUser).build()
            )
}
