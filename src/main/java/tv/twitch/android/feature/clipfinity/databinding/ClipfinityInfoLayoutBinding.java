/*
 * Binds the clip info panel: the channel, title and clipper text, the follow controls, and the
 * share, chat, notification and subscribe icons. Only a bind entry point exists, so the panel is
 * always reached through a view inflated elsewhere, such as the clip_info_container lookup in
 * ClipfinityLayoutBinding. bind walks the required ids in order and builds the nested
 * follow-button binding from its included view. It then returns one object holding every
 * reference, or throws naming the first missing id.
 */
package tv.twitch.android.feature.clipfinity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.clipfinity.R$id;
import tv.twitch.android.shared.ui.elements.databinding.FollowButtonCompactBinding;

public final class ClipfinityInfoLayoutBinding implements ViewBinding {
    public final TextView clipChannel;
    /**
     * Same object as rootView: bind passes the one cast root for both, so this field and getRoot()
     * refer to the same view.
     */
    public final ConstraintLayout clipInfoLayout;
    public final TextView clipTitle;
    public final TextView clippedBy;
    public final ImageView followIconButton;
    /**
     * A nested binding rather than a view, created from the view found under follow_text_button;
     * that layout's own children are reached through this object.
     */
    public final FollowButtonCompactBinding followTextButton;
    public final TextView keepWatchingButton;
    public final ImageView notificationsButton;
    private final ConstraintLayout rootView;
    public final ImageView shareButton;
    public final ImageView showChatButton;
    public final ImageView subscribeButton;

    private ClipfinityInfoLayoutBinding(ConstraintLayout rootView, TextView clipChannel, ConstraintLayout clipInfoLayout, TextView clipTitle, TextView clippedBy, ImageView followIconButton, FollowButtonCompactBinding followTextButton, TextView keepWatchingButton, ImageView notificationsButton, ImageView shareButton, ImageView showChatButton, ImageView subscribeButton) {
        this.rootView = rootView;
        this.clipChannel = clipChannel;
        this.clipInfoLayout = clipInfoLayout;
        this.clipTitle = clipTitle;
        this.clippedBy = clippedBy;
        this.followIconButton = followIconButton;
        this.followTextButton = followTextButton;
        this.keepWatchingButton = keepWatchingButton;
        this.notificationsButton = notificationsButton;
        this.shareButton = shareButton;
        this.showChatButton = showChatButton;
        this.subscribeButton = subscribeButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup sets id before searching and the chain stops at the first null, so later views
     * are never searched and the exception reports the resource name of the first absent child.
     */
    public static ClipfinityInfoLayoutBinding bind(View rootView) {
        int id = R$id.clip_channel;
        TextView clipChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (clipChannel != null) {
            // The cast runs only after clip_channel is found, so a non-ConstraintLayout root that
            // also lacks that child throws the missing-view exception rather than
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R$id.clip_title;
            TextView clipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clipTitle != null) {
                id = R$id.clipped_by;
                TextView clippedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (clippedBy != null) {
                    id = R$id.follow_icon_button;
                    ImageView followIconButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (followIconButton != null) {
                        id = R$id.follow_text_button;
                        View followAsView = ViewBindings.findChildViewById(rootView, id);
                        if (followAsView != null) {
                            // FollowButtonCompactBinding.bind checks the included layout's own
                            // children; if it throws, that exception surfaces from here and the
                            // remaining lookups are not reached.
                            FollowButtonCompactBinding followTextButton = FollowButtonCompactBinding.bind(followAsView);
                            id = R$id.keep_watching_button;
                            TextView keepWatchingButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (keepWatchingButton != null) {
                                id = R$id.notifications_button;
                                ImageView notificationsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (notificationsButton != null) {
                                    id = R$id.share_button;
                                    ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (shareButton != null) {
                                        id = R$id.show_chat_button;
                                        ImageView showChatButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (showChatButton != null) {
                                            id = R$id.subscribe_button;
                                            ImageView subscribeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (subscribeButton != null) {
                                                // constraintLayout is passed twice, filling both
                                                // rootView and clipInfoLayout.
                                                return new ClipfinityInfoLayoutBinding(constraintLayout, clipChannel, constraintLayout, clipTitle, clippedBy, followIconButton, followTextButton, keepWatchingButton, notificationsButton, shareButton, showChatButton, subscribeButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
