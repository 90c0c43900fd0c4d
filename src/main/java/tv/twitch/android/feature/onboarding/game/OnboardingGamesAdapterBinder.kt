/*
 * Owns a section adapter with one "games" section and turns onboarding game wrappers into recycler
 * items in that section.
 */
package tv.twitch.android.feature.onboarding.game

import android.content.Context
import android.view.Gravity
import javax.inject.Inject
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.onboarding.OnboardingGameWrapper

class OnboardingGamesAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchSectionAdapter
) {
    /**
     * The section is registered at construction, before any bindGames call adds items under the
     * "games" key.
     */
    init {
        adapter.addContentSection(
            sectionKey = "games",
            headerConfig = HeaderConfig(
                displayConfig = SectionHeaderDisplayConfig.IF_CONTENT,
                headerText = context.getString(R.string.onboarding_games_header),
                gravity = Gravity.CENTER
            )
        )
    }

    fun bindGames(items: List<OnboardingGameWrapper>, onboardingGameClickListener: OnboardingGamesPresenter.OnboardingGameClickListener) {
        // Items are appended to the existing section, so each fetched page adds to what is already
        // shown, and every item shares the same click listener.
        adapter.addItemsToSectionWithKey("games",
            items.map {
                OnboardingGameRecyclerItem(context, it, onboardingGameClickListener)
            }
        )
    }

    fun clear() {
        adapter.clearAllContentSections()
    }
}
