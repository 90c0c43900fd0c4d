/*
 * Shows a cancelable snackbar with a title and an optional description, and no action. Each call
 * builds a new DefaultSnackBarViewDelegate bound to the injected activity.
 */
package tv.twitch.android.shared.ui.elements.snackbar

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DefaultSnackBarUtil @Inject constructor(private val activity: FragmentActivity) {

    fun showDefaultSnackBar(
        parent: View,
        title: String,
        description: String? = null,
        snackBarDisplayDurationMillis: Int = DEFAULT_SNACKBAR_DURATION_MS,
    ) {
        // A fresh delegate per call means each call creates its own snackbar, and clicks on it are
        // not observed here.
        DefaultSnackBarViewDelegate(activity, parent).render(
            DefaultSnackBarViewDelegate.State.Visible(
                title = title,
                description = description,
                cancelable = true,
                action = null,
                snackBarDisplayDurationMillis = snackBarDisplayDurationMillis
            )
        )
    }

    companion object {
        /**
         * 10 seconds, which is 10000 ms.
         */
        private val DEFAULT_SNACKBAR_DURATION_MS: Int = TimeUnit.SECONDS.toMillis(10).toInt()
    }
}
