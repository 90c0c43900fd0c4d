/*
 * Adapter item that shows one onboarding game as a cover image and a name, and lets the user
 * toggle whether it is selected. Binding copies the wrapped model into the view holder and shows
 * or hides the follow indicator from the model's selected flag. A tap flips that flag on the
 * model, updates the indicator and reports the game and its adapter position to the presenter's
 * click listener.
 */
package tv.twitch.android.feature.onboarding.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.feature.onboarding.R$id;
import tv.twitch.android.feature.onboarding.R$layout;
import tv.twitch.android.models.onboarding.OnboardingGameWrapper;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public class OnboardingGameRecyclerItem extends ModelRecyclerAdapterItem<OnboardingGameWrapper> {
    /**
     * Null until the first bind, which is why setSelected checks it. After that it points at the
     * holder this item was last bound to.
     */
    private OnboardingGameViewHolder mGameViewHolder;
    private final OnboardingGamesPresenter.OnboardingGameClickListener mOnboardingGameClickListener;

    public OnboardingGameRecyclerItem(Context context, OnboardingGameWrapper game, OnboardingGamesPresenter.OnboardingGameClickListener clickListener) {
        super(context, game);
        this.mOnboardingGameClickListener = clickListener;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        this.mGameViewHolder = (OnboardingGameViewHolder) viewHolder;
        this.mGameViewHolder.gameCover.setImageURL(getModel().getCoverUrl());
        this.mGameViewHolder.gameName.setText(getModel().getDisplayName());
        // Restores the indicator from the model on every bind, so a recycled holder does not keep
        // the previous game's state.
        setSelected(getModel().isSelected());
        // Toggle the selection on tap and report it to the listener
        this.mGameViewHolder.itemView.setOnClickListener(v -> {
            // The model is toggled before the listener is notified, so the listener sees the new
            // selected value.
            getModel().setSelected(!getModel().isSelected());
            setSelected(getModel().isSelected());
            // The holder is read when the tap happens, not when it was bound. getAdapterPosition
            // returns RecyclerView.NO_POSITION (-1) if the holder currently has no adapter
            // position.
            this.mOnboardingGameClickListener.onGameClick(getModel(), this.mGameViewHolder.getAdapterPosition());
        });
    }

    private void setSelected(boolean selected) {
        if (this.mGameViewHolder != null) {
            // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
            this.mGameViewHolder.followIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        // The holder constructor serves as the generator, so each new holder looks up its three
        // child views once.
        return OnboardingGameViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.onboarding_game_item;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }

    /**
     * Caches the cover, indicator and name views so that binding avoids repeated findViewById
     * calls.
     */
    static class OnboardingGameViewHolder extends AbstractTwitchRecyclerViewHolder {
        final NetworkImageWidget gameCover;
        final ViewGroup followIndicator;
        final TextView gameName;

        OnboardingGameViewHolder(View itemView) {
            super(itemView);
            this.gameCover = (NetworkImageWidget) itemView.findViewById(R$id.game_cover);
            this.followIndicator = (ViewGroup) itemView.findViewById(R$id.follow_indicator);
            this.gameName = (TextView) itemView.findViewById(R$id.game_name);
        }
    }
}
