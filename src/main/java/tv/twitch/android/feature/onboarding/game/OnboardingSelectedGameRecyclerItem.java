/*
 * Adapter item that shows a selected onboarding game as a cover image only, with no name,
 * selection indicator or click handling.
 */
package tv.twitch.android.feature.onboarding.game;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.feature.onboarding.R$id;
import tv.twitch.android.feature.onboarding.R$layout;
import tv.twitch.android.models.onboarding.OnboardingGameWrapper;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public class OnboardingSelectedGameRecyclerItem extends ModelRecyclerAdapterItem<OnboardingGameWrapper> {
    /**
     * Package-private, so only code in this package can create these items.
     */
    OnboardingSelectedGameRecyclerItem(Context context, OnboardingGameWrapper game) {
        super(context, game);
    }

    /**
     * Binding only sets the cover URL, because the holder looked up the game_cover view once when
     * it was created.
     */
    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((OnboardingSelectedGameViewHolder) viewHolder).gameCover.setImageURL(getModel().getCoverUrl());
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        // The holder constructor serves as the generator, so each new holder finds its cover view
        // a single time.
        return OnboardingSelectedGameViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.onboarding_selected_game_item;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }

    /**
     * Caches the cover view so that rebinding never repeats the findViewById lookup.
     */
    static class OnboardingSelectedGameViewHolder extends AbstractTwitchRecyclerViewHolder {
        final NetworkImageWidget gameCover;

        OnboardingSelectedGameViewHolder(View itemView) {
            super(itemView);
            this.gameCover = (NetworkImageWidget) itemView.findViewById(R$id.game_cover);
        }
    }
}
