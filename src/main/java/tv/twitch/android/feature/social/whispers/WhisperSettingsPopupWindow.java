/*
 * Popup menu of whisper-thread actions: block or unblock the user, hide the thread, turn
 * notifications on or off, and report. Each choice is sent to a Listener as a Result. The
 * constructor stores only the activity. setArguments records the muted and blocked flags and the
 * listener, then inflates the content, so it must run before the popup is shown. The static
 * showUsingAnchorWithArguments performs both steps, then shows the popup on the UI thread under
 * the anchor. It lifts the popup above the anchor when it would run past the bottom of the screen
 * and can right-align it with the anchor.
 */
package tv.twitch.android.feature.social.whispers;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import tv.twitch.android.app.core.Utility;
import tv.twitch.android.core.resources.R$color;
import tv.twitch.android.core.resources.R$dimen;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.feature.social.R$id;
import tv.twitch.android.feature.social.R$layout;

/**
 * Whisper settings popup window. Asks for confirmation before archiving a thread.
 */
public class WhisperSettingsPopupWindow extends PopupWindow {

    // Results passed to the listener
    public enum Result {
        Cancel,

        IgnoreUser,
        UnIgnoreUser,

        ArchiveThread,

        MuteThread,
        UnMuteThread,

        ReportThread
    }

    /**
     * Invoked from the click handlers on the UI thread. The listener may be null; every handler
     * checks for it before calling.
     */
    public interface Listener {
        void onResult(Result result);
    }

    private Listener mListener;
    private TextView mIgnoreText;
    private TextView mArchiveText;
    private TextView mMuteText;
    private TextView mReportText;

    /**
     * These flags are captured when setArguments runs. They choose both the labels and which
     * Result each toggle sends, and clicks never update them.
     */
    private boolean mIsBlocked, mIsMuted;

    private FragmentActivity mFragmentActivity;

    public WhisperSettingsPopupWindow(FragmentActivity activity) {
        super();

        mFragmentActivity = activity;
    }

    /**
     * Every call re-inflates the content through init, replacing the previous views and click
     * handlers.
     */
    public void setArguments(boolean isMuted, boolean isBlocked, Listener listener) {
        mListener = listener;
        mIsBlocked = isBlocked;
        mIsMuted = isMuted;

        init();
    }

    /**
     * PopupWindow init
     */
    private void init() {
        View screen = View.inflate(mFragmentActivity, R$layout.whisper_settings_dialog_fragment, null);

        mIgnoreText = screen.findViewById(R$id.ignore_text);
        mArchiveText = screen.findViewById(R$id.archive_text);
        mMuteText = screen.findViewById(R$id.mute_text);
        mReportText = screen.findViewById(R$id.report_text);

        // The label names the action the click will perform, so a blocked user is offered unblock.
        if (mIsBlocked) {
            mIgnoreText.setText(R$string.chat_unblock);
        } else {
            mIgnoreText.setText(R$string.chat_block);
        }

        mIgnoreText.setOnClickListener(v -> {
            if (mFragmentActivity != null) {
                if (null != mListener) {
                    // The Result is the opposite of the current state, matching the label set
                    // above.
                    mListener.onResult(mIsBlocked ? Result.UnIgnoreUser : Result.IgnoreUser);
                }
                dismiss();
            }
        });

        // Hiding needs confirmation. ArchiveThread is sent only from the positive button; the
        // negative button and cancelling send nothing.
        mArchiveText.setOnClickListener(v -> {
            if (mFragmentActivity == null) {
                return;
            }

            new AlertDialog.Builder(mFragmentActivity)
                    .setCancelable(true)
                    .setMessage(R$string.whispers_hide_confirmation)
                    .setPositiveButton(mFragmentActivity.getString(R$string.yes_prompt), (dialog, which) -> {
                        if (mListener != null) {
                            mListener.onResult(Result.ArchiveThread);
                        }
                    })
                    .setNegativeButton(mFragmentActivity.getString(R$string.no_prompt), null)
                    .show();

            // The popup closes at once while the AlertDialog stays on screen, so the confirmation
            // outlives the menu.
            dismiss();
        });

        if (mIsMuted) {
            mMuteText.setText(R$string.enable_notifications);
        } else {
            mMuteText.setText(R$string.disable_notifications);
        }

        mMuteText.setOnClickListener(v -> {
            if (null != mListener) {
                // Sends UnMuteThread when the thread is currently muted and MuteThread otherwise.
                mListener.onResult(mIsMuted ? Result.UnMuteThread : Result.MuteThread);
            }
            dismiss();
        });

        // Unlike the other actions, this handler does not call dismiss, so the popup stays open
        // after ReportThread is sent.
        mReportText.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.onResult(Result.ReportThread);
            }
        });

        // Combined with the background drawable, being focusable and touchable outside lets a tap
        // outside the popup close it.
        setContentView(screen);
        setOutsideTouchable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setFocusable(true);

        // The black window background set above remains only as a fallback. When resources are
        // available, the content gets the alt background colour and the window gets the action-bar
        // elevation.
        if (mFragmentActivity != null && mFragmentActivity.getResources() != null) {
            screen.setBackgroundColor(ContextCompat.getColor(mFragmentActivity, R$color.background_alt));
            setElevation(mFragmentActivity.getResources().getDimension(R$dimen.action_bar_elevation));
        }
    }

    /**
     * Shows the WhisperSettingsPopupWindow with the supplied args at the
     * provided view anchor point
     *
     * @param anchorViewForTouch view to anchor the popup window to
     */
    public static void showUsingAnchorWithArguments(
            final View anchorViewForTouch,
            final FragmentActivity activity,
            final boolean isMuted,
            final boolean isBlocked,
            final boolean anchorToRight,
            final Listener listener) {

        // A null activity makes this a no-op; no popup is created or shown.
        if (activity == null) {
            return;
        }
        final WhisperSettingsPopupWindow whisperSettingsPopupWindow = new WhisperSettingsPopupWindow(activity);
        whisperSettingsPopupWindow.setArguments(isMuted, isBlocked, listener);
        // The offsets are computed and the popup shown inside runOnUiThread, so the method can be
        // called from any thread.
        activity.runOnUiThread(() -> {
            int yOffset = 0;
            // Show above the anchor if the popup would run off the bottom of the screen
            try {
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                int location[] = new int[2];
                anchorViewForTouch.getLocationOnScreen(location);
                int height = (int) Utility.dpToPixels(172);
                if ((location[1] + height) > size.y) {
                    yOffset -= height;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Show on the right
            if (anchorToRight) {
                int xOffset = 0;
                //Get the contentView of the popup window
                View contentView = whisperSettingsPopupWindow.getContentView();
                if (null != contentView) {
                    //Get the width of the popup window and offset it to the left
                    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // The content is measured unconstrained so its natural width is known before
                    // showing. Example: anchor 144 px wide, popup 600 px wide, dpToPixels(5) = 15.
                    // Then xOffset = 144 - 600 - 15 = -471, and the popup's right edge lands at
                    // 129, which is 15 px inside the anchor's right edge.
                    int offset = anchorViewForTouch.getWidth() - contentView.getMeasuredWidth();
                    xOffset = offset - (int) Utility.dpToPixels(5);
                }
                whisperSettingsPopupWindow.showAsDropDown(anchorViewForTouch, xOffset, yOffset);
            } else {
                // Left-aligned case: the popup starts dpToPixels(5) to the right of the anchor's
                // left edge.
                whisperSettingsPopupWindow.showAsDropDown(anchorViewForTouch, (int) Utility.dpToPixels(5), yOffset);
            }
        });
    }
}
