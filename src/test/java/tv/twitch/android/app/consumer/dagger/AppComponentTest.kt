package tv.twitch.android.app.consumer.dagger

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.activities.R
import tv.twitch.android.core.activities.webview.WebViewActivity
import tv.twitch.android.util.IntentExtras

/**
 * An application that holds the graph the way the app's own application does: the Context is set
 * first, then the graph is built and serves the dispatching injector.
 */
class GraphTestApplication : Application(), HasAndroidInjector {
    private lateinit var injector: AndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        ApplicationContext.instance.context = this
        injector = AppComponent.Initializer.build().androidInjector()
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class AppComponentTest {

    @Test
    fun theGraphInjectsTheWebViewActivityWhichShowsThePageOfItsIntent() {
        val application = ApplicationContext.instance.context
        val intent = Intent(application, WebViewActivity::class.java)
            .putExtra(IntentExtras.StringUrl, "https://example.com/help")
            .putExtra(IntentExtras.StringTitle, "Help")

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The injected presenter got the intent's parameters through the activity's subcomponent
        // and rendered them into the injected view.
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.com/help", shadowOf(webView).lastLoadedUrl)
    }
}
