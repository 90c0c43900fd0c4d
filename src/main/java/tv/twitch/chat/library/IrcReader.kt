/*
 * Turns raw IRC lines into structured components and then into IrcEvent values. split breaks a
 * line into tags, prefix, command, channel and trailing content, unescaping tag values through
 * unescapedTag and detecting CTCP content through IrcMessageContentParser. processInput takes
 * those components and dispatches on the command, handing chat-related commands to IrcEventParser
 * along with the logged-in user and channel properties. Anything it cannot build becomes
 * IrcEvent.Unknown. The reader keeps no per-line state, so each call stands on its own.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.model.ChatChannelProperties
import tv.twitch.chat.library.model.CtcpEvent
import tv.twitch.chat.library.model.IrcCommand

class IrcReader(
    private val logger: Logger = Logger.NoOp,
) {

    private val eventParser = IrcEventParser(logger, ChatMessageTokenizer())
    private val contentParser = IrcMessageContentParser()

    /**
     * Most chat branches need a channel from split; a missing one triggers a return from
     * processInput itself with Unknown, not just from the branch.
     */
    fun processInput(
        components: IrcEventComponents,
        currentUser: LoggedInUser,
        chatChannelProperties: ChatChannelProperties
    ): IrcEvent = when (components.command) {
        // PRIVMSG counts as chat only with no CTCP event or an ACTION event; every other CTCP
        // kind, including UNKNOWN, yields Unknown.
        IrcCommand.PRIVMSG -> when (components.ctcpEvent) {
            CtcpEvent.ACTION, null -> {
                val channel = components.channel
                    ?: return IrcEvent.Unknown
                eventParser.parsePrivateMessageChatEvent(
                    currentUser,
                    chatChannelProperties,
                    components
                )?.let {
                    // The parser's pair is unpacked into the second and third arguments of Chat
                    // after the channel.
                    IrcEvent.Chat(channel, it.first, it.second)
                } ?: IrcEvent.Unknown
            }
            else -> IrcEvent.Unknown
        }
        IrcCommand.USERSTATE -> {
            val channel = components.channel
                ?: return IrcEvent.Unknown
            eventParser.parseUserStateChatEvent(
                currentUser,
                chatChannelProperties,
                components
            )?.let {
                IrcEvent.Chat(channel, it.first, it.second)
            } ?: IrcEvent.Unknown
        }
        IrcCommand.ROOMSTATE -> {
            val channel = components.channel
                ?: return IrcEvent.Unknown
            eventParser.parseRoomStateChatEvent(
                chatChannelProperties.restrictions,
                components
            )?.let {
                IrcEvent.Chat(channel, it)
            } ?: IrcEvent.Unknown
        }
        IrcCommand.NOTICE -> {
            val channel = components.channel
                ?: return IrcEvent.Unknown
            // The parser result goes straight into Chat, with no Unknown fallback as in the
            // PRIVMSG branch.
            IrcEvent.Chat(channel, eventParser.parseNoticeChatEvent(components))
        }
        IrcCommand.CAP -> IrcEvent.Unknown
        IrcCommand.CLEARCHAT -> {
            val channel = components.channel
                ?: return IrcEvent.Unknown
            IrcEvent.Chat(channel, eventParser.parseClearChatChatEvent(components))
        }
        IrcCommand.HOSTTARGET -> {
            // Here the parser runs first and the channel is checked only after it returns
            // non-null.
            eventParser.parseHostTargetChatEvent(components)
                ?.let {
                    val channel = components.channel
                        ?: return IrcEvent.Unknown
                    IrcEvent.Chat(channel, it) }
                ?: IrcEvent.Unknown
        }
        IrcCommand.USERNOTICE -> {
            val channel = components.channel
                ?: return IrcEvent.Unknown
            eventParser.parseUserNoticeChatEvent(
                currentUser,
                chatChannelProperties,
                components
            )?.let {
                IrcEvent.Chat(channel, it)
            } ?: IrcEvent.Unknown
        }
        IrcCommand.CLEARMSG -> {
            eventParser.parseClearMessageChatEvent(components)
                ?.let {
                    val channel = components.channel
                        ?: return IrcEvent.Unknown
                    IrcEvent.Chat(channel, it)
                } ?: IrcEvent.Unknown

        }
        // These commands map to fixed events without consulting the parser or the channel.
        IrcCommand.PING -> IrcEvent.Ping
        IrcCommand.PONG -> IrcEvent.Pong
        IrcCommand.RPL_WELCOME -> IrcEvent.Welcome
        IrcCommand.MODE -> IrcEvent.Mode
        IrcCommand.RPL_NAMREPLY -> IrcEvent.NamReply
        // JOIN and PART parsers build the IrcEvent themselves, so no Chat wrapper is added.
        IrcCommand.JOIN -> eventParser.parseJoinEvent(components) ?: IrcEvent.Unknown
        IrcCommand.PART -> eventParser.parsePartEvent(components) ?: IrcEvent.Unknown
        else -> IrcEvent.Unknown
    }

    /**
     * Reverses tag-value escaping: \: becomes ;, \s a space, \\ a backslash, \r and \n CR and LF.
     * For example "a\sb\:c" becomes "a b;c".
     */
    fun unescapedTag(escapedTag: String): String {
        val tag = StringBuilder()

        var index = 0
        while (index <= escapedTag.lastIndex) {
            val slashIndex = escapedTag.indexOf("\\", index)
            if (slashIndex == -1) {
                tag.append(escapedTag.substring(index))
                break
            }

            tag.append(escapedTag.substring(index, slashIndex))
            // consumed is how many characters after the last copied run are skipped: 2 for a full
            // escape pair, 1 for the backslash alone.
            val consumed = when (escapedTag.getOrNull(slashIndex + 1)) {
                ':' -> {
                    tag.append(";")
                    2
                }
                's' -> {
                    tag.append(" ")
                    2
                }
                '\\' -> {
                    tag.append("\\")
                    2
                }
                'r' -> {
                    tag.append("\r")
                    2
                }
                'n' -> {
                    tag.append("\n")
                    2
                }
                // A backslash as the last character is dropped, and index moves past the end,
                // ending the loop.
                null -> {
                    1
                }
                else -> {
                    // An unknown escape keeps the backslash and advances only one, so the next
                    // character is copied on the next pass; "\x" stays "\x".
                    tag.append("\\")
                    1
                }
            }
            index = slashIndex + consumed
        }

        return tag.toString()
    }

    fun split(input: String): IrcEventComponents? {
        // Space is used to separate the different components of the message.
        val rawComponents = input.split(" ")
        // A line with no space, such as a bare "PING", splits into one element and is rejected
        // here.
        if (rawComponents.size <= 1) {
            logger.d("${rawComponents.size} elements in the inputQueue, add custom handling: $rawComponents")
            return null
        }
        // Process the components by parsing their identifiers first

        val numProcessedTags = when (rawComponents[0][0]) {
            '@' -> 1
            else -> 0
        }

        val tagsPart = when (rawComponents[0][0]) {
            '@' -> rawComponents[0].trimStart('@')
            else -> ""
        }

        // numProcessedTags points at either the prefix or, when there is none, the command.
        val numProcessedPrefixes = when (rawComponents[numProcessedTags][0]) {
            ':' -> 1
            else -> 0
        }

        val prefixPart = when (rawComponents[numProcessedTags][0]) {
            ':' -> rawComponents[numProcessedTags].trimStart(':')
            else -> null
        }

        // For "@a=1 :nick PRIVMSG #chan :hi" both counts are 1, so the command sits at index 2;
        // without tags or prefix it is index 0.
        val commandIndex = numProcessedTags + numProcessedPrefixes

        var channel: String? = null
        var ctcpEvent: CtcpEvent? = null
        var contentMessage: String? = null
        for (i in (commandIndex + 1).until(rawComponents.size)) {
            val component = rawComponents[i]

            // Only the first parameter starting with '#' becomes the channel, stored without the
            // '#'.
            if (channel == null) {
                channel = when (component.firstOrNull()) {
                    '#' -> component.trimStart('#')
                    else -> null
                }
            }

            // The first parameter starting with ':' begins the trailing content, so the loop stops
            // there and later tokens are never checked for a channel.
            if (ctcpEvent == null && contentMessage == null) {
                val ctcpCheck = when {
                    component.firstOrNull() != ':' -> null
                    else -> {
                        // Rejoins all remaining tokens and drops the leading ':', so ":hello" and
                        // "world" give "hello world".
                        val message = rawComponents.subList(i, rawComponents.size).joinToString(" ").substring(1)
                        // Plain text is wrapped as a null event with the message, so a non-CTCP
                        // trailing part still ends the scan.
                        contentParser.tryParseCtcpEvent(message) ?: (null to message)
                    }
                }

                if (ctcpCheck != null) {
                    val (event, contentText) = ctcpCheck
                    ctcpEvent = event
                    contentMessage = contentText
                    // The content takes up the rest of the input
                    break
                }
            }
        }

        // Parse the message tags
        val messageTags = tagsPart.split(";").mapNotNull {
            // limit = 2 keeps '=' inside values, so "msg=a=b" gives value "a=b"; an entry with no
            // '=' is skipped, and with no tags the lone empty entry yields an empty map.
            val keyValue = it.trim().split("=", limit = 2)
            if (keyValue.size < 2)
                return@mapNotNull null

            val key = keyValue[0].trim()
            val value = unescapedTag(keyValue[1].trim())

            // toMap keeps the last value when a key repeats.
            key to value
        }.toMap()

        // A command that fromString does not recognize falls back to UNKNOWN, which processInput
        // treats as Unknown.
        return IrcEventComponents(
            messageTags = messageTags,
            prefix = prefixPart,
            command = IrcCommand.fromString(rawComponents[commandIndex]) ?: IrcCommand.UNKNOWN,
            channel = channel,
            ctcpEvent = ctcpEvent,
            content = contentMessage,
        )
    }
}
