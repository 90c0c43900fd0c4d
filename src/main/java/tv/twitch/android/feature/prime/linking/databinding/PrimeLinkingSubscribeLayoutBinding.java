/*
 * Gives typed access to the prime linking subscribe layout: a LinearLayout root with a close
 * button, a nested Prime subscribe button layout, the subscribe text, a success image and the
 * terms of sale text. Both inflate overloads end in bind. bind looks the views up by id in a fixed
 * order and throws at the first one missing, so a built binding holds no null views. The nested
 * button is found as a plain View and handed to PrimeSubscribeButtonLayoutBinding.bind, so its
 * inner views are resolved there. The root is cast to LinearLayout once every lookup has passed.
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
import tv.twitch.android.shared.subscriptions.databinding.PrimeSubscribeButtonLayoutBinding;

/**
 * View binding for prime_linking_subscribe_layout.xml, written out in the form the view binding generator gives:
 * the root and each view the code reaches by id.
 */
public final class PrimeLinkingSubscribeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closeButton;

    /**
     * A binding of an included layout rather than a single view; its inner views are reached
     * through this object's own fields.
     */
    @NonNull
    public final PrimeSubscribeButtonLayoutBinding primeSubscribeButton;

    @NonNull
    public final TextView subscribeText;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final TextView termsOfSaleText;

    private PrimeLinkingSubscribeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull PrimeSubscribeButtonLayoutBinding primeSubscribeButton, @NonNull TextView subscribeText, @NonNull ImageView successImage, @NonNull TextView termsOfSaleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.primeSubscribeButton = primeSubscribeButton;
        this.subscribeText = subscribeText;
        this.successImage = successImage;
        this.termsOfSaleText = termsOfSaleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimeLinkingSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimeLinkingSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching is requested, so parent only
        // supplies layout params; the view is added by hand below.
        View root = inflater.inflate(R.layout.prime_linking_subscribe_layout, parent, false);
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
    public static PrimeLinkingSubscribeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The order of these lookups decides which missing view is reported when several are
        // absent: close_button first, terms_of_sale_text last.
        id = R.id.close_button;
        TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.prime_subscribe_button;
        // Looked up as a plain View because it is the root of the included layout; its typed views
        // come from the nested bind just below.
        View primeSubscribeButtonView = ViewBindings.findChildViewById(rootView, id);
        if (primeSubscribeButtonView == null) {
            throw missing(rootView, id);
        }
        // Anything the nested bind throws surfaces here, before subscribe_text and the later ids
        // are checked.
        PrimeSubscribeButtonLayoutBinding primeSubscribeButton = PrimeSubscribeButtonLayoutBinding.bind(primeSubscribeButtonView);
        id = R.id.subscribe_text;
        TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeText == null) {
            throw missing(rootView, id);
        }
        id = R.id.success_image;
        ImageView successImage = ViewBindings.findChildViewById(rootView, id);
        if (successImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.terms_of_sale_text;
        TextView termsOfSaleText = ViewBindings.findChildViewById(rootView, id);
        if (termsOfSaleText == null) {
            throw missing(rootView, id);
        }
        return new PrimeLinkingSubscribeLayoutBinding((LinearLayout) rootView, closeButton, primeSubscribeButton, subscribeText, successImage, termsOfSaleText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its full resource name for the message; it throws
        // Resources.NotFoundException for an id these resources do not know.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
