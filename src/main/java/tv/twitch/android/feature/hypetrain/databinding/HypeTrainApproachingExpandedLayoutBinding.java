/*
 * Gives typed access to the children of the expanded hype-train approaching layout, whose root is
 * a ScrollView. inflate always inflates without attaching, adds the view to the parent only if
 * asked, and then passes it to bind. bind can also be called on a view inflated elsewhere. It
 * checks six ids in a fixed sequence, each lookup nested inside the previous success, so a
 * returned instance has every field non-null, and the first absent id ends the chain with an
 * exception that names it.
 */
package tv.twitch.android.feature.hypetrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.hypetrain.R$id;
import tv.twitch.android.feature.hypetrain.R$layout;
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget;

public final class HypeTrainApproachingExpandedLayoutBinding implements ViewBinding {
    public final CountdownProgressBarWidget countdownProgress;
    public final TextView explanationFirst;
    public final TextView explanationSecond;
    /**
     * Exposed as a FrameLayout container; this binding only hands it out and puts nothing into it.
     */
    public final FrameLayout levelEmoteRewardsListContainer;
    public final TextView levelEmotes;
    public final TextView question;

    private HypeTrainApproachingExpandedLayoutBinding(ScrollView rootView, CountdownProgressBarWidget countdownProgress, TextView explanationFirst, TextView explanationSecond, FrameLayout levelEmoteRewardsListContainer, TextView levelEmotes, TextView question) {
        this.rootView = rootView;
        this.countdownProgress = countdownProgress;
        this.explanationFirst = explanationFirst;
        this.explanationSecond = explanationSecond;
        this.levelEmoteRewardsListContainer = levelEmoteRewardsListContainer;
        this.levelEmotes = levelEmotes;
        this.question = question;
    }

    /**
     * Typed as ScrollView to match the cast in bind, so getRoot returns this narrower type instead
     * of View.
     */
    private final ScrollView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return rootView;
    }

    public static HypeTrainApproachingExpandedLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching, leaving the caller to add the
        // root to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static HypeTrainApproachingExpandedLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the root here, so the returned view is the layout root in
        // both cases; addView runs afterwards only when attachToParent is true, and then viewGroup
        // must not be null.
        View view = layoutInflater.inflate(R$layout.hype_train_approaching_expanded_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static HypeTrainApproachingExpandedLayoutBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R$id.countdown_progress;
        // The lookup only searches under the given view, so the same countdown_progress id used in
        // the banner layout does not interfere here.
        CountdownProgressBarWidget countdownProgress = (CountdownProgressBarWidget) ViewBindings.findChildViewById(view, id);
        if (countdownProgress != null) {
            id = R$id.explanation_first;
            TextView explanationFirst = (TextView) ViewBindings.findChildViewById(view, id);
            if (explanationFirst != null) {
                id = R$id.explanation_second;
                TextView explanationSecond = (TextView) ViewBindings.findChildViewById(view, id);
                if (explanationSecond != null) {
                    id = R$id.level_emote_rewards_list_container;
                    FrameLayout levelEmoteRewardsListContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (levelEmoteRewardsListContainer != null) {
                        id = R$id.level_emotes;
                        TextView levelEmotes = (TextView) ViewBindings.findChildViewById(view, id);
                        if (levelEmotes != null) {
                            id = R$id.question;
                            TextView question = (TextView) ViewBindings.findChildViewById(view, id);
                            if (question != null) {
                                // The ScrollView cast comes last, after every child has been
                                // found, so a root of the wrong type fails only once all lookups
                                // have passed.
                                return new HypeTrainApproachingExpandedLayoutBinding((ScrollView) view, countdownProgress, explanationFirst, explanationSecond, levelEmoteRewardsListContainer, levelEmotes, question);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one that was null; if explanation_second
        // is missing, for example, the message names it and the later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
