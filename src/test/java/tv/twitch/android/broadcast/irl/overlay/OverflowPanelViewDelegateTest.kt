/*
 * Builds the overflow panel from a themed context, registers a listener that records only
 * chat-hidden calls, and clicks the hide-chat row once to check both the callback and the row's
 * new title.
 */
package tv.twitch.android.broadcast.irl.overlay

import android.view.ContextThemeWrapper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.shared.ui.elements.R as ElementsR

/**
 * A tap on the hide-chat row flips the row to "Show chat" and tells the listener chat is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class OverflowPanelViewDelegateTest {

    @Test
    fun hideChatRowToggles() {
        // The panel is created from a context that carries the app's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ResourcesR.style.Theme_Twitch)
        val panel = OverflowPanelViewDelegate.create(context)
        // Collects each value passed to onChatHidden, in call order.
        val hidden = mutableListOf<Boolean>()
        // The mic and lock callbacks do nothing; only the chat flag is recorded.
        panel.setOverflowPanelListener(object : OverflowPanelViewDelegate.OverflowPanelListener {
            override fun onChatHidden(chatHidden: Boolean) { hidden += chatHidden }
            override fun onMicMuted(micMuted: Boolean) {}
            override fun onLockClicked() {}
        })
        val row = panel.contentView.findViewById<android.view.View>(R.id.broadcast_overflow_hide_chat_btn)

        row.performClick()

        // A single click gives exactly one callback, with true.
        assertEquals(listOf(true), hidden)
        // The title is read from the row's own title view, in the default locale's text.
        assertEquals("Show chat", row.findViewById<TextView>(ElementsR.id.title_text_view).text.toString())
    }
}
