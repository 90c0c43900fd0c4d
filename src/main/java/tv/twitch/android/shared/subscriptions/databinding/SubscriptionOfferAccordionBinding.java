/*
 * Binds fourteen children of a plain View root into typed fields: a background image, a
 * NetworkImageWidget, two header texts and a bottom spacer image. It also holds a title, a price
 * and a selector view for each of three rows: one, three and six months. The static bind method
 * searches these by id in alphabetical id order, so the rows are visited one, six, three. It
 * either passes all of them to the private constructor or throws a NullPointerException naming the
 * first missing id. getRoot returns the root unchanged.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public final class SubscriptionOfferAccordionBinding implements ViewBinding {
    public final ImageView accordionBackground;
    public final NetworkImageWidget accordionCollapseButton;
    public final TextView accordionHeaderText;
    public final TextView accordionHeaderTextRenew;
    public final TextView oneMonthPrice;
    /**
     * Selectors are typed as plain View, so bind accepts any view class for them without a
     * narrowing cast.
     */
    public final View oneMonthSelector;
    public final TextView oneMonthTitle;
    public final ImageView selectorBottomSpacer;
    public final TextView sixMonthsPrice;
    public final View sixMonthsSelector;
    public final TextView sixMonthsTitle;
    public final TextView threeMonthsPrice;
    public final View threeMonthsSelector;
    public final TextView threeMonthsTitle;
    /**
     * A plain View, because bind never casts the root, so this binding works whatever class the
     * root view is.
     */
    private final View rootView;

    /**
     * Private, so instances come only from bind, which supplies only views it has checked for
     * null.
     */
    private SubscriptionOfferAccordionBinding(View rootView, ImageView accordionBackground, NetworkImageWidget accordionCollapseButton, TextView accordionHeaderText, TextView accordionHeaderTextRenew, TextView oneMonthPrice, View oneMonthSelector, TextView oneMonthTitle, ImageView selectorBottomSpacer, TextView sixMonthsPrice, View sixMonthsSelector, TextView sixMonthsTitle, TextView threeMonthsPrice, View threeMonthsSelector, TextView threeMonthsTitle) {
        this.rootView = rootView;
        this.accordionBackground = accordionBackground;
        this.accordionCollapseButton = accordionCollapseButton;
        this.accordionHeaderText = accordionHeaderText;
        this.accordionHeaderTextRenew = accordionHeaderTextRenew;
        this.oneMonthPrice = oneMonthPrice;
        this.oneMonthSelector = oneMonthSelector;
        this.oneMonthTitle = oneMonthTitle;
        this.selectorBottomSpacer = selectorBottomSpacer;
        this.sixMonthsPrice = sixMonthsPrice;
        this.sixMonthsSelector = sixMonthsSelector;
        this.sixMonthsTitle = sixMonthsTitle;
        this.threeMonthsPrice = threeMonthsPrice;
        this.threeMonthsSelector = threeMonthsSelector;
        this.threeMonthsTitle = threeMonthsTitle;
    }

    /**
     * Returns the root exactly as it was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each child is searched with ViewBindings.findChildViewById, which returns null when the id
     * is absent below the root. Each result is cast to its field type, so a view of another class
     * throws ClassCastException before the null check.
     */
    public static SubscriptionOfferAccordionBinding bind(View rootView) {
        // id is reassigned before every lookup. For example, if the first four views exist but
        // one_month_price is missing, control falls out with id still set to one_month_price.
        int id = R$id.accordion_background;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R$id.accordion_collapse_button;
            NetworkImageWidget networkImageWidget = (NetworkImageWidget) ViewBindings.findChildViewById(rootView, id);
            if (networkImageWidget != null) {
                id = R$id.accordion_header_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R$id.accordion_header_text_renew;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R$id.one_month_price;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R$id.one_month_selector;
                            View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                            if (findChildViewById != null) {
                                id = R$id.one_month_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = R$id.selector_bottom_spacer;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        // The six-month row is searched before the three-month row
                                        // because lookups follow alphabetical id order; when more
                                        // than one view is missing, this order decides which id is
                                        // reported.
                                        id = R$id.six_months_price;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView5 != null) {
                                            id = R$id.six_months_selector;
                                            View findChildViewById2 = ViewBindings.findChildViewById(rootView, id);
                                            if (findChildViewById2 != null) {
                                                id = R$id.six_months_title;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView6 != null) {
                                                    id = R$id.three_months_price;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView7 != null) {
                                                        id = R$id.three_months_selector;
                                                        View findChildViewById3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (findChildViewById3 != null) {
                                                            id = R$id.three_months_title;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView8 != null) {
                                                                // Reached only after all fourteen lookups succeed.
                                                                // Argument order must match the constructor, because
                                                                // many parameters are TextViews or Views and a swap
                                                                // would compile but wire the wrong rows.
                                                                return new SubscriptionOfferAccordionBinding(rootView, imageView, networkImageWidget, textView, textView2, textView3, findChildViewById, textView4, imageView2, textView5, findChildViewById2, textView6, textView7, findChildViewById3, textView8);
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
        // Every failed lookup ends here. getResourceName turns the numeric id into a readable name
        // for the message, so the caller gets a complete binding or this exception, never a
        // partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
