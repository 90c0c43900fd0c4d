package tv.twitch.android.shared.chat;

import android.view.View;
import androidx.annotation.Nullable;
import tv.twitch.android.shared.chat.adapter.ChatAdapter;

/**
 * The scrolling list that shows a chat's messages (the chat screen's, the stream controls' and
 * the video comments' lists).
 */
public interface IChatListView {
    void setChatAdapter(ChatAdapter adapter);

    void setListener(IChatViewDelegateListener listener);

    void scrollToBottom();

    void smoothScrollToPosition(int position);

    boolean hasLastItemVisible();

    int getFirstVisibleItemIndex();

    int getFirstCompletelyVisibleItemIndex();

    int getLastVisibleItemIndex();

    @Nullable
    View getChildAt(int index);

    int getLayoutResId();

    void onDetach();
}
