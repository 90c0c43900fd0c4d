/*
 * Supplies a recycler adapter section that inflates the loading_accessory_item layout and wraps
 * each inflated view in a holder with no binding logic of its own.
 */
package tv.twitch.android.shared.clips.list;

import android.view.View;

import java.util.ArrayList;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.RecyclerAdapterSection;
import tv.twitch.android.core.adapters.ViewHolderGenerator;

public class LoadingAccessoryAdapterSection extends RecyclerAdapterSection {
    public LoadingAccessoryAdapterSection() {
        // The section starts with a fresh empty item list rather than data passed in by a caller.
        super(new ArrayList());
    }

    private static class LoadingAccessoryViewHolder extends AbstractTwitchRecyclerViewHolder {
        LoadingAccessoryViewHolder(View el) {
            super(el);
        }
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        // The constructor reference serves as the generator, so each inflated view becomes a new
        // holder.
        return LoadingAccessoryViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.loading_accessory_item;
    }
}
