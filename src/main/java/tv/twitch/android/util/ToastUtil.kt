package tv.twitch.android.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil

/**
 * Shows toasts with the application context, so a toast may outlive the screen that asked for it.
 */
class ToastUtil @Inject constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    @JvmOverloads
    fun showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(appContext, resId, duration).show()
    }

    @JvmOverloads
    fun showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(appContext, text, duration).show()
    }

    /**
     * Shows the string [resId] filled with [formatArgs], for a short time.
     */
    fun showShortToast(@StringRes resId: Int, vararg formatArgs: Any?) {
        showToast(appContext.getString(resId, *formatArgs), Toast.LENGTH_SHORT)
    }

    fun showLongToast(@StringRes resId: Int) {
        showToast(resId, Toast.LENGTH_LONG)
    }

    /**
     * A toast for developers: shown only in debug builds.
     */
    fun showDebugToast(text: CharSequence) {
        if (BuildConfigUtil.isDebugConfigEnabled) {
            showToast(text, Toast.LENGTH_LONG)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ToastUtil = ToastUtil(context)
    }
}
