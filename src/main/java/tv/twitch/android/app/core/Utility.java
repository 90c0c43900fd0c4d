/*
 * Static helpers for the activity's window and screen. They set, clear and test system UI
 * visibility bits on the decor view, read display metrics and convert between pixels and dp, count
 * how many grid items fit in a row, format a price as US dollars, and insert text at the cursor of
 * an EditText. None of them keep state, and the flag setters post their work to the UI thread.
 */
package tv.twitch.android.app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Currency;

import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

public class Utility {
    /**
     * ORs the bits into the current visibility so other flags stay set; runOnUiThread runs at once
     * on the UI thread and posts otherwise, so a read straight after a call from another thread
     * may not see the change.
     */
    public static void SetSystemUIFlags(final Activity activity, final int uiFlags) {
        activity.runOnUiThread(() -> {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiFlags);
        });
    }

    /**
     * AND with the complement clears only the given bits and leaves the rest untouched.
     */
    public static void ClearSystemUIFlags(final Activity activity, final int uiFlags) {
        activity.runOnUiThread(() -> {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~uiFlags);
        });
    }

    public static boolean isSystemUIFlagToggled(Activity activity, int uiFlag) {
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        // For a mask holding several bits this is true if any one of them is set.
        boolean isFlagToggled = (uiOptions & uiFlag) > 0; // Toggled
        return isFlagToggled;
    }

    public static int getStatusBarHeightInPixels(Context context) {
        int statusBarHeightInPixels = 0;
        // Looks up the platform dimension by name; when it is absent the id is 0 and the height
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeightInPixels = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeightInPixels;

    }

    public static int getScreenWidthInPixels(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        return metrics.widthPixels;
    }

    public static Point getDisplaySize(Context context) {
        DisplayMetrics displayMetrics = getScreenMetrics(context);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics;
    }

    public static float getScreenWidthInDP(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        float density = context.getResources().getDisplayMetrics().density;
        // dp equals px divided by density, e.g. 1080 px at density 3.0 gives 360 dp.
        float widthInDP = metrics.widthPixels / density;
        return widthInDP;
    }

    public static float getScreenHeightInDP(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        float density = context.getResources().getDisplayMetrics().density;
        float heightInDP = metrics.heightPixels / density;
        return heightInDP;
    }

    public static Size getScreenBounds(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Size screenBounds = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return screenBounds;
    }

    public static float getAvailableWidthPortrait(Context context) {
        // Returns the width in dp when Experience.isPortrait is true, and the height in dp
        // otherwise.
        float portraitWidth = Experience.isPortrait(context) ? getScreenWidthInDP(context) : getScreenHeightInDP(context);

        return portraitWidth;
    }

    public static int getElementsPerRow(float availableWidth, float elementSpacing, float padding,
                                        float elementWidth) {
        // One spacing is added back because n items have only n-1 gaps between them.
        double itemWidthMax =  (double) (availableWidth - (padding * 2) + elementSpacing) / (elementWidth + elementSpacing);
        double itemsMax = Math.ceil(itemWidthMax);
        // Rounds up unless the fraction is below 0.1. With width 360, padding 10, spacing 10 and
        // item 100: 350/110 = 3.18, rounded up to 4. A raw 3.05 has 4 - 3.05 = 0.95 > 0.9, so it
        // keeps 3.05 and truncates to 3.
        double itemsActual = ((itemsMax - itemWidthMax) > .9) ? itemWidthMax : itemsMax;
        // At least one item is returned even when none fits.
        int numElements = Math.max((int)itemsActual, 1);
        return  numElements;
    }

    public static float dpToPixels(float dpValue) {
        // Uses the system resources, so no Context is needed.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    /**
     * Always formats US dollars, using the default locale's currency layout; on any exception it
     * logs and returns an empty string.
     */
    public static String doubleToFormattedCurrency(double value) {
        String formatted = "";

        try {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance("USD"));

            formatted = format.format(value);
        } catch (Exception e) {
            Logger.e("Error converting price to currency: " + value);
        }

        return formatted;
    }

    public static float getDimensionInDp(Context context, int id){
        // getDimension returns pixels, so dividing by density gives dp.
        float dimensionInPixels = context.getResources().getDimension(id);
        float density= context.getResources().getDisplayMetrics().density;
        float dimensionInDp = dimensionInPixels / density;
        return dimensionInDp;
    }

    public static void insertStringIntoEditText(String text,
                                                EditText editText) {
        if (editText == null) {
            return;
        }

        // The insertion point is the selection end; it is -1 when there is no selection, and that
        // case falls through to the early return.
        int selectionStart = editText.getSelectionEnd();
        String savedText = editText.getText().toString();

        // A leading space is added only when the character before the cursor is not already a
        // space.
        boolean insertSpaceBeforeString = selectionStart > 0 &&
                savedText.charAt(selectionStart - 1) != ' ';

        StringBuilder sBuilder = new StringBuilder(savedText);

        int cursorOffset = 1;

        // At the end of the text nothing follows the inserted string, so no trailing space is
        // added. For "hi" with "x": "hi x", cursor 2 + 1 + 1 = 4.
        if (selectionStart == savedText.length()) {
            cursorOffset = 0;
            if (insertSpaceBeforeString) {
                sBuilder.append(" ");
                cursorOffset = 1;
            }

            sBuilder.append(text);
        } else if (selectionStart >= 0 && selectionStart < sBuilder.length()) {
            if (insertSpaceBeforeString) {
                // In the middle a trailing space is also added and cursorOffset counts both
                // spaces. For "ab|cd" with "x": "ab x cd", cursor 2 + 1 + 2 = 5, just after the
                // trailing space.
                sBuilder.insert(selectionStart, " " + text + " ");
                cursorOffset = 2;
            } else {
                sBuilder.insert(selectionStart, text + " ");
            }
        } else {
            return;
        }

        // If the computed cursor falls outside the text that was set, the error is logged and the
        // selection is left as it is.
        try {
            editText.setText(sBuilder.toString());
            editText.setSelection(selectionStart + text.length() + cursorOffset);
        } catch (IndexOutOfBoundsException ioobe) {
            Logger.e(LogTag.UTILITY, "insertStringIntoEditText error", ioobe);
        }
    }


}
