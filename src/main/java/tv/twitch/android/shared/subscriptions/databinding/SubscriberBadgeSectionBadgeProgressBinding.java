/*
 * Holds typed references to the badge progress layout: a progress bar plus two badges, each with a
 * Group, a network image and a footnote label. bind finds all seven children by id in declaration
 * order and builds the binding only if every lookup succeeds. The first absent child ends the
 * search and causes an exception naming it.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.core.ui.kit.principles.typography.Footnote;
import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriberBadgeSectionBadgeProgressBinding implements ViewBinding {
    public final ProgressBar badgeProgressBar;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides the first badge's views
     * together.
     */
    public final Group firstBadge;
    public final NetworkImageWidget firstBadgeImage;
    public final Footnote firstBadgeText;
    /**
     * The same arrangement as the first badge, for the second badge slot.
     */
    public final Group secondBadge;
    public final NetworkImageWidget secondBadgeImage;
    public final Footnote secondBadgeText;

    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Reachable only through bind, so every field is non-null once constructed.
     */
    private SubscriberBadgeSectionBadgeProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull Group group, @NonNull NetworkImageWidget networkImageWidget, @NonNull Footnote footnote, @NonNull Group group2, @NonNull NetworkImageWidget networkImageWidget2, @NonNull Footnote footnote2) {
        this.rootView = constraintLayout;
        this.badgeProgressBar = progressBar;
        this.firstBadge = group;
        this.firstBadgeImage = networkImageWidget;
        this.firstBadgeText = footnote;
        this.secondBadge = group2;
        this.secondBadgeImage = networkImageWidget2;
        this.secondBadgeText = footnote2;
    }

    @NonNull
    public static SubscriberBadgeSectionBadgeProgressBinding bind(@NonNull View view) {
        // The lookups are nested, so a later child is searched only after all earlier ones are
        // found. Each step first records its id in id for the error message.
        int id = R$id.badge_progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R$id.first_badge;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R$id.first_badge_image;
                NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(view, id);
                if (networkImageWidget != null) {
                    id = R$id.first_badge_text;
                    Footnote footnote = (Footnote) ViewBindings.findChildViewById(view, id);
                    if (footnote != null) {
                        id = R$id.second_badge;
                        Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                        if (group2 != null) {
                            id = R$id.second_badge_image;
                            NetworkImageWidget networkImageWidget2 = (NetworkImageWidget) ViewBindings.findChildViewById(view, id);
                            if (networkImageWidget2 != null) {
                                id = R$id.second_badge_text;
                                Footnote footnote2 = (Footnote) ViewBindings.findChildViewById(view, id);
                                if (footnote2 != null) {
                                    // The root cast requires the bound view to be a
                                    // ConstraintLayout, otherwise a ClassCastException is thrown.
                                    return new SubscriberBadgeSectionBadgeProgressBinding((ConstraintLayout) view, progressBar, group, networkImageWidget, footnote, group2, networkImageWidget2, footnote2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, first_badge_text is absent, the search stops there and this message names
        // first_badge_text, without checking the second badge's views.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
