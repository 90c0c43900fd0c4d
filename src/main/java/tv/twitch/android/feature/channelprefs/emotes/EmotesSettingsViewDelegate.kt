/*
 * Renders the emote settings screen from presenter state: a list of emote sections fed through a
 * section adapter, plus a mission block that shows subscriber-point progress toward the next emote
 * unlock. While the presenter reports fetching, the mission block is hidden and the list shows its
 * spinner. Once progress is loaded, the spinner goes away and the list is rebound; for partners
 * with unlock data, the mission texts and progress bar are also filled in. The list delegate and
 * adapter binder are created once in init and reused on every render.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.models.emotes.ChannelEmoteUnlockModel
import tv.twitch.android.shared.ui.elements.R as ElementsR
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.createEmoteListViewDelegate
import tv.twitch.android.shared.ui.elements.list.EmoteWidth
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class EmotesSettingsViewDelegate(
    view: View
) : RxViewDelegate<EmotesSettingsPresenter.State, EmotesSettingsViewDelegate.Event>(view) {
    private val missionText = findView<TextView>(R.id.mission_text)
    private val rewardText = findView<TextView>(R.id.reward_text)
    private val goalUnlockStatus = findView<TextView>(R.id.amount_remaining)
    private val progressBar = findView<ProgressBar>(R.id.progress_bar)
    private val missionBlock = findView<Group>(R.id.mission_block_group)
    private val unlockText = findView<TextView>(R.id.unlock_progress)

    /**
     * Builds the plural strings with bolded annotated spans for the mission and reward texts.
     */
    private val spanHelper = AnnotationSpanHelper(context)

    private val listViewDelegate: ContentListViewDelegate
    private val adapterBinder: EmotesSettingsAdapterBinder

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Finds the emote list inside the inflated view by the emote_view id and sizes its items
        // for subscriber emotes.
        listViewDelegate = createEmoteListViewDelegate(layoutInflater, view, context, R.id.emote_view,
            EmoteWidth.SUBSCRIBER_EMOTES, ElementsR.layout.content_list_emotes_fragment)

        listViewDelegate.enableStickyHeaders()

        // The binder fills this adapter with sections while the list delegate displays it, so both
        // must hold the same instance.
        val adapter = TwitchSectionAdapter()
        adapterBinder = EmotesSettingsAdapterBinder(context, adapter)
        listViewDelegate.setAdapter(adapter)

    }

    /**
     * Inflates main_emotes_screen without attaching it to container, so the caller does the
     * attaching.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.inflate(R.layout.main_emotes_screen, container, false)
    )

    override fun render(state: EmotesSettingsPresenter.State) {
        when (state) {
            is EmotesSettingsPresenter.State.EmoteProgressLoaded -> {
                val emotesUnlockModel = state.standing.emotesUnlockModel
                listViewDelegate.hideProgress()
                // The mission block is shown only when unlock data exists and the channel is a
                // partner. Otherwise it keeps its previous visibility, which is hidden after a
                // fetching state.
                if (emotesUnlockModel != null && state.standing.userEmoteSubscriptionProductsModel.isPartner) {
                    displayEmotesProgressBar(emotesUnlockModel)
                }

                // Items are bound on every loaded state, whether or not the partner check passed.
                adapterBinder.bindItems(state.standing)
            }
            is EmotesSettingsPresenter.State.EmotesApiFetching -> {
                hideMissionBlock()
                listViewDelegate.showProgress()
            }
        }
    }

    private fun displayEmotesProgressBar(emotesUnlockModel: ChannelEmoteUnlockModel) {
        displayMissionBlock()

        // The block is shown first and then hidden again when there is no next-unlock score. The
        // texts below are still updated in that case, using a zero delta.
        emotesUnlockModel.scoreNeededForNextUnlock ?: run {
            hideMissionBlock()
        }
        updateMissionBlock(emotesUnlockModel)
    }

    private fun updateMissionBlock(emotesUnlockModel: ChannelEmoteUnlockModel) {
        // Missing values fall back to 0. For example, nextLimit 10 with 7 emotes unlocked gives
        // emotesDelta 3, and a null nextLimit gives 0.
        val pointsDelta = emotesUnlockModel.scoreNeededForNextUnlock ?: 0
        val currentPoints = emotesUnlockModel.currentSubscriberPoints
        val nextLimit = emotesUnlockModel.emoteLimitAfterNextUnlock
        val emotesDelta = if (nextLimit != null) nextLimit - emotesUnlockModel.currentEmotesUnlocked else 0

        // Picks the plural form of the counter string by pointsDelta. The result is a format
        // string, filled below with the current points and the delta.
        val motivationalStringResId =
            context.resources.getQuantityString(StringsR.plurals.mission_progress_counter, pointsDelta)

        missionText.text = buildEmotesMissionString(pointsDelta)
        rewardText.text = buildEmotesRewardString(emotesDelta)

        goalUnlockStatus.text = String.format(motivationalStringResId, currentPoints, pointsDelta)
        // Max is set first so the progress is not clamped to the previous max
        progressBar.max = pointsDelta
        // For example, 40 current points against a delta of 100 shows the bar 40 percent full.
        progressBar.progress = currentPoints
    }

    private fun hideMissionBlock() {
        missionBlock.visibilityForBoolean(false)
    }

    private fun displayMissionBlock() {
        missionBlock.visibilityForBoolean(true)
        unlockText.visibilityForBoolean(true)
    }

    /**
     * The same quantity is passed to pick the plural form and as the text argument, and the span
     * annotated Mission is set in bold.
     */
    private fun buildEmotesMissionString(quantity: Int):
        CharSequence {
        return spanHelper.createAnnotatedSpannable(
            StringsR.plurals.emotes_mission,
            mapOf("Mission" to AnnotationSpanArgType.Bold),
            quantity,
            quantity.toString()
        )
    }

    /**
     * Mirrors the mission string for the emote count, bolding the span annotated Reward.
     */
    private fun buildEmotesRewardString(quantity: Int): CharSequence {
        return spanHelper.createAnnotatedSpannable(
            StringsR.plurals.reward_progress_bar,
            mapOf("Reward" to AnnotationSpanArgType.Bold),
            quantity,
            quantity.toString()
        )
    }

    /**
     * Has no subclasses, so this delegate emits no events of its own type.
     */
    sealed class Event : ViewDelegateEvent
}
