/*
 * Supplies the view for the save-VODs setting by building a nested toggle row from the save-VOD
 * switch and its label, which the presenter attaches to its own row presenter.
 */
package tv.twitch.android.broadcast.onboarding.config

import android.view.View

import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowViewDelegate

class SaveVodsToggleViewDelegate(view: View) :
    RxViewDelegate<SaveVodsTogglePresenter.State, ViewDelegateEvent>(view) {

    /**
     * This is created once per view, so every attach hands the same row instance to the child
     * presenter.
     */
    val toggleViewDelegate = SimpleToggleRowViewDelegate(
        findView(R.id.broadcast_save_vod_switch),
        StringsR.string.save_your_broadcasts_switch_label
    )

    override fun render(state: SaveVodsTogglePresenter.State) {
        // The toggle row is rendered by its own presenter.
    }
}
