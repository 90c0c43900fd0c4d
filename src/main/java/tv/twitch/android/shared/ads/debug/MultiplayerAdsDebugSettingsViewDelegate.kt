/*
 * Connects the multiplayer-ads debug settings form to its presenter in both directions: user edits
 * to the switch, three integer fields and four spinners become presenter events pushed through
 * eventDispatcher, and render writes a State back into the same widgets. Spinner positions are
 * turned into values by indexing string arrays loaded from resources, so each array must list its
 * entries in the same order as the matching spinner. Because the platform fires change listeners
 * for programmatic updates too, render can cause events that echo the rendered values back.
 */
package tv.twitch.android.shared.ads.debug

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.core.setOnSelectedListener
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.models.ads.RewardType
import tv.twitch.android.shared.ads.R

class MultiplayerAdsDebugSettingsViewDelegate(context: Context, view: View) : RxViewDelegate<MultiplayerAdsDebugSettingsPresenter.State, MultiplayerAdsDebugSettingsPresenter.Event>(context, view) {
    private val enabledSwitch = findView<SwitchCompat>(R.id.debug_mads_enabled)
    private val startDelayed = findView<EditText>(R.id.debug_mads_start_delayed)
    private val updateCount = findView<EditText>(R.id.debug_mads_update_count)
    private val updatesDuration = findView<EditText>(R.id.debug_mads_updates_duration)
    private val choicesCount = findView<Spinner>(R.id.debug_mads_choices_count)
    private val progressType = findView<Spinner>(R.id.debug_mads_progress_type)
    private val completionType = findView<Spinner>(R.id.debug_mads_completion_type)
    private val isBitsRewardType = findView<Spinner>(R.id.debug_mads_is_bits_reward)
    /**
     * Each entry must parse as an Int, because both the selection listener and render call toInt
     * on it.
     */
    private val choicesCounts = context.resources.getStringArray(R.array.mad_choices_count)
    /**
     * Entries must be exact ProgressType constant names: valueOf throws for any other string, and
     * render matches them against the enum's name.
     */
    private val progressTypes = context.resources.getStringArray(R.array.mad_progress_types)
    private val completionTypes = context.resources.getStringArray(R.array.mad_completion_types)
    /**
     * Only the entry equal to RewardType.Bits.toString() counts as a Bits reward; every other
     * entry reports false.
     */
    private val rewardType = context.resources.getStringArray(R.array.mads_reward_choices)

    init {
        // Also runs when render assigns isChecked with a different value, so a render can push
        // DebugEnabledChanged.
        enabledSwitch.setOnCheckedChangeListener { _, check -> eventDispatcher.pushEvent(MultiplayerAdsDebugSettingsPresenter.Event.DebugEnabledChanged(check)) }
        startDelayed.addTextChangedListener(createIntTextWatcher { eventDispatcher.pushEvent(MultiplayerAdsDebugSettingsPresenter.Event.StartDelayChanged(it)) })
        updateCount.addTextChangedListener(createIntTextWatcher { eventDispatcher.pushEvent(MultiplayerAdsDebugSettingsPresenter.Event.UpdateCountChanged(it)) })
        updatesDuration.addTextChangedListener(createIntTextWatcher { eventDispatcher.pushEvent(MultiplayerAdsDebugSettingsPresenter.Event.UpdateDurationChanged(it)) })

        choicesCount.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen entry's text becomes the count, so a selected entry of "3" pushes
                // ChoicesCountChanged(3).
                val count = choicesCounts[position].toInt()
                eventDispatcher.pushEvent(MultiplayerAdsDebugSettingsPresenter.Event.ChoicesCountChanged(count))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        progressType.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = eventDispatcher.pushEvent(
                MultiplayerAdsDebugSettingsPresenter.Event.ProgressTypeChanged(MultiplayerAdsDebugSettingsPresenter.ProgressType.valueOf(progressTypes[position]))
            )

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        completionType.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            // CompletionType entries follow the same rule as progress types: an entry that is not
            // a constant name makes valueOf throw.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = eventDispatcher.pushEvent(
                MultiplayerAdsDebugSettingsPresenter.Event.CompletionTypeChanged(MultiplayerAdsDebugSettingsPresenter.CompletionType.valueOf(completionTypes[position]))
            )

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        isBitsRewardType.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = eventDispatcher.pushEvent(
                MultiplayerAdsDebugSettingsPresenter.Event.RewardTypeChanged(rewardType[position] == RewardType.Bits.toString())
            )

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    // Reports the parsed integer after each edit, or null when the text is not a valid integer.
    private fun createIntTextWatcher(onTextChanged: (Int?) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only afterTextChanged reports, once per edit; "12" gives 12, while an empty field or
        // "abc" gives null, so clearing a field pushes null.
        override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString()?.toIntOrNull())
    }

    override fun render(state: MultiplayerAdsDebugSettingsPresenter.State) {
        enabledSwitch.isChecked = state.debugEnabled
        // setText fires the watcher added in init, so each render pushes the start delay back as a
        // StartDelayChanged event.
        startDelayed.setText(state.startDelay.toString())
        updateCount.setText(state.updateCount.toString())
        updatesDuration.setText(state.updateDuration.toString())
        // indexOfFirst returns -1 when no entry equals the state's count.
        choicesCount.setSelection(choicesCounts.indexOfFirst { it.toInt() == state.choicesCount })
        progressType.setSelection(progressTypes.indexOfFirst { it == state.progressType.name })
        completionType.setSelection(completionTypes.indexOfFirst { it == state.completionType.name })
        // The reward spinner is driven by a boolean: true selects the Bits entry and false selects
        // the Unknown entry, so both strings must appear in the array.
        if (state.isBitsReward) {
            isBitsRewardType.setSelection(rewardType.indexOfFirst { it == RewardType.Bits.toString() })
        } else {
            isBitsRewardType.setSelection(rewardType.indexOfFirst { it == RewardType.Unknown.toString() })
        }
    }
}
