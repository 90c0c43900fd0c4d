/*
 * Binds the clip feed screen built around a ViewPager2 pager. It covers a top bar with close,
 * overflow, filter and sort controls and a feed title, plus loading and error indicators, a video
 * progress bar, an overlay container, and the guidelines and barriers that position them. inflate
 * creates the layout and passes its root to bind, and bind can also wrap an existing view. bind
 * resolves all eighteen children by id in a fixed order. It either returns one object holding them
 * or throws naming the first that is absent.
 */
package tv.twitch.android.feature.clipfinity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.twitch.android.feature.clipfinity.R$id;
import tv.twitch.android.feature.clipfinity.R$layout;

public final class ClipfinityPagerBinding implements ViewBinding {
    public final ImageView closeButton;
    public final TextView errorLabel;
    public final TextView feedTitle;
    /**
     * Typed as FrameLayout, so only container methods are available on this field without a
     * further cast.
     */
    public final FrameLayout filterButton;
    public final TextView filterSort;
    public final FrameLayout fullscreenOverlayContainer;
    public final Guideline leftSpacing;
    public final ProgressBar loader;
    public final ImageView overflowButton;
    /**
     * Only the reference is held; this binding sets no adapter or page callbacks on the pager.
     */
    public final ViewPager2 pager;
    public final Guideline rightSpace;
    private final ConstraintLayout rootView;
    public final ImageView sortIcon;
    /**
     * Barriers are bound like any other child, and bind fails if either barrier id is absent from
     * the layout.
     */
    public final Barrier titleBarrierEnd;
    public final Barrier titleBarrierStart;
    /**
     * Declared as plain View: bind applies no cast for this field or topDropShadow, so any view
     * class under these ids is accepted.
     */
    public final View topBarBottomBarrier;
    public final View topDropShadow;
    public final Guideline topSpacing;
    public final ProgressBar videoProgress;

    private ClipfinityPagerBinding(ConstraintLayout rootView, ImageView closeButton, TextView errorLabel, TextView feedTitle, FrameLayout filterButton, TextView filterSort, FrameLayout fullscreenOverlayContainer, Guideline leftSpacing, ProgressBar loader, ImageView overflowButton, ViewPager2 pager, Guideline rightSpace, ImageView sortIcon, Barrier titleBarrierEnd, Barrier titleBarrierStart, View topBarBottomBarrier, View topDropShadow, Guideline topSpacing, ProgressBar videoProgress) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.errorLabel = errorLabel;
        this.feedTitle = feedTitle;
        this.filterButton = filterButton;
        this.filterSort = filterSort;
        this.fullscreenOverlayContainer = fullscreenOverlayContainer;
        this.leftSpacing = leftSpacing;
        this.loader = loader;
        this.overflowButton = overflowButton;
        this.pager = pager;
        this.rightSpace = rightSpace;
        this.sortIcon = sortIcon;
        this.titleBarrierEnd = titleBarrierEnd;
        this.titleBarrierStart = titleBarrierStart;
        this.topBarBottomBarrier = topBarBottomBarrier;
        this.topDropShadow = topDropShadow;
        this.topSpacing = topSpacing;
        this.videoProgress = videoProgress;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached and gets no parent layout params
     * until the caller adds it somewhere.
     */
    public static ClipfinityPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the root itself, so bind gets the layout
     * root rather than parent; passing true with a null parent fails at addView.
     */
    public static ClipfinityPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.clipfinity_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are tried in alphabetical order and id holds the one being tried; the first null ends
     * the chain. Example: with loader missing, the seven earlier views are found, id holds
     * R$id.loader, and the message ends with loader's resource name.
     */
    public static ClipfinityPagerBinding bind(View rootView) {
        int id = R$id.close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R$id.error_label;
            TextView errorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorLabel != null) {
                id = R$id.feed_title;
                TextView feedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (feedTitle != null) {
                    id = R$id.filter_button;
                    FrameLayout filterButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (filterButton != null) {
                        id = R$id.filter_sort;
                        TextView filterSort = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (filterSort != null) {
                            id = R$id.fullscreen_overlay_container;
                            FrameLayout fullscreenOverlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (fullscreenOverlayContainer != null) {
                                id = R$id.left_spacing;
                                Guideline leftSpacing = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (leftSpacing != null) {
                                    id = R$id.loader;
                                    ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (loader != null) {
                                        id = R$id.overflow_button;
                                        ImageView overflowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (overflowButton != null) {
                                            id = R$id.pager;
                                            // Each cast assumes the layout declares this class
                                            // under that id; a different class throws
                                            // ClassCastException here rather than the missing-view
                                            // exception.
                                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                            if (pager != null) {
                                                id = R$id.right_space;
                                                Guideline rightSpace = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (rightSpace != null) {
                                                    id = R$id.sort_icon;
                                                    ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sortIcon != null) {
                                                        id = R$id.title_barrier_end;
                                                        Barrier titleBarrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleBarrierEnd != null) {
                                                            id = R$id.title_barrier_start;
                                                            Barrier titleBarrierStart = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleBarrierStart != null) {
                                                                id = R$id.top_bar_bottom_barrier;
                                                                View topBarBottomBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                if (topBarBottomBarrier != null) {
                                                                    id = R$id.top_drop_shadow;
                                                                    View topDropShadow = ViewBindings.findChildViewById(rootView, id);
                                                                    if (topDropShadow != null) {
                                                                        id = R$id.top_spacing;
                                                                        Guideline topSpacing = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                        if (topSpacing != null) {
                                                                            id = R$id.video_progress;
                                                                            ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (videoProgress != null) {
                                                                                // The root cast comes last, so a root of another
                                                                                // type still has every child searched before failing
                                                                                // with ClassCastException.
                                                                                return new ClipfinityPagerBinding((ConstraintLayout) rootView, closeButton, errorLabel, feedTitle, filterButton, filterSort, fullscreenOverlayContainer, leftSpacing, loader, overflowButton, pager, rightSpace, sortIcon, titleBarrierEnd, titleBarrierStart, topBarBottomBarrier, topDropShadow, topSpacing, videoProgress);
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
        }
        // Shared exit for every null lookup; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
