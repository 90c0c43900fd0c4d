/*
 * Builds Material snackbars on the given view and shows them at once. Each takes a string resource
 * or literal text, with default or error styling.
 */
package tv.twitch.android.app.core

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class SnackbarHelperWrapper @Inject constructor() {
    fun createDefaultSnackbar(
        view: View,
        @StringRes stringId: Int,
        snackbarLength: Int = Snackbar.LENGTH_SHORT
    ) {
        // Length defaults to LENGTH_SHORT. setupDefaultColors is applied before show.
        Snackbar.make(view, stringId, snackbarLength).setupDefaultColors().show()
    }

    fun createDefaultSnackbar(
        view: View,
        string: String,
        snackbarLength: Int = Snackbar.LENGTH_SHORT
    ) {
        Snackbar.make(view, string, snackbarLength).setupDefaultColors().show()
    }

    fun createErrorSnackbar(
        view: View,
        @StringRes stringId: Int,
        snackbarLength: Int = Snackbar.LENGTH_SHORT
    ) {
        Snackbar.make(view, stringId, snackbarLength).setupForError().show()
    }

    /**
     * Unlike the other overloads, this one has no default length, so callers must pass it. It also
     * accepts any CharSequence rather than only a String.
     */
    fun createErrorSnackbar(
        view: View,
        string: CharSequence,
        snackbarLength: Int
    ) {
        Snackbar.make(view, string, snackbarLength).setupForError().show()
    }
}
