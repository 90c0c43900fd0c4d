/*
 * Backs the broadcast overflow panel, which has three rows: hide chat, mute mic and lock screen.
 * The view holds two booleans and keeps each row's title and alternate icon in step with them.
 * Clicking a toggle row flips its flag through the matching setter and then reports the new value
 * to the listener. Calling the setters directly updates the UI without any callback, which lets
 * outside state be pushed into the panel.
 */
package tv.twitch.android.broadcast.irl.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import tv.twitch.android.broadcast.R$id;
import tv.twitch.android.broadcast.R$layout;
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView;

public class OverflowPanelViewDelegate extends BaseViewDelegate {

    /**
     * Toggle callbacks receive the state after the flip, for example true the first time chat is
     * hidden.
     */
    public interface OverflowPanelListener {
        void onChatHidden(boolean chatHidden);
        void onMicMuted(boolean micMuted);
        void onLockClicked();
    }

    /**
     * Inflates with a null parent, so the root's layout params from XML are not applied until the
     * view is added to a container.
     */
    public static OverflowPanelViewDelegate create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R$layout.broadcast_overflow_panel, null);
        return new OverflowPanelViewDelegate(context, rootView);
    }

    private InteractiveRowView mHideChatBtn;
    private InteractiveRowView mMuteMicBtn;
    private InteractiveRowView mLockScreenBtn;
    /**
     * Both flags start false, but row titles and icons are not set here; they show the layout's
     * values until a setter or a click runs.
     */
    private boolean mIsMicMuted;
    private boolean mIsChatHidden;

    public OverflowPanelViewDelegate(Context context, View view) {
        super(context, view);

        mHideChatBtn = view.findViewById(R$id.broadcast_overflow_hide_chat_btn);
        mMuteMicBtn = view.findViewById(R$id.broadcast_overflow_mute_mic_btn);
        mLockScreenBtn = view.findViewById(R$id.broadcast_overflow_lock_screen_btn);
        mIsMicMuted = false;
        mIsChatHidden = false;
    }

    /**
     * Setting a new listener replaces the previous click handlers; the listener must not be null
     * because the handlers call it directly.
     */
    public void setOverflowPanelListener(final OverflowPanelListener listener) {
        mHideChatBtn.setOnClickListener((view -> {
                // The setter runs before the callback so the listener sees the updated flag and
                // the row label is already changed.
                setChatHidden(!mIsChatHidden);
                listener.onChatHidden(mIsChatHidden);
            }));

        mMuteMicBtn.setOnClickListener((view) -> {
            setMicMuted(!mIsMicMuted);
            listener.onMicMuted(mIsMicMuted);
        });

        // Lock has no local state; each click is forwarded as is.
        mLockScreenBtn.setOnClickListener((view) -> listener.onLockClicked());
    }

    /**
     * Not reported to the listener, so syncing from outside cannot cause a feedback loop; a muted
     * mic shows the "unmute" title.
     */
    public void setMicMuted(boolean isMicMuted) {
        mIsMicMuted = isMicMuted;

        mMuteMicBtn.setTitle(getContext().getString(mIsMicMuted
                                                        ? R$string.unmute_microphone
                                                        : R$string.mute_microphone));
        mMuteMicBtn.setIsShowingAlternateIcon(mIsMicMuted);
    }

    /**
     * Same pattern as setMicMuted: hidden chat shows the "show chat" title and the alternate icon.
     */
    public void setChatHidden(boolean isChatHidden) {
        mIsChatHidden = isChatHidden;

        mHideChatBtn.setTitle(getContext().getString(mIsChatHidden
                                                         ? R$string.show_chat
                                                         : R$string.hide_chat));
        mHideChatBtn.setIsShowingAlternateIcon(mIsChatHidden);
    }
}
