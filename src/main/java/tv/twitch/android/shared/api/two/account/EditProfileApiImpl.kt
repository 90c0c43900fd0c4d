/*
 * Turns each profile-editing request into a GraphQL query or mutation sent through GraphQlService,
 * and maps the returned data into the app's response types, mostly by passing it to one of the
 * injected parsers. Image uploads take two steps. First, getProfileImageUrlAndRequestBody or
 * getBannerImageUrlAndRequestBody pairs a mutation that asks for an upload URL with the file's
 * bytes wrapped in a request body. Second, uploadPhoto PUTs a URL and body through the Retrofit
 * ProfileUploadService. Queries are requested with networkFirst = true, while mutations go through
 * singleForMutation, which takes no such flag. No mutable state is kept; each call builds its own
 * request.
 */
package tv.twitch.android.shared.api.two.account

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.settings.CanChangeUsernameResponse
import tv.twitch.android.shared.api.pub.settings.ChangeUsernameResponse
import tv.twitch.android.shared.api.pub.settings.CreateImageUploadURLResponse
import tv.twitch.android.shared.api.pub.settings.EditProfileApi
import tv.twitch.android.shared.api.pub.settings.GetUserProfileResponse
import tv.twitch.android.shared.api.pub.settings.PreferredLanguageTagAndDisplayNameResponse
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse
import tv.twitch.android.shared.api.pub.settings.UrlAndRequestBody
import tv.twitch.android.shared.api.pub.settings.UrlResponseAndRequestBody
import tv.twitch.android.shared.api.two.util.fromGql
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.ChangeUsernameMutation
import tv.twitch.gql.CreateProfileBannerImageUploadURLMutation
import tv.twitch.gql.CreateProfileImageUploadURLMutation
import tv.twitch.gql.GetUserProfileQuery
import tv.twitch.gql.PreferredLanguageTagAndDisplayNameQuery
import tv.twitch.gql.UpdateHeroPresetMutation
import tv.twitch.gql.UpdateUserDescriptionMutation
import tv.twitch.gql.UpdateUserDisplayNameMutation
import tv.twitch.gql.UserExistsQuery
import tv.twitch.gql.UserLoginRenameStatusQuery
import tv.twitch.gql.type.CreateProfileBannerImageUploadURLInput
import tv.twitch.gql.type.CreateProfileImageUploadURLInput
import tv.twitch.gql.type.UpdateChannelHomePreferencesInput
import tv.twitch.gql.type.UserImageUploadFormat
import tv.twitch.gql.type.HeroPreset as GqlHeroPreset

/**
 * Each injected parser handles exactly one response shape, so a method and its parser change
 * together when a GraphQL document changes.
 */
class EditProfileApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val profileUploadService: ProfileUploadService,
    private val changeUsernameResponseParser: ChangeUsernameResponseParser,
    private val updateUserDescriptionResponseParser: UpdateUserDescriptionResponseParser,
    private val updateUserDisplayNameResponseParser: UpdateUserDisplayNameResponseParser,
    private val canChangeUsernameResponseParser: CanChangeUsernameResponseParser,
    private val createImageUploadURLResponseParser: CreateImageUploadURLResponseParser,
    private val userProfileResponseParser: UserProfileResponseParser
) : EditProfileApi {

    override fun getPreferredLanguageTagAndDisplayName(userId: String): Single<PreferredLanguageTagAndDisplayNameResponse> {
        val query = PreferredLanguageTagAndDisplayNameQuery(userID = userId)

        // The response is built only when the display name and the preferred language tag are both
        // present; a missing user, missing settings or either null field all reach
        // NullableUtils.ifNotNull as null.
        return gqlService.singleForQuery(
            data = query,
            mapperFunction = {
                val displayName = it?.user?.displayName
                val preferredLanguageTag = it?.user?.settings?.preferredLanguageTag

                NullableUtils.ifNotNull(displayName, preferredLanguageTag) { displayNameNotNull, preferredLanguageTagNotNull ->
                    PreferredLanguageTagAndDisplayNameResponse(preferredLanguageTagNotNull.fromGql(), displayNameNotNull)
                }
            },
            networkFirst = true)
    }

    /**
     * Rename eligibility is not judged here; the raw rename-status data goes unchanged to
     * canChangeUsernameResponseParser.
     */
    override fun canChangeUsername(): Single<CanChangeUsernameResponse> {
        return gqlService.singleForQuery(
            data = UserLoginRenameStatusQuery(),
            mapperFunction = {
                canChangeUsernameResponseParser.parseCanChangeUsernameResponse(it)
            },
            networkFirst = true)
    }

    /**
     * The result is read from isUsernameAvailable on the returned query data rather than computed
     * in this method.
     */
    override fun checkUsernameAvailable(username: String): Single<Boolean> {
        return gqlService.singleForQuery(
            data = UserExistsQuery(login = username),
            mapperFunction = {
                it.isUsernameAvailable
            },
            networkFirst = true)
    }

    /**
     * Like every mutation in this class, it goes through singleForMutation with no networkFirst
     * argument.
     */
    override fun changeUsername(userId: String, newUsername: String): Single<ChangeUsernameResponse> {
        return gqlService.singleForMutation(
            data = ChangeUsernameMutation(userID = userId, newLogin = newUsername),
            mapperFunction = {
                changeUsernameResponseParser.parseChangeUsernameResponse(it)
            }
        )
    }

    override fun updateDescription(userId: String, newDescription: String): Single<UpdateUserDescriptionResponse> {
        return gqlService.singleForMutation(
            data = UpdateUserDescriptionMutation(userId, newDescription),
            mapperFunction = {
                updateUserDescriptionResponseParser.parseUpdateUserDescriptionResponse(it)
            }
        )
    }

    override fun updateDisplayName(userId: String, newDisplayName: String): Single<UpdateUserDisplayNameResponse> {
        return gqlService.singleForMutation(
            data = UpdateUserDisplayNameMutation(userId, newDisplayName),
            mapperFunction = {
                updateUserDisplayNameResponseParser.parseUpdateUserDisplayNameResponse(it)
            }
        )
    }

    override fun getUserProfile(userId: String): Single<GetUserProfileResponse> {
        return gqlService.singleForQuery(
            data = GetUserProfileQuery(userId),
            mapperFunction = {
                userProfileResponseParser.parseUserProfileResponse(it)
            },
            networkFirst = true
        )
    }

    override fun updateHeroPreset(userId: String, heroPreset: HeroPreset): Single<HeroPreset> {
        // Only CustomBannerImage maps to PRESET_2; every other HeroPreset, including
        // CreatorColour, is sent as PRESET_1.
        val heroPresetApolloInput = when (heroPreset) {
            HeroPreset.CustomBannerImage -> GqlHeroPreset.PRESET_2
            else -> GqlHeroPreset.PRESET_1
        }
        // heroPresetApolloInput can never be null here, so presentIfNotNull always yields a
        // present value and the preset field is always sent.
        val heroPresetEnumInput = Optional.presentIfNotNull(heroPresetApolloInput)
        val gqlInput = UpdateChannelHomePreferencesInput(
            channelID = userId,
            heroPreset = heroPresetEnumInput
        )
        // The result comes from the preset the server reports after the update, not from the value
        // that was sent.
        return gqlService.singleForMutation(
            data = UpdateHeroPresetMutation(input = gqlInput),
            mapperFunction = {
                val gqlHeroPreset = it.updateChannelHomePreferences?.channel?.home?.preferences?.heroPreset
                when (gqlHeroPreset) {
                    // A null anywhere along the response chain, or an unlisted enum value, falls
                    // to the else branch, so the Single still succeeds with CreatorColour rather
                    // than failing.
                    GqlHeroPreset.PRESET_1 -> HeroPreset.CreatorColour
                    GqlHeroPreset.PRESET_2 -> HeroPreset.CustomBannerImage
                    else -> HeroPreset.CreatorColour
                }
            }
        )
    }

    /**
     * Only forwards to the Retrofit service; the URL and body must already have been obtained, for
     * example from one of the two UrlAndRequestBody builders below.
     */
    override fun uploadPhoto(urlAndRequestBody: UrlAndRequestBody): Completable {
        return profileUploadService.uploadProfileImage(urlAndRequestBody.uploadUrl, urlAndRequestBody.requestBody)
    }

    override fun getProfileImageUrlAndRequestBody(userId: Int, file: File): Single<UrlResponseAndRequestBody> {
        // zip emits only when both the upload-URL mutation and the file read succeed; an error
        // from either one ends the result with that error.
        return Single.zip(
            getProfileImageUploadUrl(userId, file.extension),
            readFileIntoRequestBody(file),
            BiFunction<CreateImageUploadURLResponse, RequestBody, UrlResponseAndRequestBody> { response, requestBody ->
                UrlResponseAndRequestBody(response, requestBody)
            }
        )
    }

    override fun getBannerImageUrlAndRequestBody(userId: Int, file: File): Single<UrlResponseAndRequestBody> {
        return Single.zip(
            getProfileBannerImageUploadUrl(userId, file.extension),
            readFileIntoRequestBody(file),
            BiFunction<CreateImageUploadURLResponse, RequestBody, UrlResponseAndRequestBody> { response, requestBody ->
                UrlResponseAndRequestBody(response, requestBody)
            }
        )
    }

    fun getProfileImageUploadUrl(userId: Int, format: String): Single<CreateImageUploadURLResponse> {
        // The file extension is upper-cased with Locale.ROOT so that, for example, "png" becomes
        // "PNG" on any device locale. A file without a dot gives an empty extension, and any name
        // that is not an enum constant is left to safeValueOf, which in Apollo-generated enums
        // yields an unknown value instead of throwing.
        val imageType = UserImageUploadFormat.safeValueOf(format.toUpperCase(Locale.ROOT))
        // The Int user id is converted to its decimal string, because the GraphQL input expects
        // userID as a string.
        val mutation = CreateProfileImageUploadURLMutation(
            CreateProfileImageUploadURLInput(
                format = imageType,
                userID = userId.toString()
            )
        )

        return gqlService.singleForMutation(
            data = mutation,
            mapperFunction = {
                createImageUploadURLResponseParser.parseCreateProfileImageUploadURLResponse(it)
            }
        )
    }

    /**
     * Mirrors getProfileImageUploadUrl step for step; only the mutation type and the parser method
     * differ.
     */
    fun getProfileBannerImageUploadUrl(userId: Int, format: String): Single<CreateImageUploadURLResponse> {
        val imageType = UserImageUploadFormat.safeValueOf(format.toUpperCase(Locale.ROOT))
        val mutation = CreateProfileBannerImageUploadURLMutation(
            CreateProfileBannerImageUploadURLInput(
                format = imageType,
                userID = userId.toString()
            )
        )

        return gqlService.singleForMutation(
            data = mutation,
            mapperFunction = {
                createImageUploadURLResponseParser.parseCreateProfileBannerImageUploadURLResponse(it)
            }
        )
    }

    /**
     * Reads a [File] into a RequestBody
     */
    fun readFileIntoRequestBody(file: File): Single<RequestBody> {

        // Nothing is read until subscription, and the read runs on whichever thread subscribes.
        // Only IOException is routed to the emitter; tryOnError drops the error instead of
        // rethrowing it if the subscriber has already disposed.
        return Single.create { emitter ->
            try {
                // Open a new [InputStream] for the file.
                val inputStream = DataInputStream(FileInputStream(file))
                // The array size comes from available(), which for a FileInputStream is the bytes
                // left in the file, so a 2048-byte file gives a 2048-byte array and an empty file
                // gives an empty body. readFully throws EOFException, which is an IOException, if
                // fewer bytes arrive, and use closes the stream on every path.
                val bytes = inputStream.use { stream ->
                    ByteArray(stream.available()).also { stream.readFully(it) }
                }
                // The body is sent as generic binary; the image format travels in the upload-URL
                // mutation, not in this content type.
                emitter.onSuccess(bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
            } catch (e: IOException) {
                emitter.tryOnError(e)
            }
        }
    }

    interface ProfileUploadService {
        @PUT
        fun uploadProfileImage(@Url url: String, @Body data: RequestBody): Completable
    }
}
