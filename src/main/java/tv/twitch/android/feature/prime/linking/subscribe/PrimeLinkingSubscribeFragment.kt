/*
 * Hosts the linked step of prime linking. The injected presenter is registered for lifecycle
 * events in onCreate, and each newly built view delegate is attached to it in onCreateView. Back
 * presses go to the presenter, which leaves linking.
 */
package tv.twitch.android.feature.prime.linking.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/** The linked screen of prime linking, where the Prime subscription can be used. */
class PrimeLinkingSubscribeFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: PrimeLinkingSubscribePresenter

    @Inject lateinit var annotationSpanHelper: AnnotationSpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so the presenter already follows the fragment
        // lifecycle when onCreateView attaches a view.
        registerForLifecycleEvents(presenter)
    }

    /**
     * A new delegate is built on each view creation and attached to the presenter before its
     * content view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        PrimeLinkingSubscribeViewDelegate(inflater, annotationSpanHelper).apply(presenter::attach).contentView

    /**
     * The presenter always returns true here, so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
