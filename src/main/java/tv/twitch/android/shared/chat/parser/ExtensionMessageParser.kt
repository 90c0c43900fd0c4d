/*
 * Turns an extension-message pub-sub event into an ExtensionMessageKt. The chat message is an
 * anonymous ChatMessageInterface whose getters read the event every time they are called, so
 * badges and tokens are rebuilt on each call rather than stored. Content fragments become tokens,
 * and fragments with no text, or that throw while being read, are dropped. The extension model
 * comes from the sender's client id, version and display name, and the colour string is parsed
 * with a fallback to black. User id, action, deleted and system flags are fixed values rather than
 * read from the event.
 */
package tv.twitch.android.shared.chat.parser

import android.graphics.Color
import javax.inject.Inject
import java.text.ParseException
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.models.chat.StreamChatPubSubEvent
import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.provider.chat.ChatMessageInterface
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import com.google.gson.JsonObject

class ExtensionMessageParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
    private val twitchAccountManager: TwitchAccountManager
) {
    fun parseExtensionMessage(data: StreamChatPubSubEvent.ExtensionMessageReceivedType): ExtensionMessageKt {
        val chatMessage = object : ChatMessageInterface {
            override fun getBadges(): MutableList<MessageBadge> {
                return data.data.sender.badges.map { MessageBadge(it.id, it.version) }.toMutableList()
            }

            override fun getDisplayName(): String {
                return data.data.sender.displayName
            }

            // The standardized Date gives milliseconds, which are divided by 1000 for seconds,
            // e.g. 12_345_678 ms becomes 12_345. An unparseable timestamp yields 0.
            override fun getTimestampSeconds(): Int {
                return try {
                    (coreDateUtil.getStandardizeDateString(data.data.sentAtTimeStamp).time / 1000)
                        .toInt()
                } catch (e: ParseException) {
                    0
                }
            }

            // Each fragment is checked in a fixed order: emoticon, then mention, then link, then
            // plain text. For example, {"text":"hi","emoticon":{"id":"25"}} becomes
            // EmoticonToken("hi", "25") even if a link key is also present.
            override fun getTokens(): MutableList<MessageToken> {
                return data.data.content
                    .fragmentsJsonArray
                    .mapNotNull {
                        val token: MessageToken? = try {
                            // A fragment that is not a JsonObject leaves every field null, so text
                            // is null and the fragment is dropped.
                            val jsonObj = it as? JsonObject
                            val text = jsonObj?.get("text")?.asString
                            val emoticon = jsonObj?.get("emoticon")
                                ?.asJsonObject?.get("id")
                                ?.asString
                            val mention = jsonObj?.get("mention")?.asJsonObject
                            val link = jsonObj?.get("link")

                            if (text != null) {
                                when {
                                    emoticon != null -> {
                                        MessageToken.EmoticonToken(text, emoticon)
                                    }
                                    // The mention needs display_name and user_id, with user_id
                                    // read as an Int. The last argument records whether that id
                                    // belongs to the logged-in account.
                                    mention != null -> {
                                        val name = mention.get("display_name")?.asString
                                        val id = mention.get("user_id")?.asInt
                                        NullableUtils.ifNotNull(name, id) { displayName, userId ->
                                            MessageToken.MentionToken(
                                                text,
                                                displayName,
                                                twitchAccountManager.isLoggedInUserId(userId)
                                            )
                                        }
                                    }
                                    // Only the presence of the link key matters here; the token's
                                    // URL is the fragment text, and the link object's contents are
                                    // not read.
                                    link != null -> {
                                        MessageToken.UrlToken(text, false)
                                    }
                                    else -> {
                                        MessageToken.TextToken(text, AutoModMessageFlags())
                                    }
                                }
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            CrashReporterUtil.throwDebugAndLogProd(e, R.string.error_parsing_extension_message)
                            null
                        }
                        token
                    }
                    .toMutableList()
            }

            // Every extension message reports user id 0, regardless of the sender.
            override fun getUserId(): Int {
                return 0
            }

            // The user name repeats the sender's display name.
            override fun getUserName(): String {
                return data.data.sender.displayName
            }

            override fun isAction(): Boolean {
                return false
            }

            override fun isDeleted(): Boolean {
                return false
            }

            override fun isSystemMessage(): Boolean {
                return false
            }
        }

        val sender = data.data.sender
        val model = ExtensionModel(
            sender.clientId,
            sender.version,
            sender.displayName
        )
        // Color.parseColor throws on strings it does not recognize, so any failure falls back to
        // black. For example, "#FF0000" parses to 0xFFFF0000.
        val chatColor = try {
            Color.parseColor(
                data.data.sender.chatColorString
            )
        } catch (e: Exception) {
            Color.BLACK
        }

        return ExtensionMessageKt(chatMessage, model, chatColor)
    }
}
