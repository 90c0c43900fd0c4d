/*
 * Describes, as a tree of Apollo compiled fields, what the addRecommendationFeedback mutation
 * reads back: the payload's recommendationFeedback object and that object's non-null id. root is
 * the only public entry, and each private list is the child selection set of the field one level
 * up, so the path runs root, addRecommendationFeedback, recommendationFeedback.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AddRecommendationFeedbackPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.RecommendationFeedback

public object AddRecommendationFeedbackMutationSelections {
    /**
     * Declared before the lists that use it because object properties initialize top to bottom,
     * and a list declared later would still be null when referenced.
     */
    private val recommendationFeedback: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    private val addRecommendationFeedback: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "recommendationFeedback",
            type = RecommendationFeedback.type
        )
            .selections(recommendationFeedback)
            .build()
    )

    /**
     * The input argument is bound by name to the operation variable input, so its value comes from
     * the variables sent with each mutation.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "addRecommendationFeedback",
            type = AddRecommendationFeedbackPayload.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            ))
            .selections(addRecommendationFeedback)
            .build()
    )
}
