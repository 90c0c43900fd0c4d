/*
 * Hosts the tag search screen as a dialog that injects a TagSearchPresenter and hands it a freshly
 * built TagSearchViewDelegate. The dialog's style, open animation and window size depend on
 * whether the device is a phone or a tablet and on the "tagScope" argument. When the dialog is
 * shown, onShow sizes the window and then starts the presenter's search. When the presenter
 * reports a result, the fragment forwards any chosen tags to onTagsSelectedListener and then
 * dismisses itself.
 */
package tv.twitch.android.shared.tags.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.tags.Tag

class TagSearchFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener {
    @Inject lateinit var presenter: TagSearchPresenter
    @Inject lateinit var experience: Experience

    /**
     * Receives the chosen tags only when the presenter reports a non-null list, so a cancelled
     * search never calls it.
     */
    var onTagsSelectedListener: ((List<Tag>?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the presenter's onActive and onInactive callbacks to this fragment's lifecycle.
        registerForLifecycleEvents(presenter)
        // Phones get a frameless full-screen dialog, while other devices keep a frame but drop the
        // title bar.
        val layoutId = if (experience.isPhone) {
            STYLE_NO_FRAME
        } else {
            STYLE_NO_TITLE
        }
        setStyle(layoutId, R.style.Theme_Twitch)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        val tagScope = arguments?.getSerializable("tagScope") as? TagScope
        // The slide animation applies only when the scope is missing, DASHBOARD or MUSIC_TAGS;
        // other scopes keep the default window animation.
        if (tagScope == null || tagScope == TagScope.DASHBOARD || tagScope == TagScope.MUSIC_TAGS) {
            dialog.window?.attributes?.windowAnimations = if (experience.isPhone){
                R.style.SlideLeftDialog
            } else {
                R.style.OverShootAnticipateSlideUpDialog
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tagScope = arguments?.getSerializable("tagScope") as? TagScope
        val viewDelegate = TagSearchViewDelegate(inflater.context, container)
        // The presenter is attached only when a scope argument exists. Without one, the presenter
        // keeps no view delegate, so its onShow does nothing.
        tagScope?.let { presenter.attachViewDelegate(viewDelegate, it) {
            // A null list means the screen closed without a confirmed choice. The listener is
            // skipped, but the dialog is still dismissed.
            it?.let {
                onTagsSelectedListener?.invoke(it)
            }
            dismiss()
        } }
        return viewDelegate.contentView
    }

    private fun sizeForTablet() {
        resources.run {
            val width = getDimensionPixelSize(R.dimen.chatroom_modal_width)
            val height = getDimensionPixelSize(R.dimen.chatroom_modal_height)
            val inset = getDimensionPixelSize(R.dimen.default_margin)

            this@TagSearchFragment.resizeDialog(width, height, inset)
        }
    }

    override fun onShow(di: DialogInterface?) {
        if (di != null) {
            // Tablets get a fixed modal size from dimension resources, and every other device
            // fills the screen.
            if (experience.isTablet) {
                sizeForTablet()
            } else {
                dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }

        // Runs even when di is null. It starts the debounced search and the first load of default
        // tags.
        presenter.onShow()
    }
}
