/*
 * Holds the four non-null arguments of the MakePredictionInput GraphQL input object.
 */
package tv.twitch.gql.type

data class MakePredictionInput(
    val eventID: String,
    val outcomeID: String,
    val points: Int,
    val transactionID: String
)
