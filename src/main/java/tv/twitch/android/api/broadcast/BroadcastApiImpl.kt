/*
 * Fetches two broadcast category lists through GraphQL and merges them into one list with each id
 * kept once. Each BroadcastCategoryQuery uses a fixed id string and a count of 20. The same
 * transformer maps both responses. The two Single results are zipped, and the pair goes through
 * combineCategories.
 */
package tv.twitch.android.api.broadcast

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import tv.twitch.android.app.broadcast.BroadcastApi
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.gql.BroadcastCategoryQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BroadcastApiImpl @Inject constructor(private val gqlService: GraphQlService) : BroadcastApi {

    override fun getIrlBroadcastingCategories(): Single<List<BroadcastCategory>> {
        // Null games or edges give an empty list, and null edges or nodes are dropped, so a
        // partial response still maps to a list.
        val transformer = { data: BroadcastCategoryQuery.Data ->
            data.games?.let { games ->
                games.edges?.mapNotNull { edge ->
                    edge?.node?.let { node ->
                        BroadcastCategory(node.id, node.displayName, node.name)
                    }
                }
            }
                    ?: emptyList()
        }

        // zipWith emits only once both queries succeed, and an error from either query fails the
        // whole Single.
        return gqlService.singleForQuery(
                BroadcastCategoryQuery("e36d0169-268a-4c62-a4f4-ddf61a0b3ae4", 20),
                transformer)
                .zipWith(gqlService.singleForQuery(BroadcastCategoryQuery("2610cff9-10ae-4cb3-8500-778e6722fbb5", 20), transformer),
                        BiFunction { creativeList: List<BroadcastCategory>, irlList: List<BroadcastCategory> -> combineCategories(creativeList, irlList) })
    }

    companion object {

        // Merges both lists, keeping only the first category for each id
        private fun combineCategories(creativeList: List<BroadcastCategory>, irlList: List<BroadcastCategory>): List<BroadcastCategory> {
            val combined = creativeList.toMutableList()
            combined.addAll(irlList)

            val seenIds = HashSet<Any?>()
            // HashSet.add returns false for an id already seen, so later duplicates are filtered
            // out; ids [a, b] and [b, c] give [a, b, c], with b taken from the first list.
            return combined.filter { item ->
                seenIds.add(item.id)
            }
        }
    }
}
