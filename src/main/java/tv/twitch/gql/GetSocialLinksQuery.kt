/*
 * Describes the getSocialLinks GraphQL query, which takes a user ID and returns the social media
 * entries of that user's channel. serializeVariables hands this instance to the variables adapter
 * so that userID is written, and adapter() reads the response into Data, User and Channel, with
 * the entries held in SocialMediasFragment. rootField() binds the selection tree to the root Query
 * type for the runtime.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GetSocialLinksQuery_ResponseAdapter
import tv.twitch.gql.adapter.GetSocialLinksQuery_VariablesAdapter
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.selections.GetSocialLinksQuerySelections

data class GetSocialLinksQuery(
    val userID: String,
) : Query<GetSocialLinksQuery.Data> {
    companion object {
        const val OPERATION_ID = "ffa62f74e709d4cfdf61125a577d2830f54f58136e36479e0a411d8ce8d0acd5"
        const val OPERATION_NAME = "getSocialLinks"
        /**
         * Each ${'$'} yields a literal dollar sign for the GraphQL variable instead of opening a
         * Kotlin string template, and the fragment definition follows the query body so that the
         * spread in the body resolves.
         */
        const val OPERATION_DOCUMENT =
            "query getSocialLinks(${'$'}userID: ID!) { user(id: ${'$'}userID) { channel { __typename ...SocialMediasFragment } } }  fragment SocialMediasFragment on Channel { socialMedias { id name title url } }"
    }

    data class Data(
        val user: User?,
    ) : Query.Data

    data class User(
        val channel: Channel?,
    )

    /**
     * __typename is requested next to the fragment spread, and both the type name and the parsed
     * fragment are kept on each channel.
     */
    data class Channel(
        val __typename: String,
        val socialMediasFragment: SocialMediasFragment,
    )
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        GetSocialLinksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        GetSocialLinksQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = tv.twitch.gql.type.Query.type,
            ).selections(GetSocialLinksQuerySelections.root)
            .build()
}
