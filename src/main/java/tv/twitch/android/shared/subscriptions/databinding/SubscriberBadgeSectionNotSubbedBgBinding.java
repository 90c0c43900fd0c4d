/*
 * Binds the not-subscribed badge layout with a background: two badge slots, each made of a Group,
 * a container ImageView, a network image and a footnote. bind looks up the eight children by id in
 * a fixed order, first badge then second. The binding is built only when all eight exist, and
 * otherwise an exception names the first one missing. This layout differs from the badge progress
 * layout by having container images and no progress bar.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.core.ui.kit.principles.typography.Footnote;
import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriberBadgeSectionNotSubbedBgBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group that toggles the first badge's views as one unit.
     */
    public final Group firstBadge;
    /**
     * A plain ImageView that frames the first badge's image, unlike the network-loaded badge image
     * itself.
     */
    public final ImageView firstBadgeContainer;
    /**
     * Loads the badge picture over the network, kept separate from its static container.
     */
    public final NetworkImageWidget firstBadgeImage;
    public final Footnote firstBadgeText;
    /**
     * Second badge slot, mirroring the first badge's four views.
     */
    public final Group secondBadge;
    /**
     * Frame for the second badge, matching firstBadgeContainer.
     */
    public final ImageView secondBadgeContainer;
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
     * Private, so bind is the only way to create one, and each field is set once and never
     * changes.
     */
    private SubscriberBadgeSectionNotSubbedBgBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Group group, @NonNull ImageView imageView, @NonNull NetworkImageWidget networkImageWidget, @NonNull Footnote footnote, @NonNull Group group2, @NonNull ImageView imageView2, @NonNull NetworkImageWidget networkImageWidget2, @NonNull Footnote footnote2) {
        this.rootView = constraintLayout;
        this.firstBadge = group;
        this.firstBadgeContainer = imageView;
        this.firstBadgeImage = networkImageWidget;
        this.firstBadgeText = footnote;
        this.secondBadge = group2;
        this.secondBadgeContainer = imageView2;
        this.secondBadgeImage = networkImageWidget2;
        this.secondBadgeText = footnote2;
    }

    @NonNull
    public static SubscriberBadgeSectionNotSubbedBgBinding bind(@NonNull View view) {
        // Each nested check runs only after the previous view is found, and id is updated first so
        // failures can be reported. For example, a missing second_badge_container leaves id set to
        // that resource after all four first-badge views have passed.
        int id = R$id.first_badge;
        Group group = (Group) ViewBindings.findChildViewById(view, id);
        if (group != null) {
            id = R$id.first_badge_container;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R$id.first_badge_image;
                NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(view, id);
                if (networkImageWidget != null) {
                    id = R$id.first_badge_text;
                    Footnote footnote = (Footnote) ViewBindings.findChildViewById(view, id);
                    if (footnote != null) {
                        id = R$id.second_badge;
                        Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                        if (group2 != null) {
                            id = R$id.second_badge_container;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R$id.second_badge_image;
                                NetworkImageWidget networkImageWidget2 = (NetworkImageWidget) ViewBindings.findChildViewById(view, id);
                                if (networkImageWidget2 != null) {
                                    id = R$id.second_badge_text;
                                    Footnote footnote2 = (Footnote) ViewBindings.findChildViewById(view, id);
                                    if (footnote2 != null) {
                                        // Casting the root to ConstraintLayout fails with a
                                        // ClassCastException if the view has another type.
                                        return new SubscriberBadgeSectionNotSubbedBgBinding((ConstraintLayout) view, group, imageView, networkImageWidget, footnote, group2, imageView2, networkImageWidget2, footnote2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the last id assigned, which is the first child whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
