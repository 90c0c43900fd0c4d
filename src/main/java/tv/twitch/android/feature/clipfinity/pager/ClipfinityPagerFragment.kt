/*
 * Hosts the clip pager screen. Dagger injects the presenter, which is registered for lifecycle
 * events in onCreate. It is then attached to a freshly inflated view delegate in onCreateView and
 * asked to handle back presses. Once the activity exists, its window is switched to translucent,
 * edge-to-edge drawing.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ClipfinityPagerFragment : TwitchDaggerFragment(), BackPressListener {
	@Inject
	lateinit var presenter: ClipfinityPagerPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerForLifecycleEvents(presenter)
	}

	@SuppressLint("InlinedApi")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Content now lays out under the status and navigation bars, so the view delegate pads it
		// with inset guidelines.
		requireActivity().window.apply {
			addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val viewDelegate = ClipfinityPagerViewDelegate(inflater)
		presenter.attach(viewDelegate)
		return viewDelegate.contentView
	}

	override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
