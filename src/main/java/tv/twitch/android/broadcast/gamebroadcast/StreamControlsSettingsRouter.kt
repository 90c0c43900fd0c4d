package tv.twitch.android.broadcast.gamebroadcast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsMainSettingsFragment
import tv.twitch.android.broadcast.gamebroadcast.settings.messages.MessageBubblesSettingsFragment

/**
 * Moves between the pages of the stream controls settings screen; each page after the first
 * goes on the back stack, so back returns to the page before it.
 */
class StreamControlsSettingsRouter @Inject constructor(
    private val activity: FragmentActivity,
) {
    fun showStreamControlsMainSettings() {
        show(StreamControlsMainSettingsFragment(), addToBackStack = false)
    }

    fun showMessageBubbleSettings() {
        show(MessageBubblesSettingsFragment(), addToBackStack = true)
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean) {
        activity.supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        }.commit()
    }
}
