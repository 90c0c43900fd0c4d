/*
 * Gives typed access to the prime linking activity layout: the root LinearLayout, the dismiss
 * button and the container the steps are shown in. Both inflate overloads end in bind, and bind
 * looks up each view by id before calling the private constructor. As a result, an instance exists
 * only when both views were found.
 */
package tv.twitch.android.feature.prime.linking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.feature.prime.linking.R;

/**
 * View binding for activity_prime_linking.xml, written out in the form the view binding generator gives:
 * the root and each view the code reaches by id.
 */
public final class ActivityPrimeLinkingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Private so that every instance comes from bind, which has already checked each view.
     */
    private ActivityPrimeLinkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismissButton, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrimeLinkingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to resolve against and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrimeLinkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the parent only supplies layout params; the root is added
        // next only when asked, and then the parent must not be null.
        View root = inflater.inflate(R.layout.activity_prime_linking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ActivityPrimeLinkingBinding bind(@NonNull View rootView) {
        // One variable holds whichever id is being checked, so missing reports the lookup that
        // failed.
        int id;
        id = R.id.dismiss_button;
        // Searches the root's descendants for the id; null means the layout lacks the view.
        ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw missing(rootView, id);
        }
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ActivityPrimeLinkingBinding((LinearLayout) rootView, dismissButton, fragmentContainer);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full "package:id/entry" name, for example ending in
        // id/dismiss_button.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
