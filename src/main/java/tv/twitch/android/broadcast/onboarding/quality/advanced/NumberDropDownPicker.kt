/*
 * Drop-down presenter for integer choices. Each item shows the bare number or, when marked
 * recommended, the number placed inside the suggested_number string.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter

class NumberDropDownPicker @Inject constructor() :
    DropDownSelectionPresenter<NumberDropDownPicker.NumberViewModel>() {
    data class NumberViewModel(val number: Int, val isRecommended: Boolean) :
        TwitchArrayAdapterModel {
        override fun getDisplayString(context: Context): String {
            // For 30 with isRecommended false, the item reads "30".
            return if (isRecommended) {
                context.getString(R.string.suggested_number, number)
            } else {
                number.toString()
            }
        }
    }
}
