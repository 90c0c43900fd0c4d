/*
 * Supplies the dropdown item model for ad break durations and reuses the generic
 * DropDownSelectionPresenter behaviour unchanged.
 */
package tv.twitch.android.shared.streaminfo.adbreak

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter

class AdBreakDurationPickerPresenter @Inject constructor() :
    DropDownSelectionPresenter<AdBreakDurationPickerPresenter.AdBreakDurationViewModel>() {

    data class AdBreakDurationViewModel(val duration: Int) : TwitchArrayAdapterModel {

        /**
         * Duration is passed both as the plural quantity and as the format argument, so 30 picks
         * the matching plural form with 30 inserted.
         */
        override fun getDisplayString(context: Context): String {
            return context.resources.getQuantityString(
                R.plurals.x_seconds,
                duration,
                duration
            )
        }
    }
}
