/*
 * Shows the about dialog: a frameless dialog with a transparent window that displays the app
 * version alongside the player implementation tag, and that dismisses when its background view is
 * tapped. Two Rx subscriptions, both kept in mDisposable and disposed in onDestroyView, add hidden
 * touches. Rapid taps on the dialog view briefly reveal a face view, and a fixed delay after the
 * view is created shows a snackbar. mAnimatingFriendlyFace is shared between the tap handler and
 * the delayed hide, so only one reveal runs at a time.
 */
package tv.twitch.android.settings.about;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment;
import tv.twitch.android.models.player.PlayerImplementation;
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment;
import tv.twitch.android.settings.R;
import tv.twitch.android.shared.ui.elements.util.TransitionHelper;

public class AboutUsFragment extends TwitchDaggerDialogFragment implements DialogInterface.OnShowListener {

    private CompositeDisposable mDisposable = new CompositeDisposable();
    private boolean mAnimatingFriendlyFace = false;

    @Inject IBuildConfig mBuildConfig;
    @Inject PlayerSelectionExperiment mPlayerSelectionExperiment;


    public static AboutUsFragment createDialog(){
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible, instead of
        // the default dialog window frame.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.about_us_dialog, container, false);

        FrameLayout background = root.findViewById(R.id.background);
        LinearLayout dialogView = root.findViewById(R.id.dialog_view);

        background.setOnClickListener(v -> dismiss());
        PlayerImplementation implementation = mPlayerSelectionExperiment.getPlayerImplementation();
        TextView versionText = root.findViewById(R.id.version_text_view);
        // Example: a version name V and a player tag T give "V (T)", which is then formatted into
        // the version_label resource string.
        String versionToDisplay = mBuildConfig.getVersionName() + " (" + implementation.getTag() + ")";
        versionText.setText(getResources().getString(tv.twitch.android.core.strings.R.string.version_label, versionToDisplay));

        //Setup awesome app secrets.
        final View friendlyFace = root.findViewById(R.id.friendly_face);

        // Every tap on the dialog view emits true. buffer(1000, 1000, ms) gathers taps into
        // consecutive one-second windows, and filter passes a window only if it holds five or more
        // taps. Example: six taps inside one window pass, but three taps at the end of one window
        // and three at the start of the next are split 3 and 3 and do nothing. subscribeOn the
        // main thread makes the click listener get attached on the UI thread.
        mDisposable.add(Observable.<Boolean>create(emitter ->
        dialogView.setOnClickListener(l -> {
            if(emitter != null && !emitter.isDisposed()) {
                emitter.onNext(true);
            }
        })).buffer(1000, 1000, TimeUnit.MILLISECONDS)
                .filter(list -> list.size() >= 5)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
            // Drops windows that arrive while the face is still showing, so a second burst cannot
            // restart the transition.
            if(mAnimatingFriendlyFace) {
                return;
            }

            mAnimatingFriendlyFace = true;
            TransitionHelper.beginDelayedTransition(root, R.string.transition_show_friendly_face);
            friendlyFace.setVisibility(View.VISIBLE);
            // Hides the face again after one second. The getActivity check skips touching views
            // once the fragment is detached, and in that case the flag is left set.
            friendlyFace.postDelayed(() -> {
                if (getActivity() != null) {
                    TransitionHelper.beginDelayedTransition(root, R.string.transition_hide_friendly_face);
                    friendlyFace.setVisibility(View.GONE);
                    mAnimatingFriendlyFace = false;
                }
            }, TimeUnit.SECONDS.toMillis(1));
        },
        error -> {
            // Errors are ignored.
        }));

        //Setup awesome app secrets.

        mDisposable.add(Observable.timer(14200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(delay -> Snackbar.make(root, "Living the Dream\u2122", Snackbar.LENGTH_SHORT).show())
        );

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops both the tap stream and the pending timer, so their callbacks do not run
        // against a destroyed view.
        mDisposable.dispose();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Passes STYLE_NO_FRAME to the superclass's three-argument show, so every show through
        // this method gets a frameless dialog.
        return super.show(transaction, tag, DialogFragment.STYLE_NO_FRAME);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
