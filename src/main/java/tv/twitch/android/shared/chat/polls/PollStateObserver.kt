package tv.twitch.android.shared.chat.polls

import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.StateObserver

/**
 * Shares the poll's [PollsUIState] between its banner, its voting sheet and PollsPresenter.
 */
@FragmentScope
class PollStateObserver @Inject constructor() : IStateObserver<PollsUIState> by StateObserver()
