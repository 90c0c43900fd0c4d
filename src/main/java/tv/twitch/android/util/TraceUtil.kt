package tv.twitch.android.util

import android.os.Build
import android.os.Trace

/**
 * Marks sections in the system trace (seen in systrace / Perfetto).
 */
object TraceUtil {

    enum class TraceTag(val sectionName: String) {
        APPLICATION_ON_CREATE("Application onCreate"),
        APP_INIT("App init"),
        APP_LAUNCH("App launch"),
        FOLLOWING_PAGE_LOAD("Following page load")
    }

    @JvmStatic
    fun beginSection(tag: TraceTag) {
        Trace.beginSection(tag.sectionName)
    }

    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }

    /**
     * Starts a section that may end on another thread; [cookie] pairs it with its end.
     */
    @JvmStatic
    fun beginAsyncSection(tag: TraceTag, cookie: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.beginAsyncSection(tag.sectionName, cookie)
        }
    }

    @JvmStatic
    fun endAsyncSection(tag: TraceTag, cookie: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.endAsyncSection(tag.sectionName, cookie)
        }
    }
}
