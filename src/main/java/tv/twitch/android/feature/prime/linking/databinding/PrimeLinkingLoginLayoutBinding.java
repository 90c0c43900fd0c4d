/*
 * Gives typed access to the views of the prime linking login layout, which is a LinearLayout root
 * holding the cancel and login TextViews. Both inflate overloads end in bind. Callers may also
 * call bind directly on a view they inflated themselves. bind looks up each button by id under the
 * root and throws before constructing anything if one is missing, so a built binding never holds a
 * null view. The root is cast to LinearLayout at the end, so a root of any other type fails with
 * ClassCastException.
 */
package tv.twitch.android.feature.prime.linking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.twitch.android.feature.prime.linking.R;

/**
 * View binding for prime_linking_login_layout.xml, written out in the form the view binding generator gives:
 * the root and each view the code reaches by id.
 */
public final class PrimeLinkingLoginLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primeLinkingCancelButton;

    @NonNull
    public final TextView primeLinkingLoginButton;

    private PrimeLinkingLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView primeLinkingCancelButton, @NonNull TextView primeLinkingLoginButton) {
        this.rootView = rootView;
        this.primeLinkingCancelButton = primeLinkingCancelButton;
        this.primeLinkingLoginButton = primeLinkingLoginButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimeLinkingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimeLinkingLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching is requested, so parent only
        // supplies layout params; the view is added by hand below instead.
        View root = inflater.inflate(R.layout.prime_linking_login_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PrimeLinkingLoginLayoutBinding bind(@NonNull View rootView) {
        int id;
        // One id variable is reused for every lookup, so the failure branch always names the id
        // searched for last.
        id = R.id.prime_linking_cancel_button;
        TextView primeLinkingCancelButton = ViewBindings.findChildViewById(rootView, id);
        if (primeLinkingCancelButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.prime_linking_login_button;
        TextView primeLinkingLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (primeLinkingLoginButton == null) {
            throw missing(rootView, id);
        }
        return new PrimeLinkingLoginLayoutBinding((LinearLayout) rootView, primeLinkingCancelButton, primeLinkingLoginButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its full resource name for the message; it throws
        // Resources.NotFoundException for an id these resources do not know.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
