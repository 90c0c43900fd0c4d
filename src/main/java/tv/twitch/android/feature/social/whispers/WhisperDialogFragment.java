/*
 * Hosts a whisper conversation in a dialog whose screen is built and driven by an injected
 * WhispersPresenter. One of three static factories records one of three argument sets in fields: a
 * full thread model, a thread id, or pending info for a user with no thread yet.
 * onBindToUiElements hands that set to the presenter, checking the thread first, then the id, then
 * the pending info. Back presses go to the presenter first. The window fills the screen on phones
 * and takes fixed modal sizes on tablets. The dialog dismisses itself when the presenter signals,
 * when a Twitch-host link is clicked, or on resume if no argument set was recorded.
 */
package tv.twitch.android.feature.social.whispers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import tv.twitch.android.app.core.BackPressListener;
import tv.twitch.android.app.core.Experience;
import tv.twitch.android.app.core.ThemeManager;
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment;
import tv.twitch.android.core.resources.R$dimen;
import tv.twitch.android.core.resources.R$style;
import tv.twitch.android.provider.social.model.WhisperThreadModel;
import tv.twitch.android.shared.chat.whispers.WhisperViewDelegate;
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper;

/**
 * Shows a whisper thread in a dialog.
 */
public class WhisperDialogFragment extends TwitchDaggerDialogFragment
        implements DialogInterface.OnShowListener, BackPressListener {

    /**
     * The injected fields must be set by the time super.onAttach returns, because onAttach reads
     * mExperience and mPresenter immediately afterwards.
     */
    @Inject
    Experience mExperience;
    @Inject
    WhispersPresenter mPresenter;
    @Inject
    DeeplinkUrlHelper mDeeplinkUrlHelper;

    /**
     * Each factory calls exactly one setter on a fresh instance, so only the matching group of
     * fields is filled. These values live in plain fields, not in the fragment's arguments Bundle.
     */
    private WhisperThreadModel mThread;
    private String mInitialInputText;
    private String mUser;
    private String mThreadId;
    private String mTrackingSource;
    private int mResultRank;

    /**
     * Passed to the presenter together with mThread and used nowhere else in this class.
     */
    private boolean mIsPlaceHolder;

    /**
     * Creates an instance of the WhisperDialogFragment for a whisper thread that doesn't exist yet.
     * @param user the user
     * @param trackingSource source to track that the user got here from.
     * @param pageRank rank of the result the user picked, for tracking events
     * @return A new WhisperDialogFragment
     */
    public static DialogFragment newInstanceForPendingWhisper(String user,
                                                              String trackingSource,
                                                              int pageRank,
                                                              String initialInputText) {
        // Pending path: mThread and mThreadId stay null, so onBindToUiElements falls through to
        // setPendingThread with these values.
        WhisperDialogFragment dialogFragment = new WhisperDialogFragment();
        dialogFragment.setPendingInfo(user, trackingSource, pageRank, initialInputText);
        return dialogFragment;
    }

    public static DialogFragment newInstanceForWhisper(WhisperThreadModel whisperThread, boolean isPlaceHolder) {
        WhisperDialogFragment dialogFragment = new WhisperDialogFragment();
        dialogFragment.setThread(whisperThread, isPlaceHolder);
        return dialogFragment;
    }

    public static DialogFragment newInstanceForWhisperThreadId(String threadId) {
        WhisperDialogFragment dialogFragment = new WhisperDialogFragment();
        dialogFragment.setThreadId(threadId);
        return dialogFragment;
    }

    private void setThread(WhisperThreadModel thread, boolean isPlaceHolder) {
        mThread = thread;
        mIsPlaceHolder = isPlaceHolder;
        // Reset the other arguments
        mUser = null;
        mThreadId = null;
    }

    private void setThreadId(String threadId) {
        mThreadId = threadId;
        // Reset the other arguments
        mThread = null;
    }

    private void setPendingInfo(String user, String trackingSource, int pageRank, String initialInputText) {
        mUser = user;
        mTrackingSource = trackingSource;
        mResultRank = pageRank;
        // Reset the other arguments
        mThread = null;
        mThreadId = null;
        mInitialInputText = initialInputText;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The anonymous Dialog gives the presenter the first chance to handle back. The default
        // back behaviour, which dismisses the dialog, runs only when the presenter returns false.
        Dialog dialog = new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (!WhisperDialogFragment.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
        // Sizing waits for onShow because only a shown dialog has the window that onShow resizes.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mExperience is read here, so it must already be injected; see the field comment above.
        overrideStyle(mExperience.isPhone());
        registerForLifecycleEvents(mPresenter);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        FragmentActivity activity = getActivity();
        Dialog dialogGot = getDialog();
        // The show callback can arrive when the fragment has no activity or dialog, and sizing
        // needs both, so it returns early.
        if (activity == null || dialogGot == null) {
            return;
        }
        Window window = dialogGot.getWindow();
        if (window == null) {
            return;
        }
        // The window starts full size. On tablets, sizeForTablet then replaces this with the modal
        // dimensions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (mExperience.isPhone()) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            sizeForTablet(activity);
        }
    }

    private void sizeForTablet(Activity activity) {
        // The three dimension resources are read as pixel sizes and passed to resizeDialog. They
        // are re-read on every call, so configuration-specific values take effect.
        int width = activity.getResources().getDimensionPixelSize(R$dimen.chatroom_modal_width);
        int height = activity.getResources().getDimensionPixelSize(R$dimen.chatroom_modal_height);
        int margin = activity.getResources().getDimensionPixelSize(R$dimen.default_margin);
        resizeDialog(width, height, margin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window animation is picked before the content view is returned: a slide-up style on
        // phones and an overshoot variant otherwise.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ThemeManager.themeSystemNavigationBars(window);
                if (mExperience.isPhone()) {
                    window.getAttributes().windowAnimations = R$style.SlideUpDialog;
                } else {
                    window.getAttributes().windowAnimations = R$style.OverShootAnticipateSlideUpDialog;
                }
            }
        }
        // The view delegate is created here and handed to the presenter, which drives it. The
        // fragment only returns the delegate's root view.
        WhisperViewDelegate whisperViewDelegate = new WhisperViewDelegate(inflater.getContext(), container);
        mPresenter.attachViewDelegate(whisperViewDelegate);
        return whisperViewDelegate.getContentView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the keyboard is hidden. Tablets are then resized again,
        // because the modal dimension resources may differ in the new configuration.
        mPresenter.hideKeyboard();
        if (mExperience.isTablet()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                sizeForTablet(activity);
            }
        }
    }

    @Override
    public void onBindToUiElements() {
        // Both listeners are set before any thread data is passed, so callbacks raised while the
        // presenter loads already have a target.
        mPresenter.setListener(() -> {
            if (getDialog() != null) {
                dismiss();
            }
        });

        mPresenter.setUrlClickListener(url -> {
            // Only links the helper recognizes as a Twitch host close the dialog. Any other link
            // leaves it open.
            if (mDeeplinkUrlHelper.isTwitchHost(url)) {
                dismiss();
            }
        });

        if (mThread != null) {
            mPresenter.setThread(mThread, mIsPlaceHolder);
        } else if (mThreadId != null) {
            mPresenter.setThreadId(mThreadId);
        } else {
            // This branch also runs when no factory set any arguments, passing nulls. The onResume
            // check then dismisses the dialog.
            mPresenter.setPendingThread(mUser, mTrackingSource, mResultRank, mInitialInputText);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Close the dialog if the args weren't correctly initialized by either newInstance method.
        if (mThread == null && mUser == null && mThreadId == null) {
            if (getDialog() != null) {
                dismiss();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // A true result means the presenter consumed the press, which stops the anonymous Dialog
        // from running its default back handling.
        return mPresenter.onBackPressed();
    }
}
