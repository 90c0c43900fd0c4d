package tv.twitch.android.util

import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test

class RxHelperTest {

    @Test
    fun onSuccessCacheKeepsAValueButRetriesAfterAnError() {
        val runs = AtomicInteger()
        val cached = Single.fromCallable {
            if (runs.incrementAndGet() == 1) throw IOException("offline")
            "products-${runs.get()}"
        }.onSuccessCache()

        cached.test().assertError(IOException::class.java)
        cached.test().assertValue("products-2")
        cached.test().assertValue("products-2")
        assertEquals(2, runs.get())
    }
}
