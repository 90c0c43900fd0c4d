/*
 * Supplies the dropdown presenter for choosing a video resolution, whose items are labelled either
 * with a suggested-resolution string carrying the pixel height or with the resolution's own
 * display name.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter

class ResolutionPickerPresenter @Inject constructor() :
    DropDownSelectionPresenter<ResolutionPickerPresenter.ResolutionViewModel>() {

    data class ResolutionViewModel(
        val resolution: VideoResolution,
        private val isRecommended: Boolean
    ) : TwitchArrayAdapterModel {
        override fun getDisplayString(context: Context): String {
            // The private flag only changes the label, but as a data class property it still takes
            // part in equals and hashCode.
            return if (isRecommended) {
                context.getString(R.string.suggested_resolution, resolution.dimensions.height)
            } else {
                context.getString(resolution.displayName)
            }
        }
    }
}
