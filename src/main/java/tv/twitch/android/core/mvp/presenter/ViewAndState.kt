package tv.twitch.android.core.mvp.presenter

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * Class that holds a View and a State.
 */
data class ViewAndState<out VD : BaseViewDelegate, out S : PresenterState>(val view: VD,
                                                                       val state: S)
