package tv.twitch.android.app.core

import android.os.Build
import javax.inject.Inject

/**
 * The device's Android version, behind a class so that it can be replaced in tests.
 */
class AndroidVersion @Inject constructor() {
    fun atLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
