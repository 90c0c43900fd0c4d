/*
 * Inflates the scene radio group and turns each checked button into a SceneSelected event for the
 * presenter. The mapping compares the checked id with the three buttons' ids. Rendering is a
 * no-op, so the buttons reflect user taps only and never presenter state.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class BroadcastSceneControlsViewDelegate(context: Context, view: View = LayoutInflater.from(context)
        .inflate(R.layout.broadcast_overlay_scene_controls, null, false)
): RxViewDelegate<BroadcastSceneControlsPresenter.State, BroadcastSceneControlsViewDelegate.Event>
(context, view) {

    /**
     * A single subclass, so the presenter's when handles every event.
     */
    sealed class Event : ViewDelegateEvent {
        data class SceneSelected(val scene: Scene) : Event()
    }

    private val sceneControlsRadioGroup: RadioGroup =
            view.findViewById(R.id.broadcast_overlay_scene_controls_container)
    private val gameplayRadioButton: RadioButton =
            view.findViewById(R.id.gaming_state_radio_button)
    private val chattingRadioButton: RadioButton =
            view.findViewById(R.id.chatting_state_radio_button)
    private val brbRadioButton: RadioButton =
            view.findViewById(R.id.brb_state_radio_button)

    init {
        // RadioGroup reports -1 when the check is cleared, and that or any unmatched id maps to
        // null, so no event is pushed.
        sceneControlsRadioGroup.setOnCheckedChangeListener { _, checkId ->
            val scene = when (checkId) {
                gameplayRadioButton.id -> Event.SceneSelected(Scene.GAMING)
                chattingRadioButton.id -> Event.SceneSelected(Scene.CHATTING)
                brbRadioButton.id -> Event.SceneSelected(Scene.BRB)
                else -> null
            }

            scene?.let {
                pushEvent(it)
            }
        }
    }

    /**
     * State is never written back, so the checked button stays whatever the user last picked.
     */
    override fun render(state: BroadcastSceneControlsPresenter.State) { }
}
