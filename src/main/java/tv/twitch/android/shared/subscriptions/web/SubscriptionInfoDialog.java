/*
 * Shows a bottom-sheet dialog of subscription information for one channel. The static show() packs
 * the channel id, login, display name, a subscribed flag and the referrer name into the fragment's
 * arguments, then shows the dialog through a new transaction. Once created, the dialog hands its
 * work to the injected presenter. onCreate registers a hide listener and starts loading products
 * for a channel model rebuilt from the injected fields. onCreateView takes its root view from the
 * presenter, and configuration changes are forwarded to it.
 */
package tv.twitch.android.shared.subscriptions.web;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment;
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel;
import tv.twitch.android.util.IntentExtras;

public class SubscriptionInfoDialog extends DaggerBottomSheetDialogFragment {

    /**
     * The qualifier names on these three fields match the argument keys that show() writes
     * ("displayName", "channelName" and "channelId"), as the injector's Named annotations show.
     */
    @Inject
    @Named(IntentExtras.StringDisplayName)
    String channelDisplayName;

    @Inject
    @Named(IntentExtras.StringChannelName)
    String channelLogin;

    @Inject
    @Named(IntentExtras.IntegerChannelId)
    Integer channelId;

    @Inject
    SubInfoPresenter presenter;

    /**
     * show() stores a referrer by its constant name ("Default" or "Player") through name(), not by
     * referrerString.
     */
    public enum Referrer {
        Default("info"),
        Player("player");

        public String referrerString;

        Referrer(String referrerString) {
            this.referrerString = referrerString;
        }
    }

    /**
     * Throws NullPointerException if referrer is null, because name() is called on it before
     * anything is shown.
     */
    public static void show(SubscriptionChannelModel channelModel, final boolean subscribed, final Referrer referrer, final FragmentManager fragmentManager) {
        SubscriptionInfoDialog dialog = new SubscriptionInfoDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("channelId", channelModel.getId());
        arguments.putString("channelName", channelModel.getName());
        arguments.putString("displayName", channelModel.getDisplayName());
        arguments.putBoolean("isSubscribed", subscribed);
        arguments.putString("referrer", referrer.name());
        dialog.setArguments(arguments);

        // DialogFragment.show(FragmentTransaction, String) adds the dialog under this tag and
        // commits the transaction itself, so no commit call follows.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, "SubscriptionInfoDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is a Kotlin function returning Unit, hence the explicit Unit.INSTANCE. The
        // guard skips dismiss() when there is no dialog or it is no longer showing.
        presenter.setOnHideListener(() -> {
            if (getDialog() != null &&
                    getDialog().isShowing()) {
                dismiss();
            }

            return Unit.INSTANCE;
        });
        // Depends on channelId, channelLogin and channelDisplayName having been injected before
        // this point, since the model is built from them.
        presenter.loadSubscriptionProducts(
                    new SubscriptionChannelModel(channelId, channelLogin, channelDisplayName));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores inflater and container because the presenter inflates its own view delegate.
        // That call comes before the container's content view is read and returned as the
        // fragment's root.
        presenter.inflateViewDelegate();
        return presenter.getContainerViewDelegate().getContentView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.onConfigurationChanged();
    }
}
