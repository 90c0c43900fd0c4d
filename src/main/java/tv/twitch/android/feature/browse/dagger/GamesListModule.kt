/*
 * Binds the games-list fetcher and adapter binder interfaces to one of two implementations each,
 * chosen by the binary experiment MGST_MOBILE_GAMES_IN_BROWSE. Each provider checks the experiment
 * on its own, so the fetcher and binder match only while the helper reports the same group to both
 * calls.
 */
package tv.twitch.android.feature.browse.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.games.list.GamesListAdapterBinder
import tv.twitch.android.shared.games.list.GamesListFetcher
import tv.twitch.android.shared.games.list.GamesListWithTopCarouselAdapterBinder
import tv.twitch.android.shared.games.list.IGamesListAdapterBinder
import tv.twitch.android.shared.games.list.IGamesListFetcher
import tv.twitch.android.shared.games.list.MobileGamesInBrowseGamesListFetcher

/**
 * The browse games list: with the mobile games experiment on, the fetcher and binder that add the
 * top mobile games carousel; otherwise the plain list.
 */
@Module
class GamesListModule {

    @Provides
    fun provideIGamesListFetcher(
        experimentHelper: ExperimentHelper,
        gamesListFetcher: GamesListFetcher,
        mobileGamesInBrowseGamesListFetcher: MobileGamesInBrowseGamesListFetcher
    ): IGamesListFetcher {
        // Both implementations are built and injected before this check runs, because they are
        // parameters. Only the one matching the experiment group is returned, and the other is
        // dropped.
        return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_MOBILE_GAMES_IN_BROWSE)) {
            mobileGamesInBrowseGamesListFetcher
        } else {
            gamesListFetcher
        }
    }

    @Provides
    fun provideGamesAdapterBinder(
        experimentHelper: ExperimentHelper,
        listWithTopCarouselAdapterBinder: GamesListWithTopCarouselAdapterBinder,
        defaultAdapterBinder: GamesListAdapterBinder
    ): IGamesListAdapterBinder {
        // This repeats the experiment check in provideIGamesListFetcher rather than sharing its
        // result. Changing the experiment in one provider without the other would pair a fetcher
        // with a binder built for the other layout.
        return if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.MGST_MOBILE_GAMES_IN_BROWSE)) {
            listWithTopCarouselAdapterBinder
        } else {
            defaultAdapterBinder
        }
    }
}
