/*
 * Implements the app's fragment routing by passing each request to FragmentUtil along with the
 * activity, or with the fragment manager where one is given. Only the untagged case of
 * addOrRecreateFragment builds its own transaction, which goes through commit; that turns a commit
 * after the state save into a false result instead of an exception. Several overloads set args as
 * the fragment's arguments before delegating, because the FragmentUtil call they reach takes no
 * bundle. Dialogs are shown through ShowInTransaction unless the caller passes its own shower.
 */
package tv.twitch.android.shared.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import tv.twitch.android.core.fragments.routing.FragmentUtil
import tv.twitch.android.routing.routers.IFragmentRouter

/**
 * The app's fragment router: each call runs the matching transaction of [FragmentUtil] on the
 * given activity's fragment manager.
 */
class FragmentRouter @Inject constructor() : IFragmentRouter {

    override fun addDefaultFragmentWithoutBackStack(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean =
        FragmentUtil.addDefaultFragmentWithoutBackStack(activity, fragment, tag)

    /**
     * Unlike the overloads below, this one hands args to FragmentUtil rather than setting them on
     * the fragment itself.
     */
    override fun addFragmentIfEmpty(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?) {
        FragmentUtil.addFragmentIfEmpty(activity, fragment, tag, args)
    }

    override fun addOrRecreateFragment(activity: FragmentActivity, fragment: Fragment, tag: String?, args: Bundle?) {
        if (tag != null) {
            FragmentUtil.addOrRecreateFragment(activity, fragment, tag, args)
            return
        }
        // Without a tag there is nothing to recreate: the fragment is added as a new back stack entry.
        fragment.arguments = args
        // The back stack entry is added with a null name, so Back pops it, but a pop by name
        // cannot target it.
        val transaction = activity.supportFragmentManager
            .beginTransaction()
            .replace(FragmentUtil.DEFAULT_FRAGMENT_CONTAINER_ID, fragment)
            .addToBackStack(null)
        // This method returns nothing, so whether the commit went through is not passed back to
        // the caller.
        commit(transaction)
    }

    override fun addOrReturnToFragment(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?) {
        FragmentUtil.addOrReturnToFragment(activity, fragment, tag, args)
    }

    override fun replaceOrRecreateFragment(
        activity: FragmentActivity,
        newFragment: Fragment,
        backStackTag: String,
        recreateFromTag: String,
        bundle: Bundle?
    ) {
        FragmentUtil.replaceOrRecreateFragment(activity, newFragment, backStackTag, recreateFromTag, bundle)
    }

    override fun replaceDefaultFragment(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean =
        FragmentUtil.replaceDefaultFragment(activity, fragment, tag)

    override fun replaceFullScreenFragment(activity: FragmentActivity, fragment: Fragment, tag: String): Boolean =
        FragmentUtil.replaceFullScreenFragment(activity, fragment, tag)

    /**
     * Null args replace any arguments the fragment already had, since the assignment always runs.
     */
    override fun replaceFullScreenFragment(activity: FragmentActivity, fragment: Fragment, tag: String, args: Bundle?): Boolean {
        fragment.arguments = args
        return FragmentUtil.replaceFullScreenFragment(activity, fragment, tag)
    }

    /**
     * Here args comes before tag, the reverse of the four-argument replaceFullScreenFragment
     * overload above.
     */
    override fun replaceFullScreenFragmentWithoutBackStack(
        activity: FragmentActivity,
        fragment: Fragment,
        args: Bundle?,
        tag: String
    ): Boolean {
        fragment.arguments = args
        return FragmentUtil.replaceFullScreenFragmentWithoutBackStack(activity, fragment, tag)
    }

    /**
     * exitAnimationId is passed as the second of FragmentUtil's four Int arguments, and the other
     * three are 0.
     */
    override fun removeFragment(activity: FragmentActivity, fragment: Fragment, exitAnimationId: Int): Boolean =
        FragmentUtil.removeFragment(activity, fragment, 0, exitAnimationId, 0, 0)

    /**
     * Without a caller-supplied shower, the dialog is shown with ShowInTransaction.
     */
    override fun <D : DialogFragment> showDialogFragmentIfEmpty(activity: FragmentActivity, fragment: D, tag: String): Fragment =
        FragmentUtil.showDialogFragmentIfEmpty(activity, fragment, tag, ShowInTransaction())

    override fun <D : DialogFragment> showDialogFragmentIfEmpty(
        activity: FragmentActivity,
        fragment: D,
        tag: String,
        shower: IFragmentRouter.DialogFragmentShower<D>
    ): Fragment = FragmentUtil.showDialogFragmentIfEmpty(activity, fragment, tag, shower)

    override fun <D : DialogFragment> removeAndShowFragment(activity: FragmentActivity, fragment: D, tag: String) {
        FragmentUtil.removeAndShowFragment(activity, fragment, tag, ShowInTransaction())
    }

    override fun isFragmentContainerEmpty(activity: FragmentActivity): Boolean =
        FragmentUtil.isFragmentContainerEmpty(activity)

    override fun getCurrentLandingFragment(activity: FragmentActivity): Fragment? =
        FragmentUtil.getCurrentLandingFragment(activity)

    override fun getCurrentFullscreenFragment(activity: FragmentActivity): Fragment? =
        FragmentUtil.getCurrentFullscreenFragment(activity)

    override fun getTagOnTopBackStack(activity: FragmentActivity): String? =
        FragmentUtil.getTagOnTopBackStack(activity)

    /**
     * FragmentUtil takes the tag first and the activity second, the reverse of this interface.
     */
    override fun popBackStackToTag(activity: FragmentActivity, tag: String) {
        FragmentUtil.popBackStackToTag(tag, activity)
    }

    override fun popBackStackToTagInclusive(activity: FragmentActivity, tag: String) {
        FragmentUtil.popBackStackToTagInclusive(tag, activity)
    }

    /**
     * This call works on a fragment manager rather than an activity, so it also serves child
     * fragment managers.
     */
    override fun popBackStackIgnoringIllegalStateException(fragmentManager: FragmentManager) {
        FragmentUtil.popBackStackIgnoringIllegalStateException(fragmentManager)
    }

    /**
     * A true result only means the transaction was scheduled: commit is asynchronous, so the
     * fragment is not yet attached when this returns.
     */
    private fun commit(transaction: FragmentTransaction): Boolean =
        try {
            transaction.commit()
            true
        } catch (e: IllegalStateException) {
            // The activity has saved its state; the transaction is dropped.
            false
        }

    /**
     * Shows the dialog in the begun transaction, which DialogFragment.show commits.
     */
    private class ShowInTransaction<D : DialogFragment> : IFragmentRouter.DialogFragmentShower<D> {
        /**
         * The back stack id that show returns is discarded. Because show uses a plain commit,
         * calling this after the activity saved its state throws IllegalStateException.
         */
        override fun showDialogFragment(dialogFragment: D, transaction: FragmentTransaction, fragmentTag: String) {
            dialogFragment.show(transaction, fragmentTag)
        }
    }
}
