/*
 * onCreate builds the view, hands it to the injected presenter and listens for the presenter's
 * events, while back presses walk the page's history before leaving the screen.
 */
package tv.twitch.android.core.activities.webview

import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.util.ToastUtil

/**
 * Shows one web page (url, title and whether to sign in come from the intent, see
 * WebViewActivityModule) and closes itself when the presenter asks.
 */
class WebViewActivity : TwitchDaggerActivity() {
    @Inject
    lateinit var presenter: WebViewActivityPresenter

    @Inject
    lateinit var toastUtil: ToastUtil

    private lateinit var viewDelegate: WebViewActivityViewDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDelegate = WebViewActivityViewDelegate(layoutInflater, toastUtil)
        setContentView(viewDelegate.contentView)
        setSupportActionBar(viewDelegate.toolbar)
        // The presenter is registered for the activity's lifecycle before it is attached to the
        // view.
        registerForLifecycleEvents(presenter)
        presenter.attach(viewDelegate)
        // The subscription is added to the presenter's disposables, so it ends with them rather
        // than outliving the presenter.
        presenter.eventObserver.subscribe { event ->
            when (event) {
                WebViewActivityPresenter.Event.Close -> finish()
            }
        }.also { presenter.addDisposable(it) }
    }

    override fun onBackPressed() {
        // Back first returns to the previous page; only when there is no history does the activity
        // handle it and close.
        if (viewDelegate.webView.canGoBack()) {
            viewDelegate.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
