package tv.twitch.android.shared.ui.elements.listener

import android.widget.SeekBar

/**
 * A seek bar listener for callers that only care about progress changes.
 */
class SimpleOnSeekBarChangeListener(
    private val onProgressChanged: (progress: Int, isFromUser: Boolean) -> Unit
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgressChanged(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
