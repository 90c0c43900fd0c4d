/*
 * Wraps one SubEmoticon as a RecyclerView item whose view holder shows the emote image, loaded
 * from a URL that EmoteUrlUtil builds from the emoticon id. The adapter path uses
 * getViewHolderResId to inflate, newViewHolderGenerator to create a SubscriberEmoteViewHolder and
 * bindToViewHolder to set the image. generateBindedView repeats the inflate and generate steps by
 * hand and binds through the holder to yield a standalone view outside any adapter.
 */
package tv.twitch.android.shared.subscriptions.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.subscriptions.R$layout;
import tv.twitch.android.shared.subscriptions.models.web.SubEmoticon;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;
import tv.twitch.android.util.EmoteUrlUtil;

public class SubEmoteAdapterItem extends ModelRecyclerAdapterItem<SubEmoticon> {

    /**
     * Looks up the emote_icon view once at construction so each later bind reuses it instead of
     * calling findViewById again.
     */
    public static class SubscriberEmoteViewHolder extends AbstractTwitchRecyclerViewHolder {
        public final NetworkImageWidget icon;

        SubscriberEmoteViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R$id.emote_icon);
        }
    }

    public SubEmoteAdapterItem(Context context, SubEmoticon subEmoticon) {
        super(context, subEmoticon);
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes the holder came from this item's generator; a holder of any other class
        // throws ClassCastException.
        NetworkImageWidget icon = ((SubscriberEmoteViewHolder) viewHolder).icon;
        icon.setImageURL(EmoteUrlUtil.getEmoteUrl(icon.getContext(), getModel().getId()));
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return SubscriberEmoteViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.subscriber_emote_item;
    }

    // Inflates the item layout without attaching it and returns the bound view.
    public static View generateBindedView(Context context, SubEmoticon subEmoticon, ViewGroup viewGroup) {
        SubEmoteAdapterItem subEmoteAdapterItem = new SubEmoteAdapterItem(context, subEmoticon);
        View view = LayoutInflater.from(context).inflate(subEmoteAdapterItem.getViewHolderResId(), viewGroup, false);
        // Fails fast with a NullPointerException if inflation returns null, before a holder is
        // built around it.
        Objects.requireNonNull(view);
        // Uses the same generator as the adapter path, so the standalone view is wrapped in the
        // same SubscriberEmoteViewHolder type as an adapter row.
        AbstractTwitchRecyclerViewHolder holder = subEmoteAdapterItem.newViewHolderGenerator().generateViewHolder(view);
        holder.bindDataItem(subEmoteAdapterItem);
        return holder.itemView;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }
}
