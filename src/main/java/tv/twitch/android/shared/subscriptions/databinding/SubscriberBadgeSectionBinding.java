/*
 * Binds the subscriber badge section, a ConstraintLayout that contains three nested layouts and a
 * headline title. bind finds each nested layout's root view by id, then immediately binds it with
 * that layout's own bind method before moving on. So a failure inside a nested layout throws that
 * layout's exception, not this one's. The title is checked last.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.core.ui.kit.principles.typography.Headline;
import tv.twitch.android.shared.ui.elements.R$id;

public final class SubscriberBadgeSectionBinding implements ViewBinding {
    /**
     * The not-subscribed layout variant with a background, bound from the child with the
     * background id.
     */
    public final SubscriberBadgeSectionNotSubbedBgBinding background;
    /**
     * The not-subscribed variant without a background.
     */
    public final SubscriberBadgeSectionNotSubbedNoBgBinding noBackground;
    /**
     * The badge progress layout, bound from the child with the progress id.
     */
    public final SubscriberBadgeSectionBadgeProgressBinding progress;

    @NonNull
    private final ConstraintLayout rootView;
    public final Headline titleText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after all nested bindings are complete.
     */
    private SubscriberBadgeSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SubscriberBadgeSectionNotSubbedBgBinding subscriberBadgeSectionNotSubbedBgBinding, @NonNull SubscriberBadgeSectionNotSubbedNoBgBinding subscriberBadgeSectionNotSubbedNoBgBinding, @NonNull SubscriberBadgeSectionBadgeProgressBinding subscriberBadgeSectionBadgeProgressBinding, @NonNull Headline headline) {
        this.rootView = constraintLayout;
        this.background = subscriberBadgeSectionNotSubbedBgBinding;
        this.noBackground = subscriberBadgeSectionNotSubbedNoBgBinding;
        this.progress = subscriberBadgeSectionBadgeProgressBinding;
        this.titleText = headline;
    }

    @NonNull
    public static SubscriberBadgeSectionBinding bind(@NonNull View view) {
        // This id comes from the shared UI elements resource class, while the later ids come from
        // the subscriptions module's own resource class.
        int id = R$id.background;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            // Bound right away, so if the background child lacks its own badge views, that nested
            // bind throws before no_background is even looked up.
            SubscriberBadgeSectionNotSubbedBgBinding backgroundBinding = SubscriberBadgeSectionNotSubbedBgBinding.bind(backgroundView);
            // id is updated before each lookup so the thrown message names the child that was not
            // found.
            id = tv.twitch.android.shared.subscriptions.R$id.no_background;
            View noBackgroundView = ViewBindings.findChildViewById(view, id);
            if (noBackgroundView != null) {
                SubscriberBadgeSectionNotSubbedNoBgBinding noBackgroundBinding = SubscriberBadgeSectionNotSubbedNoBgBinding.bind(noBackgroundView);
                id = tv.twitch.android.shared.subscriptions.R$id.progress;
                View progressView = ViewBindings.findChildViewById(view, id);
                if (progressView != null) {
                    SubscriberBadgeSectionBadgeProgressBinding progressBinding = SubscriberBadgeSectionBadgeProgressBinding.bind(progressView);
                    id = tv.twitch.android.shared.subscriptions.R$id.title_text;
                    Headline headline = (Headline) ViewBindings.findChildViewById(view, id);
                    if (headline != null) {
                        // The root cast assumes a ConstraintLayout, and any other type raises a
                        // ClassCastException.
                        return new SubscriberBadgeSectionBinding((ConstraintLayout) view, backgroundBinding, noBackgroundBinding, progressBinding, headline);
                    }
                }
            }
        }
        // Covers only the four direct children looked up here. Errors from nested bind calls are
        // thrown inside those calls instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
