/*
 * Holds typed references to the views of the IRL broadcast layout: the ConstraintLayout root and
 * its FrameLayout preview container. inflate builds the view tree from the layout resource and
 * then calls bind. bind looks up the preview container by ID and fails at once if it is absent, so
 * a binding object only exists when both views are present.
 */
package tv.twitch.android.feature.broadcast.irl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.feature.broadcast.irl.R$id;
import tv.twitch.android.feature.broadcast.irl.R$layout;

public final class IrlBroadcastLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout irlPreviewContainer;

    private IrlBroadcastLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout irlPreviewContainer) {
        this.rootView = rootView;
        this.irlPreviewContainer = irlPreviewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IrlBroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * root itself when attachToParent is true; that case requires a non-null parent.
     */
    @NonNull
    public static IrlBroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R$layout.irl_broadcast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast without a check; the preview container
     * is looked up by ID among its descendants.
     */
    @NonNull
    public static IrlBroadcastLayoutBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R$id.irl_preview_container;
        FrameLayout irlPreviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        // Reports the missing view by its resource name rather than the numeric ID, so the
        // exception message names the view.
        if (irlPreviewContainer == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IrlBroadcastLayoutBinding((ConstraintLayout) rootView, irlPreviewContainer);
    }
}
