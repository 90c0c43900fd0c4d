/*
 * Gives typed access to the prime linking error layout: the root LinearLayout, a close button, an
 * image, a title and a message. inflate always passes through bind. bind checks the four ids in
 * the order close_button, error_image, error_text, error_title, stops at the first one missing and
 * reports it. The private constructor then stores the views. A caller holding an instance can
 * therefore use every field without null checks, and getRoot returns the same LinearLayout that
 * was bound.
 */
package tv.twitch.android.feature.prime.linking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.feature.prime.linking.R;

/**
 * View binding for prime_linking_error_layout.xml, written out in the form the view binding generator gives:
 * the root and each view the code reaches by id.
 */
public final class PrimeLinkingErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView errorTitle;

    /**
     * Private so that instances come only from bind, after all four lookups have succeeded.
     */
    private PrimeLinkingErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull TextView errorTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.errorTitle = errorTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimeLinkingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimeLinkingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached whatever the flag says; the parent, when given, only supplies layout
        // params until the explicit addView below.
        View root = inflater.inflate(R.layout.prime_linking_error_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PrimeLinkingErrorLayoutBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that the exception names exactly the view that failed.
        int id;
        id = R.id.close_button;
        // The checks run in a fixed order, so when both the close button and the title are
        // missing, only close_button is reported.
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.error_image;
        ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
        if (errorImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw missing(rootView, id);
        }
        id = R.id.error_title;
        // Last check; once it passes, all four fields are known to be non-null.
        TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
        if (errorTitle == null) {
            throw missing(rootView, id);
        }
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new PrimeLinkingErrorLayoutBinding((LinearLayout) rootView, closeButton, errorImage, errorText, errorTitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full "package:id/entry" resource name, for example ending in
        // id/error_title.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
