/*
 * Holds six children of a plain View root in two matching sets, each made of a background
 * TextView, a NetworkImageWidget icon and a text TextView. The static bind method looks each up by
 * id in alphabetical id order, then either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriptionLegacyButtonsBinding implements ViewBinding {
    public final TextView legacyPrimeNotYetAvailableBackground;
    public final NetworkImageWidget legacyPrimeNotYetAvailableIcon;
    public final TextView legacyPrimeNotYetAvailableText;
    public final TextView legacyPrimeSubBackground;
    public final NetworkImageWidget legacyPrimeSubIcon;
    public final TextView legacyPrimeSubText;
    /**
     * Kept as a plain View because bind does not cast the root, so this binding accepts any root
     * view class.
     */
    private final View rootView;

    /**
     * Private, so only bind creates instances, and it passes only views that passed their null
     * check.
     */
    private SubscriptionLegacyButtonsBinding(View rootView, TextView legacyPrimeNotYetAvailableBackground, NetworkImageWidget legacyPrimeNotYetAvailableIcon, TextView legacyPrimeNotYetAvailableText, TextView legacyPrimeSubBackground, NetworkImageWidget legacyPrimeSubIcon, TextView legacyPrimeSubText) {
        this.rootView = rootView;
        this.legacyPrimeNotYetAvailableBackground = legacyPrimeNotYetAvailableBackground;
        this.legacyPrimeNotYetAvailableIcon = legacyPrimeNotYetAvailableIcon;
        this.legacyPrimeNotYetAvailableText = legacyPrimeNotYetAvailableText;
        this.legacyPrimeSubBackground = legacyPrimeSubBackground;
        this.legacyPrimeSubIcon = legacyPrimeSubIcon;
        this.legacyPrimeSubText = legacyPrimeSubText;
    }

    /**
     * Returns the root exactly as bind received it.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each child is found with ViewBindings.findChildViewById and cast to its field type; a
     * missing id gives null and ends the chain, and a view of the wrong class throws
     * ClassCastException.
     */
    public static SubscriptionLegacyButtonsBinding bind(View rootView) {
        // id is updated before every lookup, so if the first two views exist but
        // legacy_prime_not_yet_available_text is missing, the exception reports that id.
        int id = R$id.legacy_prime_not_yet_available_background;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R$id.legacy_prime_not_yet_available_icon;
            NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
            if (networkImageWidget != null) {
                id = R$id.legacy_prime_not_yet_available_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R$id.legacy_prime_sub_background;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R$id.legacy_prime_sub_icon;
                        NetworkImageWidget networkImageWidget2 = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                        if (networkImageWidget2 != null) {
                            id = R$id.legacy_prime_sub_text;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                // Reached only when all six lookups succeed; argument order must
                                // match the constructor, since the TextView and NetworkImageWidget
                                // parameters would accept swapped values.
                                return new SubscriptionLegacyButtonsBinding(rootView, textView, networkImageWidget, textView2, textView3, networkImageWidget2, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, with the missing id turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
