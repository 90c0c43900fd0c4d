/*
 * Shows a modal that lets the user pick an hour, minute and second to seek to, capped at a maximum
 * time. showSeekToDialog turns the maximum and current positions from seconds into arrays read as
 * hours, minutes and seconds at indices 0, 1 and 2, and stores them with the listener through
 * setArguments. onCreateView then uses those arrays to set each picker's bounds and starting
 * value, and the change listeners lower the minute and second caps once the larger unit reaches
 * its maximum. Submitting converts the picked time back into seconds, hands it to the listener and
 * dismisses. onShow styles and sizes the dialog after it appears.
 */
package tv.twitch.android.shared.player.overlay.seekable;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import tv.twitch.android.core.fragments.TwitchDialogFragment;
import tv.twitch.android.core.resources.R$color;
import tv.twitch.android.core.resources.R$dimen;
import tv.twitch.android.core.strings.DateUtil;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.player.overlay.R$id;
import tv.twitch.android.shared.player.overlay.R$layout;

public class SeekToDialogFragment extends TwitchDialogFragment implements DialogInterface.OnShowListener {
    public interface Listener {
        void onSeekToPositionRequested(int seekToPositionInSeconds);
    }

    /**
     * Receives the chosen position in seconds; it may be null, in which case submit only
     * dismisses.
     */
    private Listener mListener;

    /**
     * Both arrays must be set by setArguments before onCreateView runs, because that method
     * dereferences them.
     */
    private long[] mMaxHms;
    private long[] mCurHms;

    private NumberPicker mHourText;
    private NumberPicker mMinuteText;
    private NumberPicker mSecondText;
    private TextView mSubmitText;
    private TextView mSkipToTime;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registering the fragment as the show listener lets onShow style and resize the window
        // once it is displayed.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R$layout.seek_to_dialog_fragment, container, false);
        mHourText = root.findViewById(R$id.hour_input);
        mMinuteText = root.findViewById(R$id.minute_input);
        mSecondText = root.findViewById(R$id.second_input);
        mSubmitText = root.findViewById(R$id.submit_button);
        mSkipToTime = root.findViewById(R$id.skip_to_time);
        mHourText.setMinValue(0);
        mMinuteText.setMinValue(0);
        mSecondText.setMinValue(0);

        mHourText.setMaxValue((int) mMaxHms[0]);
        // Example with a maximum of 1:30:45: hours run from 0 to 1, choosing hour 1 caps minutes
        // at 30, and choosing hour 0 restores the cap to 59.
        mHourText.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                mMinuteText.setMaxValue(newValue == mHourText.getMaxValue() ? (int)mMaxHms[1] : 59);
            }
        });
        // The initial cap depends on the starting hour, which is the current position's hour.
        mMinuteText.setMaxValue(mCurHms[0] == mMaxHms[0] ? (int)mMaxHms[1] : 59);
        // Seconds are capped at the maximum's seconds only while the minute equals the minute
        // picker's current maximum; with a maximum of 1:30:45 and hour 1, minute 30 caps seconds
        // at 45.
        mMinuteText.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                mSecondText.setMaxValue(newValue == mMinuteText.getMaxValue() ? (int)mMaxHms[2] : 59);
            }
        });
        // Seconds start capped only when both the hour and the minute of the current position
        // equal the maximum's.
        mSecondText.setMaxValue(mCurHms[0] == mMaxHms[0] && mCurHms[1] == mMaxHms[1] ? (int)mMaxHms[2] : 59);

        // The bounds are set before the values because NumberPicker keeps its value within its min
        // and max, so a value set earlier could be clipped.
        mHourText.setValue((int)mCurHms[0]);
        mMinuteText.setValue((int)mCurHms[1]);
        mSecondText.setValue((int)mCurHms[2]);

        mSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Converts the picked time to seconds, for example 1:02:03 becomes 3600 + 120
                    // + 3 = 3723.
                    mListener.onSeekToPositionRequested(
                            mHourText.getValue() * 60 * 60 +
                            mMinuteText.getValue() * 60 +
                            mSecondText.getValue());
                }
                // Dismisses whether or not a listener was set.
                dismiss();
            }
        });

        return root;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Passes STYLE_NO_TITLE to the parent's three-argument show, so every display of this
        // dialog goes without a title.
        return super.show(transaction, tag, DialogFragment.STYLE_NO_TITLE);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Activity activity = getActivity();
        // The styling below needs the host activity's resources, so a detached fragment skips it.
        if (activity == null) {
            return;
        }
        // This single color is used both for the text and for the pickers' backgrounds.
        int fontColor = getResources().getColor(R$color.number_picker_background);

        mSkipToTime.setTextColor(fontColor);
        mSecondText.setBackgroundColor(fontColor);
        mMinuteText.setBackgroundColor(fontColor);
        mHourText.setBackgroundColor(fontColor);
        mSubmitText.setTextColor(fontColor);

        // Fixed width from resources, height that wraps the content, and a margin from resources.
        resizeDialog(activity.getResources().getDimensionPixelSize(R$dimen.seek_to_modal_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                activity.getResources().getDimensionPixelSize(R$dimen.seek_to_modal_margin));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog does not come back when the screen resumes; the user
        // must open it again.
        dismiss();
    }

    /**
     * Takes the place of a Bundle for passing data, so the listener and arrays live only in this
     * instance's fields.
     */
    public void setArguments(Listener listener, long[] max_hms, long[] cur_hms) {
        mListener = listener;

        mMaxHms = max_hms;
        mCurHms = cur_hms;
    }

    public static void showSeekToDialog(IFragmentRouter fragmentRouter, FragmentActivity activity, Listener listener, int maxTimeSeconds, int currentTimeSeconds) {
        SeekToDialogFragment fragment = new SeekToDialogFragment();

        // Both times go through the same seconds-to-HMS conversion, so the dialog's arrays share
        // one layout.
        fragment.setArguments(listener, DateUtil.convertSecondsToHMSArray(maxTimeSeconds), DateUtil.convertSecondsToHMSArray(currentTimeSeconds));
        fragmentRouter.removeAndShowFragment(activity, fragment, "SeekToDialogTag");
    }
}
