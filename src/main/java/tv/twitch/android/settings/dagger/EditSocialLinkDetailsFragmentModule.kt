/*
 * Supplies the EditLinkRequest for the edit social link details screen from the fragment's
 * arguments.
 */
package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.settings.editprofile.EditLinkRequest
import tv.twitch.android.settings.editprofile.EditSocialLinkDetailsFragment

@Module
class EditSocialLinkDetailsFragmentModule {

    @Provides
    fun provideEditLinkRequest(
        fragment: EditSocialLinkDetailsFragment
    ): EditLinkRequest {
        // The safe cast yields null for a missing entry or one of another type, and requireNotNull
        // then throws IllegalArgumentException with this message.
        return requireNotNull(fragment.arguments?.get("EditLinkRequest") as? EditLinkRequest) {
            "Expecting non-null EditLinkRequest in order to show edit social link details screen."
        }
    }
}
