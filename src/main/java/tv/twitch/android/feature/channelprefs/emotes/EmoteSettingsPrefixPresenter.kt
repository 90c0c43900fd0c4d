package tv.twitch.android.feature.channelprefs.emotes

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * The emote prefix screen: its view has nothing to show yet, so the presenter only binds it.
 */
class EmoteSettingsPrefixPresenter @Inject constructor() :
    RxPresenter<EmoteSettingsPrefixPresenter.State, EmoteSettingsPrefixViewDelegate>() {

    object State : PresenterState, ViewDelegateState
}
