package tv.twitch.android.shared.drops.view

import tv.twitch.android.core.mvp.presenter.PresenterState

/**
 * What the drops area of a channel shows: the banner, its expanded details, or nothing.
 */
sealed class DropsState : PresenterState {
    object ShowBanner : DropsState()
    object ShowDetails : DropsState()
    object HideDetails : DropsState()
    object HideAll : DropsState()
}
