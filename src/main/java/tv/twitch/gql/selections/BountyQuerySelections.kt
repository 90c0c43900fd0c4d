/*
 * Describes ad tracking pixels for a user looked up by the userId variable, along the path user →
 * adProperties → trackingPixels. Each pixel has a type, origin, service, time offset and url. The
 * consent argument is built inline from five operation variables instead of being passed as one
 * object.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AdProperties
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.TrackingPixel
import tv.twitch.gql.type.TrackingPixelType
import tv.twitch.gql.type.User

// Selection sets for BountyQuery.
public object BountyQuerySelections {
    /**
     * Only service and url are non-null, so type, origin and timeOffsetSeconds may each be null
     * for a given pixel.
     */
    private val trackingPixels: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "type",
                    type = TrackingPixelType.type
                    ).build(),
            CompiledField.Builder(
                    name = "origin",
                    type = GraphQLString.type
                    ).build(),
            CompiledField.Builder(
                    name = "service",
                    type = GraphQLString.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "timeOffsetSeconds",
                    type = GraphQLInt.type
                    ).build(),
            CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull()
                    ).build()
            )
    /**
     * consent is an input object assembled here: each map key is a field of that input and each
     * value is a CompiledVariable, so allowAmazon takes the variable of the same name, and
     * likewise for the other four. Renaming a key changes the input field sent, not the variable
     * read. trackingPixels is [TrackingPixel!], so the list can be null but its entries cannot.
     */
    private val adProperties: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "trackingPixels",
                    type = TrackingPixel.type.notNull().list()
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "consent",
                    value =     mapOf(
                        "allowAmazon" to CompiledVariable("allowAmazon"),
                        "allowGoogle" to CompiledVariable("allowGoogle"),
                        "allowComscore" to CompiledVariable("allowComscore"),
                        "allowSalesforce" to CompiledVariable("allowSalesforce"),
                        "allowNielsen" to CompiledVariable("allowNielsen")
                      )
                    )
                    )).selections(trackingPixels).build()
            )
    private val user: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "adProperties",
                    type = AdProperties.type
                    ).selections(adProperties).build()
            )
    /**
     * user is nullable, so an unknown userId can leave the whole tree absent.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "user",
                    type = User.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "id",
                    value = CompiledVariable("userId")
                    )
                    )).selections(user).build()
            )
}
