/*
 * Describes, as a Parcelable that can travel in a Bundle, whether to add a new social link or to
 * edit an existing SocialMediaLink.
 */
package tv.twitch.android.settings.editprofile

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.profile.SocialMediaLink

sealed class EditLinkRequest :  Parcelable {
    @SuppressLint("ParcelCreator")
    @Parcelize
    object AddNewLinkRequest : EditLinkRequest()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class EditExistingLinkRequest(val socialLink: SocialMediaLink) : EditLinkRequest()
}
