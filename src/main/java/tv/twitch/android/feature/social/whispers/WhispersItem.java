/*
 * A list item for the whispers list that inflates the whispers_item layout and binds no data. It
 * reports 0 for both its timestamp and its user id, and it returns itself as its nested item.
 */
package tv.twitch.android.feature.social.whispers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.feature.social.R$layout;
import tv.twitch.android.provider.chat.ChatAdapterItem;

/**
 * Placeholder item for the whispers list.
 */
public class WhispersItem implements ChatAdapterItem, RecyclerAdapterItem {

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        // The generator is the view holder's constructor, called with the inflated root view.
        return WhispersViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.whispers_item;
    }

    /**
     * Nothing is bound, so the layout shows exactly as inflated.
     */
    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder holder) {
        // Do nothing
    }

    @Override
    public int getTimeStamp() {
        return 0;
    }

    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        // Code that unwraps nested items gets back this same object.
        return this;
    }

    static class WhispersViewHolder extends AbstractTwitchRecyclerViewHolder {

        /**
         * Adds nothing to the base holder; it only carries the root view.
         */
        WhispersViewHolder(View root) {
            super(root);
        }
    }

}
