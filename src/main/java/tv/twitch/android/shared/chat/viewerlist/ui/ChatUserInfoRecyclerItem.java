/*
 * Shows one chat viewer's username as a clickable row in a RecyclerView list and reports the
 * clicked name to a listener. The item holds the username as its model; the adapter builds a
 * ViewerViewHolder from the chat_user_info_item layout, then bindToViewHolder fills its text and
 * routes the row's click back to the listener.
 */
package tv.twitch.android.shared.chat.viewerlist.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.shared.chat.R$id;
import tv.twitch.android.shared.chat.R$layout;

@Deprecated
public class ChatUserInfoRecyclerItem extends ModelRecyclerAdapterItem<String> {
    /**
     * May be null; the click handler checks it on every tap, so a row without a listener still
     * shows the name but ignores taps.
     */
    private final ChatUserInfoClickedListener mListener;

    public ChatUserInfoRecyclerItem(Context context, String viewerUsername, ChatUserInfoClickedListener listener) {
        super(context, viewerUsername);
        mListener = listener;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof ViewerViewHolder) {
            ViewerViewHolder viewerViewHolder = (ViewerViewHolder) holder;
            viewerViewHolder.text.setText(getModel());
            viewerViewHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    // Reads the model when the tap happens rather than capturing it at bind time.
                    mListener.onChatUserInfoClicked(getModel());
                }
            });
        }
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return ViewerViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.chat_user_info_item;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }

    private static class ViewerViewHolder extends AbstractTwitchRecyclerViewHolder {
        private final TextView text;

        ViewerViewHolder(View v) {
            super(v);
            // Looks up the TextView once per holder, so rebinding the same holder does not search
            // the view tree again.
            text = v.findViewById(R$id.viewer);
        }
    }

    public interface ChatUserInfoClickedListener {
        void onChatUserInfoClicked(String userName);
    }
}
