/*
 * Holds direct references to the three child views of the first-time swipe education layout, so
 * callers can skip repeated id lookups. inflate creates the layout and hands its root to bind.
 * bind resolves each child by id and fails fast if any is absent, then exposes the views as final
 * fields and the root through getRoot.
 */
package tv.twitch.android.feature.clipfinity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.clipfinity.R$id;
import tv.twitch.android.feature.clipfinity.R$layout;

public final class ClipfinityFirstTimeEducationBinding implements ViewBinding {
    public final ImageView chevron1;
    private final ConstraintLayout rootView;
    public final TextView swipeUpLabel;
    public final ImageView touchIndicator;

    private ClipfinityFirstTimeEducationBinding(ConstraintLayout rootView, ImageView chevron1, TextView swipeUpLabel, ImageView touchIndicator) {
        this.rootView = rootView;
        this.chevron1 = chevron1;
        this.swipeUpLabel = swipeUpLabel;
        this.touchIndicator = touchIndicator;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attach set to false so the inflater returns the layout root rather than
     * parent, then adds it manually when asked; passing true with a null parent fails at addView.
     */
    public static ClipfinityFirstTimeEducationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.clipfinity_first_time_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and id keeps the last id tried, so the exception names the
     * first missing view; e.g. a layout lacking swipe_up_label reports that id after chevron_1 was
     * found. The root must be a ConstraintLayout or the final cast fails.
     */
    public static ClipfinityFirstTimeEducationBinding bind(View rootView) {
        int id = R$id.chevron_1;
        ImageView chevron1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chevron1 != null) {
            id = R$id.swipe_up_label;
            TextView swipeUpLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (swipeUpLabel != null) {
                id = R$id.touch_indicator;
                ImageView touchIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (touchIndicator != null) {
                    return new ClipfinityFirstTimeEducationBinding((ConstraintLayout) rootView, chevron1, swipeUpLabel, touchIndicator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
