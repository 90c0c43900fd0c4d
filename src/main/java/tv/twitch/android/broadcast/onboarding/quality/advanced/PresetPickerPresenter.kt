/*
 * Drop-down presenter for quality presets. Each item maps a SimpleQualityOption to its localized
 * title and can mark one option as recommended.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionPresenter

class PresetPickerPresenter @Inject constructor(private val streamQualityHelper: StreamQualityHelper) :
    DropDownSelectionPresenter<PresetPickerPresenter.PresetViewModel>() {
    data class PresetViewModel(val simpleQualityOption: SimpleQualityOption, val isRecommended: Boolean) : TwitchArrayAdapterModel {
        override fun getDisplayString(context: Context): String {
            // The when expression covers all four options, so every option gets a title without an
            // else branch.
            var title =  when (simpleQualityOption) {
                SimpleQualityOption.MAX_QUALITY-> context.getString(R.string.simple_option_max)
                SimpleQualityOption.BALANCED-> context.getString(R.string.simple_option_balanced)
                SimpleQualityOption.MAX_PERFORMANCE-> context.getString(R.string.simple_option_performance)
                SimpleQualityOption.CUSTOM-> context.getString(R.string.simple_option_custom)
            }
            // A recommended option's title is wrapped in suggested_string, so the recommendation
            // is added to the preset's name rather than replacing it.
            if (isRecommended) {
                title = context.getString(R.string.suggested_string, title)
            }
            return title
        }
    }


}
