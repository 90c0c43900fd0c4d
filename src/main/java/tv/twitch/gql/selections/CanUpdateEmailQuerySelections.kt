/*
 * Describes one check on the current user, accountHealth.isEmailUpdateable, and uses no variables.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserAccountHealth

// Selection sets for CanUpdateEmailQuery.
public object CanUpdateEmailQuerySelections {
    /**
     * isEmailUpdateable is Boolean!, but accountHealth and currentUser above it are nullable, so
     * the flag can still be absent as a whole.
     */
    private val accountHealth: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "isEmailUpdateable",
                    type = GraphQLBoolean.type.notNull()
                    ).build()
            )
    private val currentUser: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "accountHealth",
                    type = UserAccountHealth.type
                    ).selections(accountHealth).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "currentUser",
                    type = User.type
                    ).selections(currentUser).build()
            )
}
