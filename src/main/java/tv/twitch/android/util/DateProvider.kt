package tv.twitch.android.util

import java.util.Date
import javax.inject.Inject

/**
 * The current date, each time it is read.
 */
class DateProvider @Inject constructor() {
    val date: Date
        get() = Date()
}
