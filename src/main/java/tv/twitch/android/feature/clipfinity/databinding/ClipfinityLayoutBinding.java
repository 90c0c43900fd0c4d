/*
 * Binds the full-screen layout for a single clip. It covers the player and playback control
 * containers, chat container, thumbnails, channel avatar, live indicator, four edge guidelines,
 * and the nested clip info panel. Callers either inflate, which creates the layout and hands its
 * root to bind, or call bind directly on an existing view. bind resolves every required child by
 * id in a set order and wraps the clip_info_container view in a ClipfinityInfoLayoutBinding. One
 * object then gives access to both this layout and the panel's controls.
 */
package tv.twitch.android.feature.clipfinity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.clipfinity.R$id;
import tv.twitch.android.feature.clipfinity.R$layout;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class ClipfinityLayoutBinding implements ViewBinding {
    /**
     * Points at the root layout itself; bind passes the same ConstraintLayout for this field and
     * rootView.
     */
    public final ConstraintLayout animationRootLayout;
    public final NetworkImageWidget backgroundThumbnail;
    public final Guideline bottomSpace;
    public final NetworkImageWidget channelAvatar;
    public final FrameLayout chatContainer;
    /**
     * Nested binding for the included info panel; its views, such as the follow and share
     * controls, are reached through this field rather than as direct fields here.
     */
    public final ClipfinityInfoLayoutBinding clipInfoContainer;
    public final Space clipInfoOverlap;
    public final NetworkImageWidget clipThumbnail;
    public final Guideline leftSpace;
    public final TextView liveIndicator;
    public final ImageView playPauseButton;
    public final FrameLayout playbackControlsContainer;
    public final FrameLayout playerContainer;
    public final Guideline rightSpace;
    private final ConstraintLayout rootView;
    public final Guideline topSpace;

    private ClipfinityLayoutBinding(ConstraintLayout rootView, ConstraintLayout animationRootLayout, NetworkImageWidget backgroundThumbnail, Guideline bottomSpace, NetworkImageWidget channelAvatar, FrameLayout chatContainer, ClipfinityInfoLayoutBinding clipInfoContainer, Space clipInfoOverlap, NetworkImageWidget clipThumbnail, Guideline leftSpace, TextView liveIndicator, ImageView playPauseButton, FrameLayout playbackControlsContainer, FrameLayout playerContainer, Guideline rightSpace, Guideline topSpace) {
        this.rootView = rootView;
        this.animationRootLayout = animationRootLayout;
        this.backgroundThumbnail = backgroundThumbnail;
        this.bottomSpace = bottomSpace;
        this.channelAvatar = channelAvatar;
        this.chatContainer = chatContainer;
        this.clipInfoContainer = clipInfoContainer;
        this.clipInfoOverlap = clipInfoOverlap;
        this.clipThumbnail = clipThumbnail;
        this.leftSpace = leftSpace;
        this.liveIndicator = liveIndicator;
        this.playPauseButton = playPauseButton;
        this.playbackControlsContainer = playbackControlsContainer;
        this.playerContainer = playerContainer;
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent: the root is inflated detached, so its layout_ attributes get no
     * parent layout params and the caller must add it to a hierarchy itself.
     */
    public static ClipfinityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is never handed to the inflater; inflation returns the layout root, which is
     * added to parent only when asked, so bind always receives that root. With true, parent must
     * not be null.
     */
    public static ClipfinityLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.clipfinity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClipfinityLayoutBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is overwritten before each lookup and the chain stops at the first null, so the
        // exception names exactly that child; e.g. if chat_container is missing, the lookups from
        // clip_info_container onward never run.
        int id = R$id.background_thumbnail;
        NetworkImageWidget backgroundThumbnail = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
        if (backgroundThumbnail != null) {
            id = R$id.bottom_space;
            Guideline bottomSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace != null) {
                id = R$id.channel_avatar;
                NetworkImageWidget channelAvatar = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                if (channelAvatar != null) {
                    id = R$id.chat_container;
                    FrameLayout chatContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (chatContainer != null) {
                        id = R$id.clip_info_container;
                        View clipInfoContainerView = ViewBindings.findChildViewById(rootView, id);
                        if (clipInfoContainerView != null) {
                            // The nested bind runs the panel's own checks; a missing panel child
                            // throws from there with that child's id, not with
                            // clip_info_container.
                            ClipfinityInfoLayoutBinding clipInfoContainer = ClipfinityInfoLayoutBinding.bind(clipInfoContainerView);
                            id = R$id.clip_info_overlap;
                            Space clipInfoOverlap = (Space) ViewBindings.findChildViewById(rootView, id);
                            if (clipInfoOverlap != null) {
                                id = R$id.clip_thumbnail;
                                NetworkImageWidget clipThumbnail = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                if (clipThumbnail != null) {
                                    id = R$id.left_space;
                                    Guideline leftSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (leftSpace != null) {
                                        id = R$id.live_indicator;
                                        TextView liveIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (liveIndicator != null) {
                                            id = R$id.play_pause_button;
                                            ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (playPauseButton != null) {
                                                id = R$id.playback_controls_container;
                                                FrameLayout playbackControlsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (playbackControlsContainer != null) {
                                                    id = R$id.player_container;
                                                    FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (playerContainer != null) {
                                                        id = R$id.right_space;
                                                        Guideline rightSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                        if (rightSpace != null) {
                                                            id = R$id.top_space;
                                                            Guideline topSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                            if (topSpace != null) {
                                                                // constraintLayout fills both rootView and
                                                                // animationRootLayout.
                                                                return new ClipfinityLayoutBinding(constraintLayout, constraintLayout, backgroundThumbnail, bottomSpace, channelAvatar, chatContainer, clipInfoContainer, clipInfoOverlap, clipThumbnail, leftSpace, liveIndicator, playPauseButton, playbackControlsContainer, playerContainer, rightSpace, topSpace);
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
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
