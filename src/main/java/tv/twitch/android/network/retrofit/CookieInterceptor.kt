package tv.twitch.android.network.retrofit

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import tv.twitch.android.network.SpareKeyCookieStore

/**
 * Keeps the spare_key cookie from responses and attaches it to subsequent requests.
 */
@Singleton
class CookieInterceptor @Inject constructor(private val spareKeyCookieStore: SpareKeyCookieStore) :
        CookieJar {
    /**
     * Only the first spare_key cookie in a response is kept; a response without one leaves the
     * stored cookie unchanged.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Store the spare_key cookie if the response carries one.
        val spareKeyCookie = cookies.firstOrNull { cookie -> cookie.name == "spare_key" }
        if (spareKeyCookie != null) {
            spareKeyCookieStore.setSpareKeyCookie(spareKeyCookie)
        }
    }

    /**
     * A new list is returned on every call, and it is empty when no cookie has been stored yet.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        // Attach the stored spare_key cookie, if any, to every request.
        val cookies = mutableListOf<Cookie>()
        spareKeyCookieStore.getSpareKeyCookie()?.let { cookies.add(it) }
        return cookies
    }
}
