/*
 * Fills a bottom sheet that explains why chat input is restricted. updateType picks the title and
 * body text for a ChatRestrictionsDisplayType, then shows or hides the call-to-action button from
 * that type's ctaTextResId. Button clicks are pushed into a PublishSubject that onActionTaken
 * exposes. The timed-follower case derives the remaining wait from the follow timestamp, and it
 * also emits FOLLOWER_TIMED once that wait has run out. updateMargins is separate from the text
 * updates and insets the sheet horizontally in landscape.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.fraction
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.ThrowableUtil

class ChatRestrictionsBottomSheetViewDelegate(context: Context, view: View, private val experience: Experience = Experience.getInstance()) : BaseViewDelegate(context, view) {

    companion object {
        /**
         * Inflates without attaching to the container, so the caller decides when and where the
         * view is added.
         */
        fun create(context: Context, container: ViewGroup?): ChatRestrictionsBottomSheetViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.chat_restrictions_bottom_sheet, container, false)
            return ChatRestrictionsBottomSheetViewDelegate(context, view)
        }
    }

    private val titleText: TextView = view.findViewById(R.id.chat_restrictions_title)
    private val bodyText: TextView = view.findViewById(R.id.chat_restrictions_text_body)
    private val chatActionText: TextView = view.findViewById(R.id.chat_restrictions_action_text)
    private val chatActionButton: View = view.findViewById(R.id.chat_restrictions_action_layout)
    private val heartIcon: View = view.findViewById(R.id.follow_heart_icon)
    /**
     * Carries the display type whose button was clicked, and FOLLOWER_TIMED when a timed follow
     * has already elapsed; a PublishSubject does not replay, so subscribers only get events sent
     * after they subscribe.
     */
    private val actionPublishSubject = PublishSubject.create<ChatRestrictionsDisplayType>()
    private val annotationSpanHelper = AnnotationSpanHelper(context)

    fun updateType(chatRestrictionsDisplayType: ChatRestrictionsDisplayType, chatRestrictionsState: ChatRestrictionsState) {

        // Only the plain FOLLOWER case shows the heart; FOLLOWER_TIMED shares the title but hides
        // it.
        heartIcon.visibilityForBoolean(chatRestrictionsDisplayType == ChatRestrictionsDisplayType.FOLLOWER)

        when (chatRestrictionsDisplayType) {
            ChatRestrictionsDisplayType.FOLLOWER -> {
                titleText.text = context.getString(string.chat_input_label_follower)
                bodyText.text = context.getString(string.chat_input_sheet_follower, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.FOLLOWER_TIMED -> {
                titleText.text = context.getString(string.chat_input_label_follower)
                updateBodyTextTimedFollow(chatRestrictionsState)
            }
            ChatRestrictionsDisplayType.SUBSCRIBER -> {
                titleText.text = context.getString(string.chat_input_label_subscriber)
                bodyText.text = context.getString(string.chat_input_sheet_subscriber, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            // Uses exactly the same title and body as SUBSCRIBER; the two differ only in that this
            // type has no call-to-action text, so its button is hidden below.
            ChatRestrictionsDisplayType.SUBSCRIBER_TIER_2_PLUS -> {
                titleText.text = context.getString(string.chat_input_label_subscriber)
                bodyText.text = context.getString(string.chat_input_sheet_subscriber, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.SUBSCRIBER_INELIGIBLE -> {
                titleText.text = context.getString(string.chat_input_label_subscriber)
                bodyText.text = context.getString(string.chat_input_sheet_subscriber_ineligible, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.LOGIN -> {
                titleText.text = context.getString(string.chat_input_label_login)
                bodyText.text = context.getString(string.chat_input_sheet_login, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.PHONE_VERIFICATION -> {
                titleText.text = context.getString(string.chat_input_label_verified_phone)
                // Builds a spannable rather than a plain string so the annotated "verify-phone"
                // part of the resource renders bold; no channel name is inserted here.
                bodyText.text = annotationSpanHelper.createAnnotatedSpannable(string.chat_input_sheet_verified_phone, mapOf("verify-phone" to AnnotationSpanArgType.Bold))
            }
            ChatRestrictionsDisplayType.EMOTE_ONLY -> {
                titleText.text = context.getString(string.chat_input_label_emote)
                bodyText.text = context.getString(string.chat_input_sheet_emote)
            }
            ChatRestrictionsDisplayType.SLOW_MODE -> {
                titleText.text = context.getString(string.chat_input_label_slow)
                // slowModeDuration is read as seconds, so a value of 30 is formatted as a
                // thirty-second timespan.
                val duration = DateUtil.formatTimespanFromTimeUnit(chatRestrictionsState.slowModeDuration, TimeUnit.SECONDS, context)
                bodyText.text = context.getString(string.chat_input_sheet_slow, duration)
            }
            ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION, ChatRestrictionsDisplayType.VERIFIED -> {
                titleText.text = context.getString(string.chat_input_label_verified)
                bodyText.text = context.getString(string.chat_input_sheet_verified, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION -> {
                titleText.text = context.getString(string.chat_input_label_verified_phone)
                bodyText.text = context.getString(string.chat_input_sheet_verified_phone_channel, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.EMAIL_ALIAS_BANNED -> {
                titleText.text = context.getString(string.chat_input_label_alias_banned)
                bodyText.text = context.getString(string.chat_input_sheet_email_alias_banned, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.PHONE_ALIAS_BANNED -> {
                titleText.text = context.getString(string.chat_input_label_alias_banned)
                bodyText.text = context.getString(string.chat_input_sheet_phone_alias_banned, chatRestrictionsState.channelInfo?.internationalDisplayName(context))
            }
            ChatRestrictionsDisplayType.NONE -> {
                // Title and body are left untouched here, so they keep whatever the previous call
                // set; the shared code below still runs and hides the button because NONE has no
                // CTA text.
                ThrowableUtil.throwInDebug(IllegalStateException(), "Unexpected display type: NONE")
            }
        }

        // Text and button visibility come from the same ctaTextResId, so a type with a null id
        // hides the whole action area.
        chatActionText.setTextAndVisibilityIfValid(chatRestrictionsDisplayType.ctaTextResId?.let { context.getString(it) })
        chatActionButton.visibilityForBoolean(chatRestrictionsDisplayType.ctaTextResId != null)
        // The listener is replaced on every call, so a click always reports the type from the most
        // recent updateType call.
        chatActionButton.setOnClickListener { actionPublishSubject.onNext(chatRestrictionsDisplayType) }
    }

    /**
     * Result is in milliseconds: follow time plus the required minutes, minus now. Example:
     * followed 4 minutes ago with a 10-minute requirement gives 360000 ms; the value becomes zero
     * or negative once the requirement is met.
     */
    fun getRemainingTime(chatRestrictionsState: ChatRestrictionsState) =
            chatRestrictionsState.followedAt - System.currentTimeMillis() +
                    TimeUnit.MINUTES.toMillis(chatRestrictionsState.requiredFollowDuration)

    /**
     * Formats the required duration (minutes) and the remaining time (milliseconds) into one body
     * string; it reads the clock, so each call reflects the current remaining time.
     */
    fun updateBodyTextTimedFollow(chatRestrictionsState: ChatRestrictionsState) {
        val originalDuration = chatRestrictionsState.requiredFollowDuration
        val formattedOriginalDuration = DateUtil.formatTimespanFromTimeUnit(originalDuration, TimeUnit.MINUTES, context)
        val remainingTime = getRemainingTime(chatRestrictionsState)
        // The required follow time has already passed, so let listeners react
        if (remainingTime <= 0) {
            actionPublishSubject.onNext(ChatRestrictionsDisplayType.FOLLOWER_TIMED)
        }
        val formattedRemainingTime = DateUtil.formatTimespanFromTimeUnit(remainingTime, TimeUnit.MILLISECONDS, context)
        val text = context.getString(string.chat_input_sheet_follower_timed, formattedOriginalDuration, formattedRemainingTime)
        // Assigns only when the text differs, which avoids resetting identical text on repeated
        // calls.
        if (text != bodyText.text) {
            bodyText.text = text
        }
    }

    /**
     * Exposed as Observable so callers can subscribe but cannot emit into the subject.
     */
    fun onActionTaken(): Observable<ChatRestrictionsDisplayType> {
        return actionPublishSubject
    }

    fun updateMargins() {
        // Portrait uses no inset; landscape takes a fraction of the screen width, e.g. a fraction
        // of 0.1 on a 2000 px wide screen gives 200 px on each side.
        val horizontalPadding =
                if (experience.isPortraitMode(context))
                    0
                else
                    context.resources.getFraction(fraction.landscape_width_fraction, context.resources.displayMetrics.widthPixels, 1).toInt()

        // Replaces the content view's layout params with new FrameLayout ones: full width minus
        // the side margins, wrapped height, pinned to the bottom.
        with(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)) {
            setMargins(horizontalPadding, 0, horizontalPadding, 0)
            gravity = Gravity.BOTTOM
            contentView.layoutParams = this
        }
    }
}
