/*
 * Maps each theatre view state to a chat width, where portrait is checked first. A portrait state
 * gives PORTRAIT even with shouldSplitLandscape set; otherwise a split gives LANDSCAPE_50 and no
 * split gives LANDSCAPE_30.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState

class ChatWidthExperienceProvider @Inject constructor(
    private val theatreViewProvider: DataProvider<TheatreViewState>
) : DataProvider<ChatWidthExperience> {

    override fun dataObserver() = theatreViewProvider.dataObserver().map {
        when {
            it.isPortrait -> ChatWidthExperience.PORTRAIT
            it.shouldSplitLandscape -> ChatWidthExperience.LANDSCAPE_50
            else -> ChatWidthExperience.LANDSCAPE_30
        }
    }
}
