/*
 * Wraps a ConstraintLayout that holds four badge slots, each made of a Group, a container view, a
 * NetworkImageWidget and a BodySmall text, so callers can reach those children as typed fields.
 * The static bind method is the only way to build an instance. It looks up all sixteen children by
 * resource id in a fixed order, then either passes them with the root to the private constructor
 * or throws on the first one it cannot find. After binding, getRoot returns that same root, and
 * every public field points to a view found under it.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.core.ui.kit.principles.typography.BodySmall;
import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriberBadgeSectionNotSubbedNoBgBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as ConstraintLayout because
     * bind casts the root to that class.
     */
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing this
     * one can show or hide that slot's views together.
     */
    public final Group firstBadge;
    /**
     * Typed as a plain View, so bind accepts any view class under first_badge_container without a
     * narrowing cast.
     */
    public final View firstBadgeContainer;
    public final NetworkImageWidget firstBadgeImage;
    public final BodySmall firstBadgeText;
    /**
     * Fields run first, fourth, second, third, which is the alphabetical order of their ids rather
     * than slot order; the constructor parameters and the lookups in bind keep that same order.
     */
    public final Group fourthBadge;
    public final View fourthBadgeContainer;
    public final NetworkImageWidget fourthBadgeImage;
    public final BodySmall fourthBadgeText;
    public final Group secondBadge;
    public final View secondBadgeContainer;
    public final NetworkImageWidget secondBadgeImage;
    public final BodySmall secondBadgeText;
    public final Group thirdBadge;
    public final View thirdBadgeContainer;
    public final NetworkImageWidget thirdBadgeImage;
    public final BodySmall thirdBadgeText;

    /**
     * Private, so only bind calls it, and bind passes only views it has checked for null, so every
     * public field is non-null after construction.
     */
    private SubscriberBadgeSectionNotSubbedNoBgBinding(ConstraintLayout rootView, Group firstBadge, View firstBadgeContainer, NetworkImageWidget firstBadgeImage, BodySmall firstBadgeText, Group fourthBadge, View fourthBadgeContainer, NetworkImageWidget fourthBadgeImage, BodySmall fourthBadgeText, Group secondBadge, View secondBadgeContainer, NetworkImageWidget secondBadgeImage, BodySmall secondBadgeText, Group thirdBadge, View thirdBadgeContainer, NetworkImageWidget thirdBadgeImage, BodySmall thirdBadgeText) {
        this.rootView = rootView;
        this.firstBadge = firstBadge;
        this.firstBadgeContainer = firstBadgeContainer;
        this.firstBadgeImage = firstBadgeImage;
        this.firstBadgeText = firstBadgeText;
        this.fourthBadge = fourthBadge;
        this.fourthBadgeContainer = fourthBadgeContainer;
        this.fourthBadgeImage = fourthBadgeImage;
        this.fourthBadgeText = fourthBadgeText;
        this.secondBadge = secondBadge;
        this.secondBadgeContainer = secondBadgeContainer;
        this.secondBadgeImage = secondBadgeImage;
        this.secondBadgeText = secondBadgeText;
        this.thirdBadge = thirdBadge;
        this.thirdBadgeContainer = thirdBadgeContainer;
        this.thirdBadgeImage = thirdBadgeImage;
        this.thirdBadgeText = thirdBadgeText;
    }

    /**
     * Returns the root that bind was given, already cast to ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects the inflated root of this layout, and the cast at the return throws
     * ClassCastException if rootView is not a ConstraintLayout. Each child is searched with
     * ViewBindings.findChildViewById, which returns null when no view with that id sits below the
     * root. Each result is cast to its field's type, so a view of the wrong class throws
     * ClassCastException instead of reaching the null check.
     */
    public static SubscriberBadgeSectionNotSubbedNoBgBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null and control falls out
        // of the nesting, it still holds the id that failed. For example, if first_badge and
        // first_badge_container exist but first_badge_image is missing, the exception names
        // first_badge_image.
        int id = R$id.first_badge;
        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            id = R$id.first_badge_container;
            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                id = R$id.first_badge_image;
                NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                if (networkImageWidget != null) {
                    id = R$id.first_badge_text;
                    BodySmall bodySmall = (BodySmall) ViewBindings.findChildViewById(rootView, id);
                    if (bodySmall != null) {
                        // The fourth slot is searched before the second and third because lookups
                        // follow alphabetical id order; when several views are missing, only the
                        // first one in this order is reported.
                        id = R$id.fourth_badge;
                        Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group2 != null) {
                            id = R$id.fourth_badge_container;
                            View findChildViewById2 = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById2 != null) {
                                id = R$id.fourth_badge_image;
                                NetworkImageWidget networkImageWidget2 = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                if (networkImageWidget2 != null) {
                                    id = R$id.fourth_badge_text;
                                    BodySmall bodySmall2 = (BodySmall) ViewBindings.findChildViewById(rootView, id);
                                    if (bodySmall2 != null) {
                                        id = R$id.second_badge;
                                        Group group3 = (Group) ViewBindings.findChildViewById(rootView, id);
                                        if (group3 != null) {
                                            id = R$id.second_badge_container;
                                            View findChildViewById3 = ViewBindings.findChildViewById(rootView, id);
                                            if (findChildViewById3 != null) {
                                                id = R$id.second_badge_image;
                                                NetworkImageWidget networkImageWidget3 = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                                if (networkImageWidget3 != null) {
                                                    id = R$id.second_badge_text;
                                                    BodySmall bodySmall3 = (BodySmall) ViewBindings.findChildViewById(rootView, id);
                                                    if (bodySmall3 != null) {
                                                        id = R$id.third_badge;
                                                        Group group4 = (Group) ViewBindings.findChildViewById(rootView, id);
                                                        if (group4 != null) {
                                                            id = R$id.third_badge_container;
                                                            View findChildViewById4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (findChildViewById4 != null) {
                                                                id = R$id.third_badge_image;
                                                                NetworkImageWidget networkImageWidget4 = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                                                if (networkImageWidget4 != null) {
                                                                    id = R$id.third_badge_text;
                                                                    BodySmall bodySmall4 = (BodySmall) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bodySmall4 != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // argument order must match the constructor exactly,
                                                                        // because many parameters share a type and a swapped
                                                                        // pair would still compile while wiring the wrong
                                                                        // views.
                                                                        return new SubscriberBadgeSectionNotSubbedNoBgBinding((ConstraintLayout) rootView, group, findChildViewById, networkImageWidget, bodySmall, group2, findChildViewById2, networkImageWidget2, bodySmall2, group3, findChildViewById3, networkImageWidget3, bodySmall3, group4, findChildViewById4, networkImageWidget4, bodySmall4);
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
        // Every failed lookup ends here. getResourceName turns the int id into its readable name
        // in package:type/entry form for the message. Nothing is bound partially, so the caller
        // gets either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
