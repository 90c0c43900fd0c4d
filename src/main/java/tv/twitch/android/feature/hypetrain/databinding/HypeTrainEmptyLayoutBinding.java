/*
 * Binds the eleven required children of the empty hype-train layout, whose root is a
 * ConstraintLayout. inflate inflates the layout unattached, adds it to the given parent only if
 * asked, and hands it to bind. bind can also be used on its own with an existing view. It resolves
 * the ids in a fixed sequence, each lookup nested inside the previous one, so the constructor runs
 * only when all eleven are found; otherwise bind throws at the first absent one.
 */
package tv.twitch.android.feature.hypetrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.hypetrain.R$id;
import tv.twitch.android.feature.hypetrain.R$layout;

public final class HypeTrainEmptyLayoutBinding implements ViewBinding {
    /**
     * Each of the three announcement text views is required, so a layout that lacks any one of
     * them cannot be bound.
     */
    public final TextView announcementCentered;
    public final TextView announcementScrolling;
    public final TextView announcementSmall;
    public final TextView countdown;
    public final ImageView expand;
    public final ImageView icon;
    public final TextView level;
    public final TextView percentage;
    /**
     * Typed as the framework ProgressBar, unlike the CountdownProgressBarWidget used in the
     * approaching layouts.
     */
    public final ProgressBar progressBar;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Receives only views that bind has already checked for null, so the public fields are never
     * null on a constructed instance.
     */
    private HypeTrainEmptyLayoutBinding(ConstraintLayout rootView, TextView announcementCentered, TextView announcementScrolling, TextView announcementSmall, TextView countdown, ImageView expand, ImageView icon, TextView level, TextView percentage, ProgressBar progressBar, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.announcementCentered = announcementCentered;
        this.announcementScrolling = announcementScrolling;
        this.announcementSmall = announcementSmall;
        this.countdown = countdown;
        this.expand = expand;
        this.icon = icon;
        this.level = level;
        this.percentage = percentage;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HypeTrainEmptyLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Same as calling inflate with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    public static HypeTrainEmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and adding the view separately keeps the return value the layout
        // root; with attachToParent true and a null viewGroup, addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(R$layout.hype_train_empty_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in the order of the constructor parameters; changing that order changes which id
     * is reported when several are missing, but not whether binding succeeds.
     */
    public static HypeTrainEmptyLayoutBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R$id.announcement_centered;
        TextView announcementCentered = (TextView) ViewBindings.findChildViewById(view, id);
        if (announcementCentered != null) {
            id = R$id.announcement_scrolling;
            TextView announcementScrolling = (TextView) ViewBindings.findChildViewById(view, id);
            if (announcementScrolling != null) {
                id = R$id.announcement_small;
                TextView announcementSmall = (TextView) ViewBindings.findChildViewById(view, id);
                if (announcementSmall != null) {
                    id = R$id.countdown;
                    TextView countdown = (TextView) ViewBindings.findChildViewById(view, id);
                    if (countdown != null) {
                        id = R$id.expand;
                        ImageView expand = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (expand != null) {
                            id = R$id.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (icon != null) {
                                id = R$id.level;
                                TextView level = (TextView) ViewBindings.findChildViewById(view, id);
                                if (level != null) {
                                    id = R$id.percentage;
                                    TextView percentage = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (percentage != null) {
                                        id = R$id.progress_bar;
                                        // The cast requires the progress_bar view to be a
                                        // ProgressBar or a subclass of it.
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R$id.subtitle;
                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitle != null) {
                                                id = R$id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (title != null) {
                                                    // The root cast comes after all eleven lookups, so a
                                                    // wrong root type shows up as ClassCastException
                                                    // only when no child is missing.
                                                    return new HypeTrainEmptyLayoutBinding((ConstraintLayout) view, announcementCentered, announcementScrolling, announcementSmall, countdown, expand, icon, level, percentage, progressBar, subtitle, title);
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
        // If icon is absent, for example, id holds R$id.icon here, so the message carries that
        // resource name, and level, percentage and the later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
