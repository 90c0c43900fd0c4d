/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that looks up the user with a given id.
 * For that user's channel it fetches the community points settings and the viewer's own points
 * balance. The variables adapter writes the id, and the response adapter parses the reply into the
 * nested classes from Data down to CommunityPoints. The document also defines a fragment, so the
 * image fields arrive inside a fragment object rather than directly on Image.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PollsCommunityPointsVoteQuery_ResponseAdapter
import tv.twitch.gql.adapter.PollsCommunityPointsVoteQuery_VariablesAdapter
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.selections.PollsCommunityPointsVoteQuerySelections

data class PollsCommunityPointsVoteQuery(val id: String) : Query<PollsCommunityPointsVoteQuery.Data> {
    override fun adapter(): Adapter<Data> = PollsCommunityPointsVoteQuery_ResponseAdapter.Data.obj()

    override fun rootField() = CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
        .selections(PollsCommunityPointsVoteQuerySelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        PollsCommunityPointsVoteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val user: User?) : Query.Data
    data class User(val channel: Channel?)
    data class Channel(val communityPointsSettings: CommunityPointsSettings?, val self: Self?)
    data class CommunityPointsSettings(val isEnabled: Boolean, val name: String?, val image: Image?)
    /**
     * Image keeps __typename beside the fragment data because the document selects __typename next
     * to the fragment spread; url, url2x and url4x belong to CommunityPointsImageFragment.
     */
    data class Image(val __typename: String, val communityPointsImageFragment: CommunityPointsImageFragment)
    data class Self(val communityPoints: CommunityPoints?)
    /**
     * Balance is declared non-null, so a present CommunityPoints always carries a number, while
     * the chain above it can stop at any null level.
     */
    data class CommunityPoints(val balance: Int)

    companion object {
        const val OPERATION_ID: String = "d071e4fcd497af394916b558992009cb9254354a8b5d3b7fc9e23ef28c81f5b7"
        const val OPERATION_NAME: String = "PollsCommunityPointsVoteQuery"
        const val OPERATION_DOCUMENT: String =
            "query PollsCommunityPointsVoteQuery(${'$'}id: ID!) { user(id: ${'$'}id) { channel { communityPointsSettings { isEnabled name image { __typename ...CommunityPointsImageFragment } } self { communityPoints { balance } } } } }  fragment CommunityPointsImageFragment on CommunityPointsImage { url url2x url4x }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME
}
