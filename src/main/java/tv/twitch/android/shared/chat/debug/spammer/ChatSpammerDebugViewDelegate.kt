/*
 * Drives a debug screen for a chat spam tool. render(State) shows the uptime and the JVM and
 * native memory stats, and locks or unlocks the input fields. User taps read those fields and go
 * out as Event objects through pushEvent. The start/stop button has no fixed listeners:
 * bindStartStopChatSpamButton swaps its label and its tap and long-press handlers on every render.
 * init binds it once in the idle state, so it works before the first State arrives.
 */
package tv.twitch.android.shared.chat.debug.spammer

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import java.util.concurrent.TimeUnit

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.debug.spammer.ChatSpammerDebugPresenter.MemoryStats
import tv.twitch.android.shared.chat.debug.spammer.ChatSpammerDebugPresenter.State

class ChatSpammerDebugViewDelegate(
    context: Context
) : RxViewDelegate<State, ChatSpammerDebugViewDelegate.Event>(context, LayoutInflater.from(context).inflate(R.layout.chat_spammer_debug_view, null, false)) {

    private val uptime = findView<TextView>(R.id.spam_uptime)

    private val minJvmUsedMemory = findView<TextView>(R.id.min_jvm_used_memory_kbs)
    private val maxJvmUsedMemory = findView<TextView>(R.id.max_jvm_used_memory_kbs)
    private val avgJvmUsedMemory = findView<TextView>(R.id.avg_jvm_used_memory_kbs)
    private val maxJvmMemoryThreshold = findView<TextView>(R.id.max_jvm_memory_kbs)

    private val minNativeUsedMemory = findView<TextView>(R.id.min_native_used_memory_kbs)
    private val maxNativeUsedMemory = findView<TextView>(R.id.max_native_used_memory_kbs)
    private val avgNativeUsedMemory = findView<TextView>(R.id.avg_native_used_memory_kbs)
    private val maxNativeMemoryThreshold = findView<TextView>(R.id.max_native_memory_kbs)

    private val animationDurationField = findView<EditText>(R.id.animation_duration_field)
    private val animationDurationButton = findView<TextView>(R.id.overwrite_animation_duration_button)
    private val animationChance = findView<EditText>(R.id.animation_chance_field)
    private val textOnlyMessagePercentage = findView<EditText>(R.id.percent_text_only_field)
    private val startStopChatSpam = findView<TextView>(R.id.start_stop_chat_spam)

    init {
        // Puts the button in its idle (start) form before any render runs.
        bindStartStopChatSpamButton(false)
        animationDurationButton.setOnClickListener {
            requestEmoteAnimationDurationOverwrite()
        }
    }

    override fun render(state: State) {
        bindUptime(state)

        // A null stats object leaves the old text on screen; nothing is cleared.
        state.jvmMemoryStats?.let {
            bindMemoryUsageInfo(it, minJvmUsedMemory, maxJvmUsedMemory, avgJvmUsedMemory, maxJvmMemoryThreshold)
        }
        state.nativeMemoryStats?.let {
            bindMemoryUsageInfo(it, minNativeUsedMemory, maxNativeUsedMemory, avgNativeUsedMemory, maxNativeMemoryThreshold)
        }

        // The chance and percentage fields are read only when spam starts, so they are locked
        // while it runs.
        animationChance.isEnabled = !state.isChatSpammerRunning
        textOnlyMessagePercentage.isEnabled = !state.isChatSpammerRunning
        bindStartStopChatSpamButton(state.isChatSpammerRunning)

        // This runs on every render, so it overwrites anything the user has typed but not yet
        // submitted in the duration field.
        animationDurationField.setText(state.animationDurationOverride.toString())
    }

    private fun bindUptime(state: State) {
        // Interval times tick count gives milliseconds. For example, 200 × 50 = 10000 ms, which
        // toSeconds turns into 10 s; any leftover milliseconds are truncated.
        val uptime = state.spamMessageInterval * state.totalUptimeTicks

        this.uptime.text = "Uptime: ${DateUtil.convertSecondsToHMS(TimeUnit.MILLISECONDS.toSeconds(uptime))}"
    }

    private fun bindMemoryUsageInfo(throughput: MemoryStats, minUsedMemory: TextView, maxUsedMemory: TextView, avgUsedMemory: TextView, maxMemoryThreshold: TextView) {
        // Min and max are written only when present. toLong drops any fractional part, so 1234.9
        // KB shows as 1234.
        throughput.minUsedMemoryKB?.let { minKb ->
            minUsedMemory.text = "Min Memory Used (KBs): ${minKb.toLong()}"
        }
        throughput.maxUsedMemoryKB?.let { maxKb ->
            maxUsedMemory.text = "Max Memory Used (KBs): ${maxKb.toLong()}"
        }
        // Average and threshold are printed as given, with no rounding.
        avgUsedMemory.text = "Avg Memory Used (KBs): ${throughput.avgUsedMemoryKB}"
        maxMemoryThreshold.text = "Max Memory Threshold (KBs): ${throughput.maxAppMemoryKB}"
    }

    private fun bindStartStopChatSpamButton(isChatSpamming: Boolean) {

        // While running, a tap stops the spam and the long-press handler is removed. When idle, a
        // tap starts spam with the form values and a long-press starts chaos mode.
        if (isChatSpamming) {
            startStopChatSpam.text = "Stop Chat Spam"
            startStopChatSpam.setOnClickListener {
                pushEvent(Event.StopChatSpamRequested)
            }
            startStopChatSpam.setOnLongClickListener(null)
        } else {
            startStopChatSpam.text = "Start Chat Spam | Hold For Chaos"
            startStopChatSpam.setOnClickListener {
                requestChatSpam()
            }
            startStopChatSpam.setOnLongClickListener {
                pushEvent(Event.StartChaosChatSpamRequested)
                // Returning true consumes the long press, so the tap handler does not fire as
                // well.
                true
            }
        }
    }

    private fun requestChatSpam() {
        // Blank or non-numeric input falls back to 50 and 0. Values are not clamped, so "150"
        // passes through unchanged.
        val animationChance = animationChance.text.toString().toIntOrNull() ?: 50
        val percentTextOnlyMessages = textOnlyMessagePercentage.text.toString().toIntOrNull() ?: 0

        pushEvent(Event.StartChatSpamRequested(animationChance, percentTextOnlyMessages))
    }

    private fun requestEmoteAnimationDurationOverwrite() {
        // Unparsable input becomes null, and the event is still pushed with that null.
        val inputAnimationDuration = animationDurationField.text.toString().toIntOrNull()

        pushEvent(Event.OverwriteEmoteAnimationDurationRequested(inputAnimationDuration))
    }

    /**
     * Events the presenter receives from this view.
     */
    sealed class Event : ViewDelegateEvent {

        object StartChaosChatSpamRequested : Event()

        data class StartChatSpamRequested(val animationChance: Int, val textOnlyMessagePercentage: Int) : Event()

        object StopChatSpamRequested : Event()

        data class OverwriteEmoteAnimationDurationRequested(val animationDuration: Int?) : Event()
    }
}
