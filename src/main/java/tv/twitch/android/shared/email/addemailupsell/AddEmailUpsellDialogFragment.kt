/*
 * Hosts the add-email upsell dialog. The injected presenter is registered for lifecycle events in
 * onCreate and attached in onCreateView to a new EmailModificationViewDelegate, whose content
 * becomes the fragment's view. When the dialog is shown, it is resized to fill its parent.
 */
package tv.twitch.android.shared.email.addemailupsell

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.shared.email.emailmodification.EmailModificationViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

/**
 * The fragment listens for its own dialog being shown and also implements DialogDismissDelegate.
 */
class AddEmailUpsellDialogFragment : TwitchDaggerDialogFragment(),
    DialogInterface.OnShowListener,
    DialogDismissDelegate {
    @Inject lateinit var presenter: AddEmailUpsellDialogPresenter
    @Inject lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, before any view exists, so the presenter receives
        // lifecycle events from the start.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view delegate is built for each view creation; the container is passed in for
        // inflation.
        val delegate = EmailModificationViewDelegate(inflater.context, twitchUrlSpanHelper, container)
        presenter.attach(delegate)
        return delegate.contentView
    }

    /**
     * The show listener is set on the dialog the parent class builds, so onShow runs once the
     * dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(this) }

    override fun onShow(dialogInterface: DialogInterface?) {
        // The resize is skipped when the fragment no longer has an activity at show time.
        if (activity != null) {
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }
}
