/*
 * Binds a view group that has already been inflated, holding three check-circle images and an
 * icon, to typed fields. It has no inflate method, so callers use bind on an existing view, as the
 * banner binding does for its check_circles child. Lookups run in field order and stop at the
 * first missing view.
 */
package tv.twitch.android.feature.hypetrain.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.hypetrain.R$id;

public final class HypeTrainApproachingEventsBinding implements ViewBinding {
    public final ImageView checkCircle1;
    public final ImageView checkCircle2;
    public final ImageView checkCircle3;
    public final ImageView hypeTrainIcon;

    /**
     * Takes only children that bind has already found, so an instance never holds a null view.
     */
    private HypeTrainApproachingEventsBinding(ConstraintLayout rootView, ImageView checkCircle1, ImageView checkCircle2, ImageView checkCircle3, ImageView hypeTrainIcon) {
        this.rootView = rootView;
        this.checkCircle1 = checkCircle1;
        this.checkCircle2 = checkCircle2;
        this.checkCircle3 = checkCircle3;
        this.hypeTrainIcon = hypeTrainIcon;
    }

    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each cast assumes the found view is an ImageView; a view of another type under one of these
     * ids fails with ClassCastException rather than with the missing-view error.
     */
    public static HypeTrainApproachingEventsBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R$id.check_circle_1;
        ImageView checkCircle1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (checkCircle1 != null) {
            id = R$id.check_circle_2;
            ImageView checkCircle2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (checkCircle2 != null) {
                id = R$id.check_circle_3;
                ImageView checkCircle3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (checkCircle3 != null) {
                    id = R$id.hype_train_icon;
                    ImageView hypeTrainIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (hypeTrainIcon != null) {
                        return new HypeTrainApproachingEventsBinding((ConstraintLayout) view, checkCircle1, checkCircle2, checkCircle3, hypeTrainIcon);
                    }
                }
            }
        }
        // Thrown as NullPointerException with the resource name of the id that was being looked up
        // when the chain broke, for example check_circle_3 if the first two were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
