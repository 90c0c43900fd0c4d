package tv.twitch.android.shared.chat.whispers.stranger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.core.strings.R as CoreStringsR

/**
 * ViewDelegate for the dialog shown before whispering a stranger.
 */
class StrangerWhisperViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val strangerExplanation: TextView = root.findViewById(R.id.stranger_whisper_dialogue_explanation)
    private val confirmationButton: TextView = root.findViewById(R.id.stranger_whisper_confirmation)

    /**
     * Inflates with attachToRoot false, so the caller must add the root to the container itself.
     */
    constructor(context: Context, container: ViewGroup) :
            this(context, LayoutInflater.from(context).inflate(R.layout.stranger_whisper_dialogue, container, false))

    fun setBlockedExplanation() {
        strangerExplanation.text = context.getString(CoreStringsR.string.stranger_whisper_cannot_send)
        // We arent actually allowed to proceed with the whisper. "Ok" button should not be shown, as it would dismiss the dialog.
        confirmationButton.visibility = View.GONE
    }

    fun setStrangerExplanation(displayName: String) {
        strangerExplanation.text = context.getString(CoreStringsR.string.stranger_whisper_dialogue, displayName)
        // Restores the button that setBlockedExplanation may have hidden, since the same view is
        // reused across fetches.
        confirmationButton.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier listener, because a View holds only one click listener.
     */
    fun setConfirmationOnClickListener(listener: View.OnClickListener) {
        confirmationButton.setOnClickListener(listener)
    }
}
