package tv.twitch.chat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import tv.twitch.CoreAPI;
import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;
import tv.twitch.IJniThreadChecker;
import tv.twitch.IModule;
import tv.twitch.ModuleState;
import tv.twitch.ResultContainer;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 *
 * The chat module. It joins no chat service (live chat goes through the app's own chat library);
 * it initializes and shuts down locally, with changes applied on the next update(). Its tokenizer
 * does the real work locally: it splits a message into text, emote (from the "id:start-end/"
 * ranges, counted in code points), mention, URL and cheer tokens, as the options allow.
 */
public class ChatAPI implements IModule {
    public interface InitializeCallback {
        void invoke(ErrorCode result);
    }

    public interface ShutdownCallback {
        void invoke(ErrorCode result);
    }

    private static final Pattern URL = Pattern.compile(
            "^(https?://)?([\\w-]+\\.)+[a-z]{2,}(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHEER = Pattern.compile("^cheer(\\d+)$", Pattern.CASE_INSENSITIVE);

    private final IJniThreadChecker jniThreadChecker;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private ModuleState state = ModuleState.Uninitialized;
    private CoreAPI coreApi;

    public ChatAPI(IJniThreadChecker jniThreadChecker) {
        this.jniThreadChecker = jniThreadChecker;
    }

    public ModuleState getState() {
        return state;
    }

    public ErrorCode setCoreApi(CoreAPI coreApi) {
        this.coreApi = coreApi;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode initialize(InitializeCallback callback) {
        if (state != ModuleState.Uninitialized) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        if (coreApi == null) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        state = ModuleState.Initializing;
        post(() -> {
            state = ModuleState.Initialized;
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown(ShutdownCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        state = ModuleState.ShuttingDown;
        post(() -> {
            state = ModuleState.Uninitialized;
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public void update() {
        List<Runnable> due;
        synchronized (pending) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
    }

    /**
     * Joining a channel: this stand-in reaches no chat service, so it refuses with
     * TTV_EC_UNIMPLEMENTED once initialized (TTV_EC_NOT_INITIALIZED before).
     */
    public ErrorCode connect(int userId, int channelId) {
        return state == ModuleState.Initialized ? CoreErrorCode.TTV_EC_UNIMPLEMENTED : CoreErrorCode.TTV_EC_NOT_INITIALIZED;
    }

    /**
     * Leaving a channel: no channel is ever joined, so there is none to leave.
     */
    public ErrorCode disconnect(int userId, int channelId) {
        return CoreErrorCode.TTV_EC_INVALID_STATE;
    }

    /**
     * Sending a message: no channel is ever joined, so there is none to send to.
     */
    public ErrorCode sendMessage(int userId, int channelId, String message) {
        return CoreErrorCode.TTV_EC_INVALID_STATE;
    }

    /**
     * Tokenizes a message that came from the server, with its emote ranges.
     */
    public ErrorCode tokenizeServerMessage(String message, ChatTokenizationOptions options, String emoteRanges,
                                           ResultContainer<ChatMessageInfo> result) {
        if (message == null || options == null || result == null) {
            return CoreErrorCode.TTV_EC_INVALID_ARG;
        }
        ChatMessageInfo info = new ChatMessageInfo();
        info.tokens = tokenize(message, options, parseEmoteRanges(emoteRanges)).toArray(new ChatMessageToken[0]);
        for (ChatMessageToken token : info.tokens) {
            if (token instanceof ChatBitsToken) {
                info.numBitsSent += ((ChatBitsToken) token).numBits;
                info.flags.containsBits = true;
            }
        }
        result.result = info;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    private static final class EmoteRange {
        final String id;
        final int start;
        final int end;

        EmoteRange(String id, int start, int end) {
            this.id = id;
            this.start = start;
            this.end = end;
        }
    }

    private static List<EmoteRange> parseEmoteRanges(String value) {
        List<EmoteRange> ranges = new ArrayList<>();
        if (value == null) {
            return ranges;
        }
        for (String emote : value.split("/")) {
            int colon = emote.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String id = emote.substring(0, colon);
            for (String range : emote.substring(colon + 1).split(",")) {
                String[] bounds = range.split("-");
                if (bounds.length != 2) {
                    continue;
                }
                try {
                    ranges.add(new EmoteRange(id, Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1])));
                } catch (NumberFormatException ignored) {
                    // A malformed range is skipped.
                }
            }
        }
        Collections.sort(ranges, (a, b) -> Integer.compare(a.start, b.start));
        return ranges;
    }

    private static List<ChatMessageToken> tokenize(String message, ChatTokenizationOptions options, List<EmoteRange> emotes) {
        List<ChatMessageToken> tokens = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        int[] codePoints = message.codePoints().toArray();
        int position = 0;
        for (EmoteRange emote : emotes) {
            if (emote.start < position || emote.end >= codePoints.length || emote.end < emote.start) {
                continue;
            }
            tokenizeWords(new String(codePoints, position, emote.start - position), options, tokens, text);
            String emoteText = new String(codePoints, emote.start, emote.end - emote.start + 1);
            if (options.emoticons) {
                flushText(tokens, text);
                ChatEmoticonToken token = new ChatEmoticonToken();
                token.emoticonId = emote.id;
                token.emoticonText = emoteText;
                tokens.add(token);
            } else {
                text.append(emoteText);
            }
            position = emote.end + 1;
        }
        tokenizeWords(new String(codePoints, position, codePoints.length - position), options, tokens, text);
        flushText(tokens, text);
        return tokens;
    }

    private static void tokenizeWords(String segment, ChatTokenizationOptions options, List<ChatMessageToken> tokens,
                                      StringBuilder text) {
        int index = 0;
        while (index < segment.length()) {
            int space = segment.indexOf(' ', index);
            int end = space < 0 ? segment.length() : space;
            String word = segment.substring(index, end);
            ChatMessageToken special = specialToken(word, options);
            if (special != null) {
                flushText(tokens, text);
                tokens.add(special);
            } else {
                text.append(word);
            }
            if (space >= 0) {
                text.append(' ');
            }
            index = end + 1;
        }
    }

    private static ChatMessageToken specialToken(String word, ChatTokenizationOptions options) {
        if (word.isEmpty()) {
            return null;
        }
        if (options.mentions && word.length() > 1 && word.charAt(0) == '@') {
            ChatMentionToken token = new ChatMentionToken();
            token.text = word;
            token.userName = word.substring(1).toLowerCase(Locale.ROOT);
            token.isLocalUser = false;
            return token;
        }
        if (options.urls && URL.matcher(word).matches()) {
            ChatUrlToken token = new ChatUrlToken();
            token.url = word;
            token.hidden = false;
            return token;
        }
        if (options.bits) {
            java.util.regex.Matcher cheer = CHEER.matcher(word);
            if (cheer.matches()) {
                try {
                    ChatBitsToken token = new ChatBitsToken();
                    token.prefix = word.substring(0, word.length() - cheer.group(1).length());
                    token.numBits = Integer.parseInt(cheer.group(1));
                    return token;
                } catch (NumberFormatException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    private static void flushText(List<ChatMessageToken> tokens, StringBuilder text) {
        if (text.length() == 0) {
            return;
        }
        ChatTextToken token = new ChatTextToken();
        token.text = text.toString();
        tokens.add(token);
        text.setLength(0);
    }

    private void post(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
    }
}
