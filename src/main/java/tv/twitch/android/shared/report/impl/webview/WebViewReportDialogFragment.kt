/*
 * Hosts the web-view report flow in a full-screen dialog and closes it whenever the presenter
 * emits a Dismiss or Error event. The presenter receives the lifecycle callbacks and a new view
 * delegate each time the view is created. Back presses on the dialog go to the presenter, which
 * logs the exit and pushes Dismiss, and that event comes back here as dismiss().
 */
package tv.twitch.android.shared.report.impl.webview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

class WebViewReportDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

	@Inject
	lateinit var presenter: WebViewReportPresenter

	@Inject
	lateinit var toastUtil: ToastUtil

	private val disposables = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerForLifecycleEvents(presenter)
		disposables += presenter.eventObserver
			.filter { event ->
				event is WebViewReportPresenter.Event.Dismiss || event is WebViewReportPresenter.Event.Error
			}
			.safeSubscribe {
				dismiss()
			}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val viewDelegate = WebViewReportViewDelegate(inflater.context, container, toastUtil)
		presenter.attach(viewDelegate)
		return viewDelegate.contentView
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return object : Dialog(requireContext(), theme) {
			override fun onBackPressed() {
				// Back presses do not close the dialog directly; the presenter's Dismiss event
				// does, through the subscription made in onCreate.
				presenter.onBackPressed()
			}
		}.apply {
			setOnShowListener(onShowListener)
			window?.attributes?.windowAnimations = R.style.SlideUpDialog
		}
	}

	override fun dismiss() {
		super.dismiss()
		// Clearing after the dismiss disposes the event subscription, so later Dismiss or Error
		// events no longer reach this fragment.
		disposables.clear()
	}

	override fun onPause() {
		super.onPause()
		// Leaving the screen always closes the report dialog, which also drops the event
		// subscription.
		dismiss()
	}

	private val onShowListener = DialogInterface.OnShowListener {
		if (activity != null) {
			resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
		}
	}

	companion object
}
