/*
 * Wraps the hype-train approaching banner layout in typed references to its required child views.
 * Callers either use inflate, which inflates the layout unattached, adds it to the parent only if
 * asked and then binds it, or call bind on a view they already have. bind looks up each child in a
 * fixed order and passes the check_circles subtree to HypeTrainApproachingEventsBinding.bind. It
 * returns a binding holding every view, or throws at the first one that is missing.
 */
package tv.twitch.android.feature.hypetrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.hypetrain.R$id;
import tv.twitch.android.feature.hypetrain.R$layout;
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget;

public final class HypeTrainApproachingBannerLayoutBinding implements ViewBinding {
    /**
     * Nested binding for the check-circle group, built from the check_circles view rather than
     * held as a plain view reference.
     */
    public final HypeTrainApproachingEventsBinding checkCircles;
    public final CountdownProgressBarWidget countdownProgress;
    public final TextView subtitle;
    public final TextView title;

    private HypeTrainApproachingBannerLayoutBinding(ConstraintLayout rootView, HypeTrainApproachingEventsBinding checkCircles, CountdownProgressBarWidget countdownProgress, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.checkCircles = checkCircles;
        this.countdownProgress = countdownProgress;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HypeTrainApproachingBannerLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attaching, leaving the caller to add the root to a
        // hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static HypeTrainApproachingBannerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, then adds the
        // view by hand, so the returned view is always the layout root and not the parent; a true
        // flag with a null viewGroup fails at addView.
        View view = layoutInflater.inflate(R$layout.hype_train_approaching_banner_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static HypeTrainApproachingBannerLayoutBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R$id.check_circles;
        View checkCirclesView = ViewBindings.findChildViewById(view, id);
        if (checkCirclesView != null) {
            // Binding the nested group here means a missing child inside it throws from
            // HypeTrainApproachingEventsBinding.bind before the remaining views of this layout are
            // checked.
            HypeTrainApproachingEventsBinding checkCircles = HypeTrainApproachingEventsBinding.bind(checkCirclesView);
            id = R$id.countdown_progress;
            CountdownProgressBarWidget countdownProgress = (CountdownProgressBarWidget) ViewBindings.findChildViewById(view, id);
            if (countdownProgress != null) {
                id = R$id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R$id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new HypeTrainApproachingBannerLayoutBinding((ConstraintLayout) view, checkCircles, countdownProgress, subtitle, title);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id, so a missing
        // subtitle, for example, reports the resource name of R$id.subtitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
