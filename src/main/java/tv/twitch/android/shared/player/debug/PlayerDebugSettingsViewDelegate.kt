/*
 * Inflates the player debug menu layout and renders the presenter's state into two count labels
 * and a toast switch. It turns switch changes into view events for the presenter.
 */
package tv.twitch.android.shared.player.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.player.R

class PlayerDebugSettingsViewDelegate(
    inflater: LayoutInflater,
    container: ViewGroup?
) : RxViewDelegate<PlayerDebugSettingsPresenter.State, PlayerDebugSettingsPresenter.Event.View>(
    inflater.inflate(R.layout.player_debug_menu, container, false)
) {

    private val liveSessionsCountText: TextView = findView(R.id.live_sessions_count)
    private val totalSessionsCountText: TextView = findView(R.id.total_sessions_count)
    private val toastSwitch: SwitchCompat = findView(R.id.toast_switch)

    override fun render(state: PlayerDebugSettingsPresenter.State) {
        when (state) {
            PlayerDebugSettingsPresenter.State.Init -> {
                // The listener is installed only when Init is rendered. Setting isChecked in
                // InteractionsLoaded fires it only if the value changes. For example, turning the
                // switch on pushes EnableToast, and the Ready state that follows has true, which
                // matches the switch, so no second event is pushed.
                toastSwitch.setOnCheckedChangeListener { _, isChecked ->
                    pushEvent(
                        when (isChecked) {
                            true -> PlayerDebugSettingsPresenter.Event.View.EnableToast
                            false -> PlayerDebugSettingsPresenter.Event.View.DisableToast
                        }
                    )
                }
            }
            is PlayerDebugSettingsPresenter.State.InteractionsLoaded -> {
                // Counts are shown as plain decimal text. For example, 3 live and 12 total appear
                // as "3" and "12".
                liveSessionsCountText.text = state.livePlayersCount.toString()
                totalSessionsCountText.text = state.totalPlayersCount.toString()
                toastSwitch.isChecked = state.isToastEnabled
            }
        }
    }
}
