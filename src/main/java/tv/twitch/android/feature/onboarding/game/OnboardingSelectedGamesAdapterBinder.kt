package tv.twitch.android.feature.onboarding.game

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.onboarding.OnboardingGameWrapper

/**
 * The strip of games chosen so far: each bind replaces its rows with the current selection.
 */
class OnboardingSelectedGamesAdapterBinder @Inject constructor(
    private val context: Context,
    val adapter: TwitchAdapter
) {
    fun bindGames(games: Collection<OnboardingGameWrapper>) {
        adapter.setAdapterItems(games.map { OnboardingSelectedGameRecyclerItem(context, it) })
    }
}
