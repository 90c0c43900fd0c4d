/*
 * Lets injected code ask whether UI tests run, passing its injected context through to UiTestUtil.
 */
package tv.twitch.android.util

import android.content.Context
import javax.inject.Inject

/**
 * Injectable front for [UiTestUtil].
 */
class UiTestUtilHelper @Inject constructor(private val context: Context) {
    fun isRunningUiTests(): Boolean = UiTestUtil.isRunningUiTests(context)
}
