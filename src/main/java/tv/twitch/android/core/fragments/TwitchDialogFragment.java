/*
 * Base dialog fragment that themes the dialog window's system navigation bars once the activity
 * exists and then calls the onBindToUiElements hook. It forwards resume, pause, visibility,
 * configuration, view-detach and destroy events to registered presenters through a
 * LifecycleEventDispatcher. It wraps show and dismiss so that an IllegalStateException is reported
 * to CrashReporter instead of thrown. The show overloads chain down, defaulting to STYLE_NO_FRAME
 * and Theme_Twitch.
 */
package tv.twitch.android.core.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import tv.twitch.android.app.core.ThemeManager;
import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.core.mvp.lifecycle.LifecycleEventDispatcher;
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider;
import tv.twitch.android.core.mvp.presenter.BasePresenter;
import tv.twitch.android.core.resources.R;

public class TwitchDialogFragment extends DialogFragment {
    /**
     * Lets the dispatcher ask whether the dialog counts as visible, using the user-visible hint.
     */
    private final VisibilityProvider mVisibilityProvider = new VisibilityProvider() {
        public final boolean isVisible() {
            return TwitchDialogFragment.this.getUserVisibleHint();
        }
    };
    /**
     * Declared after mVisibilityProvider because field initializers run in source order; placed
     * earlier, the dispatcher would receive null.
     */
    private final LifecycleEventDispatcher mDispatcher = new LifecycleEventDispatcher(mVisibilityProvider);

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // A dialog that has not been created, or has no window yet, is skipped; onBindToUiElements
        // still runs.
        if (dialog != null && dialog.getWindow() != null) {
            themeSystemNavigationBars(dialog.getWindow());
        }
        onBindToUiElements();
    }

    protected void themeSystemNavigationBars(Window window) {
        ThemeManager.themeSystemNavigationBars(window);
    }

    protected void onBindToUiElements() {
    }

    public void onResume() {
        super.onResume();
        // Presenters resume only after the fragment itself has resumed, and in onPause they pause
        // before it does.
        this.mDispatcher.onResume();
    }

    public void onPause() {
        this.mDispatcher.onPause();
        super.onPause();
    }

    protected void registerForLifecycleEvents(BasePresenter presenter) {
        this.mDispatcher.registerForLifecycleEvents(presenter);
    }

    /**
     * The style must be set before super.show, because the dialog is built from it later. The
     * return value is super.show's result, or -1 when show threw IllegalStateException, which is
     * logged rather than rethrown.
     */
    protected int show(FragmentTransaction transaction, String tag, int style, int themeResource) {
        try {
            setStyle(style, themeResource);
            return super.show(transaction, tag);
        } catch (IllegalStateException exception) {
            CrashReporter.INSTANCE.logException(exception);
            return -1;
        }
    }

    protected int show(FragmentTransaction transaction, String tag, int style) {
        return show(transaction, tag, style, R.style.Theme_Twitch);
    }

    public int show(FragmentTransaction transaction, String tag) {
        return show(transaction, tag, DialogFragment.STYLE_NO_FRAME);
    }

    public void overrideStyle(boolean frameless) {
        if (frameless) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Twitch);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Twitch);
        }
    }

    public void dismiss() {
        // With no fragment manager, super.dismiss is not called and nothing is logged.
        if (getFragmentManager() != null) {
            try {
                super.dismiss();
            } catch (IllegalStateException exception) {
                CrashReporter.INSTANCE.logException(exception);
            }
        }
    }

    public void onDestroyView() {
        // Presenters hear about the view detaching before super tears the view down.
        this.mDispatcher.onViewDetached();
        super.onDestroyView();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void resizeDialog(int dialogWidth, int dialogHeight, int padding) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // getActivity() must be non-null here.
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float density = getResources().getDisplayMetrics().density;
            int width = displayMetrics.widthPixels;
            // Leaves room for a 25dp status bar
            int height = displayMetrics.heightPixels - ((int) (25.0f * density));
            // The padding is applied to both sides, so it is doubled before being subtracted.
            padding *= 2;
            // Example in pixels: a display of 1080 by 1920 at density 3 gives a usable height of
            // 1845. With padding 16, the limits become 1048 and 1813, so a requested size of 1200
            // by 800 becomes 1048 by 800. The caller's size is only ever reduced, never grown.
            dialogWidth = Math.min(dialogWidth, width - padding);
            dialogHeight = Math.min(dialogHeight, height - padding);
            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are forwarded only once a view exists, so presenters are not told
        // about hints set before onCreateView.
        if (getView() != null) {
            this.mDispatcher.onVisibilityChange(isVisibleToUser);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mDispatcher.onConfigurationChanged();
    }

    public void onDestroy() {
        // The dispatcher sees onDestroy before the fragment's own destruction runs.
        this.mDispatcher.onDestroy();
        super.onDestroy();
    }
}
