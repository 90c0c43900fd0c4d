package tv.twitch.android.feature.social.whispers;

import android.text.Spanned;

/**
 * A whisper thread's preview as last built: the id of the message it shows and its span, so a row
 * rebuilds the span only when the thread's last message changes.
 */
public class MessageIdAndSpan {
    public String messageId;
    public Spanned span;
}
