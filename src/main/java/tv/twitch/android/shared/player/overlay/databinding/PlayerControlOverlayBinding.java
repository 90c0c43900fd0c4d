/*
 * Binds the player control overlay layout to typed fields. inflate() builds the layout from
 * R.layout.player_control_overlay, optionally adds it to a parent, and hands the result to bind().
 * bind() checks each required child in a fixed order and delegates the bottom_overlay_controls
 * subtree to BottomPlayerOverlayControlsBinding.bind(). It builds the binding through the private
 * constructor only when everything is present. A failed lookup throws NullPointerException naming
 * the missing id, and the root ConstraintLayout fills both rootView and playerOverlay.
 */
package tv.twitch.android.shared.player.overlay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.player.overlay.R;

public final class PlayerControlOverlayBinding implements ViewBinding {
    public final ImageView audioAndSubtitles;
    public final ImageView backButton;
    /**
     * A nested binding rather than a view. It is built by
     * BottomPlayerOverlayControlsBinding.bind() from the child found under
     * bottom_overlay_controls, so its own fields have already been checked.
     */
    public final BottomPlayerOverlayControlsBinding bottomOverlayControls;
    public final MediaRouteButton castButton;
    public final ImageView clip;
    public final Group collapsiblePlayerOverlay;
    public final TextView contentMetadataDetails;
    public final TextView contentMetadataTitle;
    public final FrameLayout embeddedCollapsibleOverlay;
    public final FrameLayout embeddedPersistentOverlay;
    public final Guideline headerGuideline;
    public final ImageView info;
    public final ProgressBar overlayProgressBar;
    public final FrameLayout playPauseContainer;
    /**
     * Same object as rootView, because bind() passes the root layout for both.
     */
    public final ConstraintLayout playerOverlay;
    /**
     * Typed as a plain View, so bind() needs no cast for it.
     */
    public final View playerOverlayBackground;
    public final ImageView share;
    public final ImageView streamSettings;
    public final ImageView twitchRadio;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind(), after every argument has passed its null check.
     */
    private PlayerControlOverlayBinding(ConstraintLayout rootView, ImageView audioAndSubtitles, ImageView backButton, BottomPlayerOverlayControlsBinding bottomOverlayControls, MediaRouteButton castButton, ImageView clip, Group collapsiblePlayerOverlay, TextView contentMetadataDetails, TextView contentMetadataTitle, FrameLayout embeddedCollapsibleOverlay, FrameLayout embeddedPersistentOverlay, Guideline headerGuideline, ImageView info, ProgressBar overlayProgressBar, FrameLayout playPauseContainer, ConstraintLayout playerOverlay, View playerOverlayBackground, ImageView share, ImageView streamSettings, ImageView twitchRadio) {
        this.rootView = rootView;
        this.audioAndSubtitles = audioAndSubtitles;
        this.backButton = backButton;
        this.bottomOverlayControls = bottomOverlayControls;
        this.castButton = castButton;
        this.clip = clip;
        this.collapsiblePlayerOverlay = collapsiblePlayerOverlay;
        this.contentMetadataDetails = contentMetadataDetails;
        this.contentMetadataTitle = contentMetadataTitle;
        this.embeddedCollapsibleOverlay = embeddedCollapsibleOverlay;
        this.embeddedPersistentOverlay = embeddedPersistentOverlay;
        this.headerGuideline = headerGuideline;
        this.info = info;
        this.overlayProgressBar = overlayProgressBar;
        this.playPauseContainer = playPauseContainer;
        this.playerOverlay = playerOverlay;
        this.playerOverlayBackground = playerOverlayBackground;
        this.share = share;
        this.streamSettings = streamSettings;
        this.twitchRadio = twitchRadio;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no parent to build layout
     * parameters for the root from.
     */
    public static PlayerControlOverlayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PlayerControlOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. A non-null viewGroup still lets the inflater generate
        // layout parameters for the root, and attachment is done separately below.
        View inflate = layoutInflater.inflate(R.layout.player_control_overlay, viewGroup, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly. The one-argument inflate passes false, so it never reaches this.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() runs after attachment, so a missing child throws only after the view has already
        // been added to the parent.
        return bind(inflate);
    }

    public static PlayerControlOverlayBinding bind(View view) {
        View findChildViewById;
        // missingId tracks the id of the lookup in progress, so the throw at the end names the
        // first id not found.
        int missingId = R.id.audio_and_subtitles;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R.id.back_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, missingId);
            // missingId is assigned inside the condition. If back_button is missing, missingId
            // still names it; otherwise it is set to bottom_overlay_controls before that lookup,
            // so either failure reports the right id.
            if (imageView2 != null && (findChildViewById = ViewBindings.findChildViewById(view, (missingId = R.id.bottom_overlay_controls))) != null) {
                // The nested bind() can throw on its own, naming an id inside the bottom controls.
                // That happens before any of the lookups below run.
                BottomPlayerOverlayControlsBinding bind = BottomPlayerOverlayControlsBinding.bind(findChildViewById);
                missingId = R.id.cast_button;
                MediaRouteButton mediaRouteButton = (MediaRouteButton) ViewBindings.findChildViewById(view, missingId);
                if (mediaRouteButton != null) {
                    missingId = R.id.clip;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (imageView3 != null) {
                        missingId = R.id.collapsible_player_overlay;
                        Group group = (Group) ViewBindings.findChildViewById(view, missingId);
                        if (group != null) {
                            missingId = R.id.content_metadata_details;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (textView != null) {
                                missingId = R.id.content_metadata_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (textView2 != null) {
                                    missingId = R.id.embedded_collapsible_overlay;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                                    if (frameLayout != null) {
                                        missingId = R.id.embedded_persistent_overlay;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                                        if (frameLayout2 != null) {
                                            missingId = R.id.header_guideline;
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingId);
                                            if (guideline != null) {
                                                missingId = R.id.info;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                if (imageView4 != null) {
                                                    missingId = R.id.overlay_progress_bar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                                                    if (progressBar != null) {
                                                        missingId = R.id.play_pause_container;
                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                        if (frameLayout3 != null) {
                                                            // The cast happens only here, after the earlier
                                                            // lookups. A missing child above therefore gives the
                                                            // missing-view error, and a root that is not a
                                                            // ConstraintLayout throws ClassCastException at this
                                                            // point.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            missingId = R.id.player_overlay_background;
                                                            // Looked up as a plain View, so a view of any type
                                                            // with this id is accepted.
                                                            View findChildViewById2 = ViewBindings.findChildViewById(view, missingId);
                                                            if (findChildViewById2 != null) {
                                                                missingId = R.id.share;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                                if (imageView5 != null) {
                                                                    missingId = R.id.stream_settings;
                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                                    if (imageView6 != null) {
                                                                        missingId = R.id.twitch_radio;
                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                                        if (imageView7 != null) {
                                                                            // The root layout appears twice, as rootView and as
                                                                            // playerOverlay. Argument order must match the
                                                                            // constructor's parameter order.
                                                                            return new PlayerControlOverlayBinding(constraintLayout, imageView, imageView2, bind, mediaRouteButton, imageView3, group, textView, textView2, frameLayout, frameLayout2, guideline, imageView4, progressBar, frameLayout3, constraintLayout, findChildViewById2, imageView5, imageView6, imageView7);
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
                }
            }
        }
        // Every failed null check falls through to here. For example, if share is missing,
        // missingId still holds R.id.share and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
