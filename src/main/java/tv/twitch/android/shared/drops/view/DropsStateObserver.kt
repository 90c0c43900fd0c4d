/*
 * Provides an observer of DropsState by passing every IStateObserver call to the injected
 * StateObserver.
 */
package tv.twitch.android.shared.drops.view

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.StateObserver

class DropsStateObserver @Inject constructor(stateObserver: StateObserver<DropsState>) : IStateObserver<DropsState> by stateObserver
