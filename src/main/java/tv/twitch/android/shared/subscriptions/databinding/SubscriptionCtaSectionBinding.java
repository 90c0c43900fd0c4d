/*
 * Collects fourteen children of a ConstraintLayout root into typed fields: several TextViews, two
 * NetworkImageWidgets, a SwitchCompat, an ImageView and two Guidelines. The static bind method
 * looks them up by id in alphabetical id order and stops at the first missing one with a
 * NullPointerException that names it. When all are found, it passes them with the root to the
 * private constructor. getRoot later returns that same root, and the children are read straight
 * from the public fields.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriptionCtaSectionBinding implements ViewBinding {
    public final TextView cancelButton;
    /**
     * Guidelines are invisible positioning helpers in ConstraintLayout, yet bind requires them
     * like any other view, so removing one from the layout makes bind throw even though nothing
     * draws it.
     */
    public final Guideline endGuideline;
    public final TextView primeSubText;
    public final TextView primeSubTextSignUp;
    /**
     * bind casts the view with id prime_sub_toggle to SwitchCompat, so that view must be a
     * SwitchCompat or a subclass, or bind throws ClassCastException.
     */
    public final SwitchCompat primeSubToggle;
    /**
     * Private and returned by getRoot; it is typed as ConstraintLayout because bind casts the root
     * before calling the constructor.
     */
    private final ConstraintLayout rootView;
    public final Guideline startGuideline;
    /**
     * Typed as TextView although its id names a background; bind only requires the view under
     * subscribe_button_background to be a TextView.
     */
    public final TextView subscribeButtonBackground;
    public final NetworkImageWidget subscribeButtonIcon;
    public final TextView subscribeButtonText;
    public final TextView subscribedWithPrimeBackground;
    public final NetworkImageWidget subscribedWithPrimeIcon;
    public final TextView subscribedWithPrimeText;
    public final TextView termsOfSaleText;
    public final ImageView topDivider;

    /**
     * Private, so instances come only from bind, which passes only non-null views; every public
     * field is therefore set after construction.
     */
    private SubscriptionCtaSectionBinding(ConstraintLayout rootView, TextView cancelButton, Guideline endGuideline, TextView primeSubText, TextView primeSubTextSignUp, SwitchCompat primeSubToggle, Guideline startGuideline, TextView subscribeButtonBackground, NetworkImageWidget subscribeButtonIcon, TextView subscribeButtonText, TextView subscribedWithPrimeBackground, NetworkImageWidget subscribedWithPrimeIcon, TextView subscribedWithPrimeText, TextView termsOfSaleText, ImageView topDivider) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.endGuideline = endGuideline;
        this.primeSubText = primeSubText;
        this.primeSubTextSignUp = primeSubTextSignUp;
        this.primeSubToggle = primeSubToggle;
        this.startGuideline = startGuideline;
        this.subscribeButtonBackground = subscribeButtonBackground;
        this.subscribeButtonIcon = subscribeButtonIcon;
        this.subscribeButtonText = subscribeButtonText;
        this.subscribedWithPrimeBackground = subscribedWithPrimeBackground;
        this.subscribedWithPrimeIcon = subscribedWithPrimeIcon;
        this.subscribedWithPrimeText = subscribedWithPrimeText;
        this.termsOfSaleText = termsOfSaleText;
        this.topDivider = topDivider;
    }

    /**
     * Returns the root that bind was given, already cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be the inflated root of this layout, because the final cast throws
     * ClassCastException for any other root class. Each lookup uses
     * ViewBindings.findChildViewById, which yields null when the id is absent below the root, and
     * each result is cast to its field type.
     */
    public static SubscriptionCtaSectionBinding bind(View rootView) {
        // id always holds the most recently searched id, so after a null result it names the
        // missing view. For example, if cancel_button and end_guideline are found but
        // prime_sub_text is not, the message names prime_sub_text.
        int id = R$id.cancel_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R$id.end_guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R$id.prime_sub_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R$id.prime_sub_text_sign_up;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R$id.prime_sub_toggle;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                        if (switchCompat != null) {
                            id = R$id.start_guideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guideline2 != null) {
                                id = R$id.subscribe_button_background;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = R$id.subscribe_button_icon;
                                    NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                    if (networkImageWidget != null) {
                                        id = R$id.subscribe_button_text;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView5 != null) {
                                            id = R$id.subscribed_with_prime_background;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView6 != null) {
                                                id = R$id.subscribed_with_prime_icon;
                                                NetworkImageWidget networkImageWidget2 = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
                                                if (networkImageWidget2 != null) {
                                                    id = R$id.subscribed_with_prime_text;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView7 != null) {
                                                        id = R$id.terms_of_sale_text;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView8 != null) {
                                                            // Last lookup in the chain; only its success leads
                                                            // to the return below.
                                                            id = R$id.top_divider;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView != null) {
                                                                // Arguments must follow the constructor's parameter
                                                                // order exactly, because eight of them are TextViews
                                                                // and a swap would compile but bind the wrong views.
                                                                return new SubscriptionCtaSectionBinding((ConstraintLayout) rootView, textView, guideline, textView2, textView3, switchCompat, guideline2, textView4, networkImageWidget, textView5, textView6, networkImageWidget2, textView7, textView8, imageView);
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
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns the numeric id into its readable
        // resource name for the message, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
