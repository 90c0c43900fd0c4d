/*
 * The introduction screen's only state, used by both its presenter and its view, holds the
 * username to be replaced.
 */
package tv.twitch.android.login.usernamereset.introduction

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

sealed class UsernameResetIntroductionState : PresenterState, ViewDelegateState {
    /** The username that has to be changed. */
    data class Initialized(val username: String) : UsernameResetIntroductionState()
}
