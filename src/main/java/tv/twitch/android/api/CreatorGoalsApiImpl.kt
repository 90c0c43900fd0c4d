/*
 * Binds CreatorGoalsApi to an injected class holding a GraphQL service and a CreatorGoalsParser.
 * It declares no members of its own.
 */
package tv.twitch.android.api

import javax.inject.Inject
import tv.twitch.android.api.parsers.CreatorGoalsParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.creatorgoals.CreatorGoalsApi

class CreatorGoalsApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val gqlParser: CreatorGoalsParser
) : CreatorGoalsApi
