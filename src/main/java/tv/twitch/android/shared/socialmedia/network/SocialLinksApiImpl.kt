/*
 * Each method builds a GraphQL query or mutation, sends it through graphQlService, and passes the
 * result to toResponse. toResponse turns an error code or a links fragment into a
 * SocialLinkResponse, and the parser converts the fragment into links.
 */
package tv.twitch.android.shared.socialmedia.network

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.socialmedia.pub.SocialLinkResponse
import tv.twitch.android.shared.socialmedia.pub.SocialLinkResponse.SocialLinkErrorCode
import tv.twitch.android.shared.socialmedia.pub.SocialLinksApi
import tv.twitch.gql.CreateSocialLinkMutation
import tv.twitch.gql.DeleteSocialLinkMutation
import tv.twitch.gql.GetSocialLinksQuery
import tv.twitch.gql.UpdateSocialLinkMutation
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.type.CreateSocialMediaError
import tv.twitch.gql.type.CreateSocialMediaInput
import tv.twitch.gql.type.DeleteSocialMediaInput
import tv.twitch.gql.type.UpdateSocialMediaError
import tv.twitch.gql.type.UpdateSocialMediaInput

/**
 * The channel's social links over GraphQL. Each call answers with the channel's links as they are
 * after it, or with the error the service gave; a channel the service does not return has no
 * links to show (NoLinksFound).
 */
class SocialLinksApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val parser: SocialLinkResponseParser
) : SocialLinksApi {

    /**
     * A null user, channel or fragment anywhere in the chain gives NoLinksFound.
     */
    override fun getSocialLinks(userId: String): Single<SocialLinkResponse> =
        graphQlService.singleForQuery(GetSocialLinksQuery(userId), { data ->
            toResponse(data.user?.channel?.socialMediasFragment, null)
        })

    /**
     * The link type is sent in the input's title field.
     */
    override fun createSocialLink(userId: String, linkType: String, url: String): Single<SocialLinkResponse> =
        graphQlService.singleForMutation(
            CreateSocialLinkMutation(CreateSocialMediaInput(channelID = userId, title = linkType, url = url)),
            { data ->
                val result = data.createSocialMedia
                // An error is mapped only when the mutation returns one, and then it wins over any
                // links returned with it.
                toResponse(result?.channel?.socialMediasFragment, result?.error?.let { createErrorCode(it) })
            }
        )

    /**
     * Delete maps no error codes, so it ends either with the remaining links or with NoLinksFound.
     */
    override fun deleteSocialLink(userId: String, linkId: String): Single<SocialLinkResponse> =
        graphQlService.singleForMutation(
            DeleteSocialLinkMutation(DeleteSocialMediaInput(channelID = userId, id = linkId)),
            { data -> toResponse(data.deleteSocialMedia?.channel?.socialMediasFragment, null) }
        )

    /**
     * Each null argument is left out of the input rather than sent as null. For example, giving
     * only position sends an input with just the index.
     */
    override fun updateSocialLink(
        userId: String,
        linkId: String,
        title: String?,
        url: String?,
        position: Int?
    ): Single<SocialLinkResponse> =
        graphQlService.singleForMutation(
            UpdateSocialLinkMutation(
                UpdateSocialMediaInput(
                    channelID = userId,
                    id = linkId,
                    index = Optional.presentIfNotNull(position),
                    title = Optional.presentIfNotNull(title),
                    url = Optional.presentIfNotNull(url)
                )
            ),
            { data ->
                val result = data.updateSocialMedia
                toResponse(result?.channel?.socialMediasFragment, result?.error?.let { updateErrorCode(it) })
            }
        )

    /**
     * The error is checked first, so a result carrying both TOO_MANY and links still gives
     * Failure(TooMany).
     */
    private fun toResponse(fragment: SocialMediasFragment?, error: SocialLinkErrorCode?): SocialLinkResponse =
        when {
            error != null -> SocialLinkResponse.Failure(error)
            fragment == null -> SocialLinkResponse.Failure(SocialLinkErrorCode.NoLinksFound)
            else -> SocialLinkResponse.Success(parser.parseSocialLinks(fragment))
        }

    /**
     * UNKNOWN__ is Apollo's catch-all for enum values the client schema does not know, and its raw
     * string is kept in Unknown.
     */
    private fun createErrorCode(error: CreateSocialMediaError): SocialLinkErrorCode = when (error) {
        CreateSocialMediaError.FAILED_TITLE_MODERATION -> SocialLinkErrorCode.FailedTitleModeration
        CreateSocialMediaError.INVALID_URL -> SocialLinkErrorCode.InvalidUrl
        CreateSocialMediaError.TITLE_TOO_LONG -> SocialLinkErrorCode.TitleTooLong
        CreateSocialMediaError.TOO_MANY -> SocialLinkErrorCode.TooMany
        CreateSocialMediaError.UNKNOWN__ -> SocialLinkErrorCode.Unknown(error.rawValue)
    }

    private fun updateErrorCode(error: UpdateSocialMediaError): SocialLinkErrorCode = when (error) {
        UpdateSocialMediaError.FAILED_TITLE_MODERATION -> SocialLinkErrorCode.FailedTitleModeration
        UpdateSocialMediaError.INVALID_URL -> SocialLinkErrorCode.InvalidUrl
        // Only the update error list has NOT_FOUND.
        UpdateSocialMediaError.NOT_FOUND -> SocialLinkErrorCode.NotFound
        UpdateSocialMediaError.TITLE_TOO_LONG -> SocialLinkErrorCode.TitleTooLong
        UpdateSocialMediaError.UNKNOWN__ -> SocialLinkErrorCode.Unknown(error.rawValue)
    }
}
