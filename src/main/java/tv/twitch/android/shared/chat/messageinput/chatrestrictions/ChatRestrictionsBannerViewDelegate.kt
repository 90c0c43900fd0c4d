/*
 * Shows a one-line label explaining why chat input is restricted and reports taps on it as display
 * types. create inflates the layout into the given parent and wraps the result. The constructor
 * then looks up the label's text and container views. updateDisplayType picks a string for the
 * type, sets it, and replaces the click listener so that a tap emits that same type through
 * onClickObservable. Types with no string are reported through CrashReporterUtil and leave the
 * label empty.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.LogArg
import tv.twitch.android.core.strings.R as StringsR

class ChatRestrictionsBannerViewDelegate constructor(context: Context, root: View) :
    BaseViewDelegate(context, root) {

    /**
     * A PublishSubject replays nothing, so subscribers only see taps made after they subscribe.
     */
    private val clickPublishSubject = PublishSubject.create<ChatRestrictionsDisplayType>()

    private val labelText: TextView = root.findViewById(R.id.chat_restrictions_label_text)
    private val labelLayout: LinearLayout = root.findViewById(R.id.chat_restrictions_label)

    fun updateDisplayType(displayType: ChatRestrictionsDisplayType) {
        val text = when (displayType) {
            ChatRestrictionsDisplayType.FOLLOWER_TIMED,
            ChatRestrictionsDisplayType.FOLLOWER -> context.getString(StringsR.string.chat_input_label_follower)
            ChatRestrictionsDisplayType.SUBSCRIBER,
            ChatRestrictionsDisplayType.SUBSCRIBER_TIER_2_PLUS,
            ChatRestrictionsDisplayType.SUBSCRIBER_INELIGIBLE -> context.getString(StringsR.string.chat_input_label_subscriber)
            ChatRestrictionsDisplayType.VERIFIED -> context.getString(StringsR.string.chat_input_label_verified)
            ChatRestrictionsDisplayType.LOGIN -> context.getString(StringsR.string.chat_input_label_login)
            // Three verification types share the phone-verification string.
            ChatRestrictionsDisplayType.PHONE_VERIFICATION,
            ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION,
            ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION -> context.getString(
                StringsR.string.chat_input_label_verified_phone
            )
            ChatRestrictionsDisplayType.EMAIL_ALIAS_BANNED,
            ChatRestrictionsDisplayType.PHONE_ALIAS_BANNED -> context.getString(StringsR.string.chat_input_label_alias_banned)
            ChatRestrictionsDisplayType.EMOTE_ONLY -> context.getString(StringsR.string.chat_input_label_emote)
            ChatRestrictionsDisplayType.SLOW_MODE -> context.getString(StringsR.string.chat_input_label_slow)
            else -> {
                // Reached by NONE and any unlisted type. The type's name is logged as a safe
                // argument, and the label text becomes empty.
                CrashReporterUtil.throwDebugAndLogProd(
                    R.string.invalid_chat_restrictions_banner,
                    LogArg.Safe(displayType.toString())
                )
                ""
            }
        }
        labelText.text = text
        // Each update replaces the previous listener, so a tap always emits the most recently set
        // type.
        labelLayout.setOnClickListener {
            clickPublishSubject.onNext(displayType)
        }
    }

    fun onClickObservable(): Observable<ChatRestrictionsDisplayType> {
        return clickPublishSubject
    }

    companion object {
        fun create(context: Context, group: ViewGroup?): ChatRestrictionsBannerViewDelegate {
            // When group is non-null, this inflate call attaches the layout to it and returns the
            // group itself as root, so the view lookups search the whole group.
            val root = LayoutInflater.from(context).inflate(R.layout.chat_restrictions_label, group)
            return ChatRestrictionsBannerViewDelegate(context, root)
        }
    }
}
