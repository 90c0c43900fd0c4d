/*
 * Produces the spanned pieces that ChatMessageFactory joins into chat rows. Each public method
 * builds a new SpannableStringBuilder and applies spans through appendWithSpan, which covers
 * exactly the text just appended. Whether a text token counts as censored is decided in one place,
 * triggeredFilters. messageBody uses it only when censor is true; hasCensoredParts uses it without
 * that switch. Image spans come from ISpanHelper, with URLs from the badge provider, the animated
 * emote URL helper or the cheermotes helper.
 */
package tv.twitch.android.shared.chat.messagefactory

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.provider.chat.ChatMessageInterface
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.routing.routers.WebViewDialogRouter
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.tracking.CensoredMessageTrackingInfo
import tv.twitch.android.shared.chat.tracking.ChatFiltersTriggered
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersSettings
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

/**
 * Builds the text of chat rows: time, badges, the sender's name (tappable), and the message body
 * with emotes and cheermotes as images, mentions, links, and the parts chat filters hide.
 */
class ChatMessageSpanFactory @Inject constructor(
    private val context: Context,
    private val twitchAccountManager: TwitchAccountManager,
    private val communityDebugPrefs: CommunityDebugSharedPreferences,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val animatedEmotesExperiment: AnimatedEmotesExperiment,
    private val spanHelper: ISpanHelper,
    private val badgeProvider: ChatBadgeProvider,
    private val webViewDialogRouter: WebViewDialogRouter
) {
    /**
     * "HH:mm " of [timestampSeconds], in the device's time zone.
     */
    fun timestamp(timestampSeconds: Int): CharSequence =
        SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault()).format(Date(timestampSeconds * 1000L)) + " "

    /**
     * One image per badge whose image is known; unknown badges are left out.
     */
    fun badges(badges: List<MessageBadge>): CharSequence {
        val builder = SpannableStringBuilder()
        for (badge in badges) {
            // A badge is looked up by its set id (the badge name), then by name and version; a
            // badge with no URL adds neither image nor space.
            val url = badgeProvider.getGlobalBadgesForSetId(badge.name)[BadgeKey(badge.name, badge.version)] ?: continue
            // The placeholder is the single character the image span covers, since a span needs
            // text under it.
            appendWithSpan(builder, BADGE_PLACEHOLDER, spanHelper.imageUrlToSpan(context, url))
            builder.append(" ")
        }
        return builder
    }

    /**
     * The sender's display name in bold [nameColor]; a tap tells [listener] (when there is one).
     */
    fun username(
        chatMessage: ChatMessageInterface,
        nameColor: Int,
        channelId: Int,
        listener: IClickableUsernameSpanListener?
    ): CharSequence {
        val builder = SpannableStringBuilder()
        // Falls back from an empty display name to the user name, then to "".
        val name = chatMessage.displayName?.takeIf { it.isNotEmpty() } ?: chatMessage.userName ?: ""
        // Color and bold always apply; the click span is added only with a listener, so without
        // one the name cannot be tapped.
        val spans = mutableListOf<Any>(ForegroundColorSpan(nameColor), StyleSpan(Typeface.BOLD))
        if (listener != null) {
            spans.add(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Live messages carry no numeric message id.
                    listener.onClick(
                        0,
                        chatMessage.userName ?: name,
                        name,
                        chatMessage.userId.toString(),
                        channelId.toString(),
                        chatMessage.badges.size
                    )
                }
            })
        }
        // All spans cover the same range, the name.
        appendWithSpan(builder, name, *spans.toTypedArray())
        return builder
    }

    /**
     * The message body. With [censor], text tokens that trip an enabled chat filter show as
     * asterisks; a tap on them is reported to [clickSubject] with what they hid. A tap on an emote
     * tells [emoteClickListener] (when there is one) the emote's id.
     */
    fun messageBody(
        tokens: List<MessageToken>,
        cheermotesHelper: CheermotesHelper?,
        chatFiltersSettings: ChatFiltersSettings?,
        censor: Boolean,
        webViewSource: WebViewSource,
        messageId: String?,
        clickSubject: PublishSubject<ChatMessageClickedEvents>?,
        emoteClickListener: ((String) -> Unit)? = null
    ): Spanned {
        val builder = SpannableStringBuilder()
        for (token in tokens) {
            when (token) {
                is MessageToken.TextToken -> {
                    // Null, and so plain text, when censor is false, no settings are given, or no
                    // filter is tripped.
                    val triggered = chatFiltersSettings?.takeIf { censor }?.let { triggeredFilters(it, token.flags) }
                    if (triggered == null) {
                        builder.append(token.text)
                    } else {
                        // Whitespace around the word stays outside the asterisks. Example: " bad
                        // " gives " " + "***" + "  "; an all-space token "  " gives "  *", since
                        // the count is at least 1.
                        builder.append(token.text.takeWhile { it.isWhitespace() })
                        appendWithSpan(builder, CENSORED_TEXT.repeat(token.text.trim().length.coerceAtLeast(1)), object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The click reports the original token text, so the hidden words
                                // travel in the event.
                                clickSubject?.onNext(
                                    ChatMessageClickedEvents.CensoredMessagePartClickedEvent(
                                        messageId,
                                        CensoredMessageTrackingInfo(token.text, triggered)
                                    )
                                )
                            }
                        })
                        builder.append(token.text.trimStart().takeLastWhile { it.isWhitespace() })
                    }
                }
                is MessageToken.EmoticonToken -> {
                    // The image and the optional click span both cover the emote's own text.
                    val spans = mutableListOf<Any>(spanHelper.imageUrlToSpan(context, animatedEmotesUrlUtil.getEmoteUrl(context, token.id)))
                    if (emoteClickListener != null) {
                        spans.add(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                emoteClickListener(token.id)
                            }
                        })
                    }
                    appendWithSpan(builder, token.text, *spans.toTypedArray())
                }
                is MessageToken.MentionToken -> {
                    // A mention is bold when the token marks the local user or its name matches
                    // the signed-in user's name, ignoring case.
                    val isLocalUser = token.isLocalUser || token.userName.equals(twitchAccountManager.username, ignoreCase = true)
                    if (isLocalUser) {
                        appendWithSpan(builder, token.text, StyleSpan(Typeface.BOLD))
                    } else {
                        builder.append(token.text)
                    }
                }
                is MessageToken.UrlToken -> if (!token.hidden) {
                    appendWithSpan(builder, token.url, urlSpan(token.url, webViewSource))
                }
                is MessageToken.BitsToken -> {
                    // Always the static cheermote image, never an animated one.
                    val imageUrl = cheermotesHelper?.getBitsImageUrl(
                        token.prefix,
                        token.numBits,
                        CheermoteAnimationType.Static,
                        context
                    )
                    if (imageUrl != null) {
                        appendWithSpan(builder, token.prefix, spanHelper.imageUrlToSpan(context, imageUrl))
                        appendWithSpan(builder, token.numBits.toString(), StyleSpan(Typeface.BOLD))
                    } else {
                        // Without a helper or an image the cheer stays plain: prefix "Cheer" with
                        // 100 bits gives "Cheer100".
                        builder.append(token.prefix).append(token.numBits.toString())
                    }
                }
            }
        }
        return builder
    }

    /**
     * Whether any filter of [tokens]' text would hide a part of it.
     */
    fun hasCensoredParts(tokens: List<MessageToken>, chatFiltersSettings: ChatFiltersSettings?): Boolean =
        chatFiltersSettings != null && tokens.any { it is MessageToken.TextToken && triggeredFilters(chatFiltersSettings, it.flags) != null }

    /**
     * Links open in the app's web view when the rows are shown in an activity; else as plain links.
     */
    private fun urlSpan(url: String, webViewSource: WebViewSource): Any {
        // Only a FragmentActivity can host the web view dialog; with any other context, such as
        // the application, the link falls back to a URLSpan.
        val activity = context as? FragmentActivity ?: return URLSpan(url)
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                webViewDialogRouter.showWebViewDialog(activity, url, webViewSource)
            }
        }
    }

    /**
     * The filters that [flags] trip, or null when the filters are off or none is tripped.
     */
    private fun triggeredFilters(settings: ChatFiltersSettings, flags: AutoModMessageFlags): ChatFiltersTriggered? {
        // With the master switch off nothing is censored, whatever the flags say.
        if (!settings.chatFiltersEnabled) {
            return null
        }
        // A category counts only when its own filter is on and its level is above 0. Example: the
        // profanity filter on, profanityLevel 2 and the other filters off give only
        // profanityDetected.
        val triggered = ChatFiltersTriggered(
            identityLanguageDetected = settings.filterIdentityLanguage && flags.identityLevel > 0,
            sexuallyExplicitLanguageDetected = settings.filterSexuallyExplicitLanguage && flags.sexualLevel > 0,
            aggressiveLanguageDetected = settings.filterAggressiveLanguage && flags.aggressiveLevel > 0,
            profanityDetected = settings.filterProfanity && flags.profanityLevel > 0
        )
        // A result equal to the default-constructed value counts as nothing tripped and becomes
        // null.
        return triggered.takeIf { it != ChatFiltersTriggered() }
    }

    private fun appendWithSpan(builder: SpannableStringBuilder, text: CharSequence, vararg spans: Any) {
        // The start is taken before appending, so the spans cover only the new text;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of them. Empty text gives an
        // empty span.
        val start = builder.length
        builder.append(text)
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private companion object {
        /**
         * HH is the 24-hour clock, so 9 pm shows as 21:00.
         */
        const val TIMESTAMP_FORMAT = "HH:mm"
        const val BADGE_PLACEHOLDER = "."
        /**
         * Repeated once per character of the hidden word.
         */
        const val CENSORED_TEXT = "*"
    }
}
