/*
 * Declares reactive calls for editing a profile: reading it, updating the display name, hero
 * preset and description, changing the username, and handling profile or banner images. The image
 * calls take a pixel size and a file and emit a UrlResponseAndRequestBody. uploadPhoto takes a
 * UrlAndRequestBody and signals only completion.
 */
package tv.twitch.android.shared.api.pub.settings

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import tv.twitch.android.models.profile.HeroPreset

interface EditProfileApi {
    fun getUserProfile(userLogin: String): Single<GetUserProfileResponse>
    fun updateDisplayName(userId: String, displayName: String): Single<UpdateUserDisplayNameResponse>
    /**
     * Unlike the other update calls, this one emits a HeroPreset rather than a response wrapper.
     */
    fun updateHeroPreset(userId: String, heroPreset: HeroPreset): Single<HeroPreset>
    fun updateDescription(userId: String, description: String): Single<UpdateUserDescriptionResponse>
    fun uploadPhoto(urlAndRequestBody: UrlAndRequestBody): Completable
    fun getProfileImageUrlAndRequestBody(
        pxSize: Int,
        imageFile: File
    ): Single<UrlResponseAndRequestBody>

    fun getBannerImageUrlAndRequestBody(
        pxSize: Int,
        imageFile: File
    ): Single<UrlResponseAndRequestBody>

    /**
     * Checking availability, checking eligibility and changing the username are separate calls.
     * Typed refusals of a change arrive as Failure values of ChangeUsernameResponse.
     */
    fun checkUsernameAvailable(username: String): Single<Boolean>
    fun changeUsername(userId: String, username: String): Single<ChangeUsernameResponse>
    fun canChangeUsername(): Single<CanChangeUsernameResponse>
    fun getPreferredLanguageTagAndDisplayName(userId: String): Single<PreferredLanguageTagAndDisplayNameResponse>
}
