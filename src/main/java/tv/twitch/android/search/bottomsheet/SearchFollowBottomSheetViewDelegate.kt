/*
 * Renders the bottom sheet shown after following a streamer, switching between a loading spinner
 * and a loaded layout built from the presenter's State. In the loaded case it fills a title with
 * the streamer name, an optional box for the next scheduled stream with a reminder toggle, and at
 * most one playable card, chosen in the order trailer, recent broadcast, top clip. Clicks become
 * Event values passed to pushEvent from the RxViewDelegate base. Views are looked up once at
 * construction and reused across renders, so each render must reset the visibility of every
 * section it touches.
 */
package tv.twitch.android.search.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.search.R
import tv.twitch.android.search.bottomsheet.SearchFollowBottomSheetPresenter.State
import tv.twitch.android.shared.ui.cards.VodUtils
import tv.twitch.android.shared.ui.cards.getRelativeDate
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.EmoteUrlUtil
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * The root view defaults to the inflated search_follow_bottom_sheet layout with no parent
 * attached, so whoever shows the sheet supplies the container.
 */
class SearchFollowBottomSheetViewDelegate(
    context: Context,
    root: View = LayoutInflater.from(context).inflate(R.layout.search_follow_bottom_sheet, null, false)
) : RxViewDelegate<State, SearchFollowBottomSheetViewDelegate.Event>(context, root) {

    private val loadingSpinner = findView<ProgressBar>(R.id.loading_indicator)
    private val followTitle = findView<TextView>(R.id.follow_title)
    private val followTitleEmote = findView<NetworkImageWidget>(R.id.follow_title_emote)
    private val nextStreamTitle = findView<TextView>(R.id.next_stream_title)
    private val scheduleBox = findView<View>(R.id.schedule_box)
    private val scheduleBar = findView<View>(R.id.schedule_bar)
    private val scheduleTime = findView<TextView>(R.id.schedule_time)
    private val scheduleTitle = findView<TextView>(R.id.schedule_title)
    private val scheduleCategory = findView<TextView>(R.id.schedule_category)
    private val reminderButton = findView<View>(R.id.reminder_button)
    private val reminderIcon = findView<ImageView>(R.id.reminder_icon)
    private val reminderText = findView<TextView>(R.id.reminder_text)
    private val playableContainer = findView<View>(R.id.playable_container)
    private val thumbnail = findView<AspectRatioMaintainingNetworkImageWidget>(R.id.thumbnail)
    private val duration = findView<TextView>(R.id.duration_text)
    private val views = findView<TextView>(R.id.views_text)
    private val title = findView<TextView>(R.id.title)
    private val metadata = findView<TextView>(R.id.metadata)

    /**
     * Because the views persist between renders, the Loading branch hides the schedule, playable
     * and title sections that an earlier Loaded state may have made visible.
     */
    override fun render(state: State) {
        when (state) {
            is State.Loading -> {
                loadingSpinner.visibility = View.VISIBLE
                scheduleBox.visibility = View.GONE
                playableContainer.visibility = View.GONE
                followTitle.visibility = View.GONE
                followTitleEmote.visibility = View.GONE
                nextStreamTitle.visibility = View.GONE
            }
            is State.Loaded -> {
                loadingSpinner.visibility = View.GONE
                followTitle.visibility = View.VISIBLE
                followTitleEmote.visibility = View.VISIBLE
                followTitleEmote.setImageURL(EmoteUrlUtil.getEmoteUrl(context, state.followTitleEmoteId))
                // The creator color falls back to twitch_purple when it is null. It tints only the
                // schedule bar below, while the name span in the title is always purple.
                val accentColor = state.data.creatorColor ?: ContextCompat.getColor(context, CoreResourcesR.color.twitch_purple)

                // The "streamerName" key must match an annotation inside the
                // just_followed_streamer string. That span gets the foreground color, and
                // displayName fills the string's argument.
                followTitle.text = AnnotationSpanHelper(context).createAnnotatedSpannable(
                    StringsR.string.just_followed_streamer,
                    mapOf("streamerName" to AnnotationSpanArgType.ForegroundColor(
                        ContextCompat.getColor(context, CoreResourcesR.color.twitch_purple))), // Always use twitch purple
                    state.data.displayName
                )

                // The listener is replaced on every render, so a click always sends the channelId
                // of the most recent Loaded state.
                followTitle.setOnClickListener { pushEvent(Event.FollowTitleClicked(state.data.channelId)) }

                // The let block ends with setOnClickListener, which returns Unit rather than null,
                // so the run branch only executes when nextScheduleSegment is null.
                state.data.nextScheduleSegment?.let { nextSegment ->
                    nextStreamTitle.visibility = View.VISIBLE
                    scheduleBox.visibility = View.VISIBLE
                    // If getDrawable returns null, the bar keeps whatever background it already
                    // had.
                    ContextCompat.getDrawable(context, CoreResourcesR.drawable.rounded_schedule_accent)?.let { drawable ->
                        DrawableCompat.setTint(drawable, accentColor)
                        scheduleBar.background = drawable
                    }
                    scheduleTime.text = nextSegment.getStartEndTimeWithDay(context)
                    scheduleTitle.text = nextSegment.title
                    scheduleCategory.setTextAndVisibilityIfValid(nextSegment.category?.displayName)
                    // The icon and label show the current reminder status, not the action a tap
                    // would take.
                    if (nextSegment.hasReminder) {
                        reminderIcon.setImageResource(CoreResourcesR.drawable.ic_check)
                        reminderText.text = context.getString(StringsR.string.reminder_set)
                    } else {
                        reminderIcon.setImageResource(CoreResourcesR.drawable.ic_notification_default)
                        reminderText.text = context.getString(StringsR.string.remind_me)
                    }
                    // The event carries the inverse of hasReminder as the target state. For
                    // example, hasReminder = true sends shouldEnable = false, which asks to remove
                    // the reminder.
                    reminderButton.setOnClickListener { pushEvent(Event.ReminderClicked(!nextSegment.hasReminder, nextSegment.id)) }
                } ?: run {
                    nextStreamTitle.visibility = View.GONE
                    scheduleBox.visibility = View.GONE
                }

                // Each setup call returns Unit, so a later branch of the elvis chain runs only
                // when every earlier property is null. For example, with trailer = null and
                // recentBroadcast present, the broadcast is shown with showGameAndDate = false and
                // topClip is ignored.
                state.data.trailer?.let { trailer ->
                    setupPlayableForVod(trailer, true)
                } ?: state.data.recentBroadcast?.let { broadcast ->
                    setupPlayableForVod(broadcast, false)
                } ?: state.data.topClip?.let { clip ->
                    setupPlayableForClip(clip)
                } ?: run {
                    playableContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * showGameAndDate is true for trailers and false for recent broadcasts. It only controls
     * whether metadata is visible; the text is filled in either way.
     */
    private fun setupPlayableForVod(vodModel: VodModel, showGameAndDate: Boolean) {
        playableContainer.visibility = View.VISIBLE
        playableContainer.setOnClickListener { pushEvent(Event.VodClicked(vodModel)) }
        thumbnail.setImageURL(vodModel.thumbnailUrl)
        // The VOD length is given in seconds and shown as hours, minutes and seconds.
        duration.text = DateUtil.convertSecondsToHMS(vodModel.length)
        // The plural form is chosen from views converted to Int, while the number shown is the
        // localized abbreviation of the full count.
        views.text = context.resources.getQuantityString(
            StringsR.plurals.num_views,
            vodModel.views.toInt(),
            NumberFormatUtil.api24PlusLocalizedAbbreviation(vodModel.views))
        title.text = vodModel.title

        metadata.visibilityForBoolean(showGameAndDate)
        metadata.text = context.getString(StringsR.string.game_date_subtitle, vodModel.gameDisplayName, VodUtils.getRelativeDate(vodModel, context))
        // With a game name, the metadata uses the game_date_subtitle format with the game and the
        // relative date. Without one, it shows the relative date alone.
        if (vodModel.gameDisplayName != null) {
            metadata.text = context.getString(StringsR.string.game_date_subtitle, vodModel.gameDisplayName, VodUtils.getRelativeDate(vodModel, context))
        } else {
            metadata.text = VodUtils.getRelativeDate(vodModel, context)
        }
    }

    /**
     * Fills the same card views as the VOD path, but the metadata line is always visible for
     * clips.
     */
    private fun setupPlayableForClip(clipModel: ClipModel) {
        playableContainer.visibility = View.VISIBLE
        playableContainer.setOnClickListener { pushEvent(Event.ClipClicked(clipModel)) }
        thumbnail.setImageURL(clipModel.thumbnailUrl)
        // The clip duration is converted from seconds, as the VOD length is.
        duration.text = DateUtil.convertSecondsToHMS(clipModel.duration)
        views.text = context.resources.getQuantityString(
            StringsR.plurals.num_views,
            clipModel.viewCount.toInt(),
            NumberFormatUtil.api24PlusLocalizedAbbreviation(clipModel.viewCount))
        title.text = clipModel.title
        metadata.visibility = View.VISIBLE
        metadata.text = context.getString(StringsR.string.game_date_subtitle, clipModel.gameDisplayName, clipModel.getRelativeDate(context))
        if (clipModel.gameDisplayName != null) {
            metadata.text = context.getString(StringsR.string.game_date_subtitle, clipModel.gameDisplayName, clipModel.getRelativeDate(context))
        } else {
            metadata.text = clipModel.getRelativeDate(context)
        }
    }

    /**
     * These events reach the presenter through pushEvent. Each event carries the identifier or
     * model the presenter needs to act without reading view state.
     */
    sealed class Event : ViewDelegateEvent {
        /**
         * channelId comes from the Loaded state's data that was current when the title was
         * clicked.
         */
        data class FollowTitleClicked(val channelId: Int) : Event()
        data class VodClicked(val vodModel: VodModel) : Event()
        data class ClipClicked(val clipModel: ClipModel) : Event()
        /**
         * shouldEnable is the requested reminder state for the schedule segment named by
         * segmentId.
         */
        data class ReminderClicked(val shouldEnable: Boolean, val segmentId: String) : Event()
    }
}
