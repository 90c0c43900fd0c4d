/*
 * Binds the prime subscribe button layout, whose root must be a LinearLayout, to typed fields for
 * its progress bar, icon and text. bind looks up the three children by id in a fixed order. It
 * succeeds only when all three are present, and otherwise throws naming the first one missing.
 */
package tv.twitch.android.shared.subscriptions.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.twitch.android.shared.subscriptions.R$id;

public final class PrimeSubscribeButtonLayoutBinding implements ViewBinding {
    public final ProgressBar primeProgress;
    public final AppCompatImageView primeSubscribeButtonIcon;
    public final AppCompatTextView primeSubscribeButtonText;

    /**
     * Kept private and exposed through getRoot so the ViewBinding contract returns the concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private PrimeSubscribeButtonLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.primeProgress = progressBar;
        this.primeSubscribeButtonIcon = appCompatImageView;
        this.primeSubscribeButtonText = appCompatTextView;
    }

    @NonNull
    public static PrimeSubscribeButtonLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup so that on failure it still holds the id that was not
        // found. For example, if the progress bar is found but the icon is not, it holds
        // prime_subscribe_button_icon.
        int id = R$id.prime_progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R$id.prime_subscribe_button_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R$id.prime_subscribe_button_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    // The cast throws a ClassCastException if the view passed in is not a
                    // LinearLayout.
                    return new PrimeSubscribeButtonLayoutBinding((LinearLayout) view, progressBar, appCompatImageView, appCompatTextView);
                }
            }
        }
        // Reached when any lookup returns null. The message turns the last id tried into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
