package tv.twitch.android.routing.routers

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Adds, replaces, removes and finds the fragments of an activity: the default (landing)
 * container, the full screen container and dialogs.
 */
interface IFragmentRouter {
    /**
     * Shows a dialog fragment in a transaction that is already begun, under the given tag.
     */
    interface DialogFragmentShower<D : DialogFragment> {
        fun showDialogFragment(dialogFragment: D, transaction: FragmentTransaction, fragmentTag: String)
    }

    /**
     * Adds [fragment] to the default container without a back stack entry.
     *
     * @return true if the transaction was committed.
     */
    fun addDefaultFragmentWithoutBackStack(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean

    /**
     * Adds [fragment] with [args] only when the default container is empty.
     */
    fun addFragmentIfEmpty(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?)

    /**
     * Adds [fragment] to the back stack, first popping an existing fragment with the same tag so it
     * is recreated with the new [args]. A null [tag] adds the fragment without a tag.
     */
    fun addOrRecreateFragment(activity: FragmentActivity, fragment: Fragment, tag: String?, args: Bundle?)

    /**
     * Returns to the fragment with [tag] when it is in the back stack, and otherwise adds
     * [fragment] with [args].
     */
    fun addOrReturnToFragment(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?)

    /**
     * Pops [backStackTag] when present, recreates [recreateFromTag] when present, then adds
     * [newFragment] under [recreateFromTag].
     */
    fun replaceOrRecreateFragment(
        activity: FragmentActivity,
        newFragment: Fragment,
        backStackTag: String,
        recreateFromTag: String,
        bundle: Bundle?
    )

    /**
     * @return true if the transaction was committed.
     */
    fun replaceDefaultFragment(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean

    /**
     * Replaces the full screen container with [fragment], with a back stack entry.
     *
     * @return true if the transaction was committed.
     */
    fun replaceFullScreenFragment(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean

    /**
     * Sets [args] on [fragment], then replaces the full screen container with it.
     *
     * @return true if the transaction was committed.
     */
    fun replaceFullScreenFragment(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?): Boolean

    /**
     * Sets [args] on [fragment], then replaces the full screen container with it without a back
     * stack entry.
     *
     * @return true if the transaction was committed.
     */
    fun replaceFullScreenFragmentWithoutBackStack(
        activity: FragmentActivity,
        fragment: Fragment,
        args: Bundle?,
        tag: String
    ): Boolean

    /**
     * Removes [fragment], playing [exitAnimationId] (0 for none).
     *
     * @return true if the transaction was committed.
     */
    fun removeFragment(activity: FragmentActivity, fragment: Fragment, @AnimRes exitAnimationId: Int = 0): Boolean

    /**
     * Shows [fragment] as a dialog unless a fragment with [tag] is already there.
     *
     * @return the fragment shown, or the one already there.
     */
    fun <D : DialogFragment> showDialogFragmentIfEmpty(activity: FragmentActivity, fragment: D, tag: String): Fragment

    fun <D : DialogFragment> showDialogFragmentIfEmpty(
        activity: FragmentActivity,
        fragment: D,
        tag: String,
        shower: DialogFragmentShower<D>
    ): Fragment

    /**
     * Removes any fragment with [tag] and shows [fragment] as a dialog in its place.
     */
    fun <D : DialogFragment> removeAndShowFragment(activity: FragmentActivity, fragment: D, tag: String)

    fun isFragmentContainerEmpty(activity: FragmentActivity): Boolean

    fun getCurrentLandingFragment(activity: FragmentActivity): Fragment?

    fun getCurrentFullscreenFragment(activity: FragmentActivity): Fragment?

    fun getTagOnTopBackStack(activity: FragmentActivity): String?

    /**
     * Pops the back stack to the entry named [tag], keeping it.
     */
    fun popBackStackToTag(activity: FragmentActivity, tag: String)

    /**
     * Pops the back stack to and including the entry named [tag].
     */
    fun popBackStackToTagInclusive(activity: FragmentActivity, tag: String)

    fun popBackStackIgnoringIllegalStateException(fragmentManager: FragmentManager)
}
