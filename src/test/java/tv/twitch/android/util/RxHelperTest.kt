/*
 * Tests the Rx helpers: a cache that keeps only a successful value, and a subscribe call that
 * hands on values and absorbs errors.
 */
package tv.twitch.android.util

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RxHelperTest {

    @Test
    fun onSuccessCacheKeepsAValueButRetriesAfterAnError() {
        val runs = AtomicInteger()
        val cached = Single.fromCallable {
            // Only the first run fails, so the second one is the first that can be cached.
            if (runs.incrementAndGet() == 1) throw IOException("offline")
            "products-${runs.get()}"
        }.onSuccessCache()

        // The error is not cached: the second subscription runs the source again, and the third
        // reuses its value, which leaves the run count at 2.
        cached.test().assertError(IOException::class.java)
        cached.test().assertValue("products-2")
        cached.test().assertValue("products-2")
        assertEquals(2, runs.get())
    }

    @Test
    fun safeSubscribeGivesATrailingLambdaTheValuesAndLogsErrors() {
        val seen = mutableListOf<Int>()
        Observable.just(1, 2).safeSubscribe { seen.add(it) }
        // The error ends the stream without throwing into the test and adds nothing to the list.
        Observable.error<Int>(IOException("offline")).safeSubscribe { seen.add(it) }
        assertEquals(listOf(1, 2), seen)
    }
}
