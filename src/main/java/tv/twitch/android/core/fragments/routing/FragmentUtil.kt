package tv.twitch.android.core.fragments.routing

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import tv.twitch.android.app.core.ActivityUtil
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.core.fragments.FragmentRecreation
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.resources.R
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.util.Logger

class FragmentUtil {
    companion object {

        /**
         * The JvmField annotation exposes this as a static field to Java callers.
         * FULL_SCREEN_CONTAINER_ID is reached through the companion instead.
         */
        @JvmField
        val DEFAULT_FRAGMENT_CONTAINER_ID = R.id.fragment_container
        val FULL_SCREEN_CONTAINER_ID = R.id.fullscreen_layout

        private fun addNewFragmentToDefaultLayout(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            fabric: FabricUtil,
            animEnter: Int = 0,
            animExit: Int = 0,
            animPopEnter: Int = 0,
            animPopExit: Int = 0
        ) {
            // tag the crash with the incoming tag name
            fabric.tagFabricFragmentInfo(fragmentTag, false)

            val transaction =
                activity.supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
                    .replace(DEFAULT_FRAGMENT_CONTAINER_ID, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)

            commitIgnoringIllegalStateException(transaction)
        }

        /**
         * Add a new fragment to the primary container without adding a backstack entry.
         *
         * @param activity Activity which will host the fragment.
         * @param fragment The fragment to add.
         * @param fragmentTag Tag to assign to the fragment.
         * @return true if the fragment transaction commit was successful, false otherwise.
         */
        fun addDefaultFragmentWithoutBackStack(activity: FragmentActivity, fragment: Fragment, fragmentTag: String): Boolean {
            // There is no back stack entry, so back navigation will not undo this add.
            val transaction = activity.supportFragmentManager
                .beginTransaction()
                .add(DEFAULT_FRAGMENT_CONTAINER_ID, fragment, fragmentTag)

            return commitIgnoringIllegalStateException(transaction)
        }

        /**
         * Replace the current default fragment.
         *
         * @param activity Activity which will host the fragment.
         * @param fragment The fragment to add.
         * @param fragmentTag Tag to assign to the fragment.
         * @return true if the fragment transaction commit was successful, false otherwise.
         */
        fun replaceDefaultFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String
        ): Boolean {
            val transaction =
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(DEFAULT_FRAGMENT_CONTAINER_ID, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)

            val committed = commitIgnoringIllegalStateException(transaction)

            return committed
        }

        fun replaceFullScreenFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String
        ): Boolean {
            val transaction = activity.supportFragmentManager
                .beginTransaction()
                .replace(FULL_SCREEN_CONTAINER_ID, fragment, fragmentTag)
                .addToBackStack(fragmentTag)

            return commitIgnoringIllegalStateException(transaction)
        }

        fun replaceFullScreenFragmentWithoutBackStack(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String
        ): Boolean {
            val transaction = activity.supportFragmentManager
                .beginTransaction()
                .replace(FULL_SCREEN_CONTAINER_ID, fragment, fragmentTag)

            return commitIgnoringIllegalStateException(transaction)
        }

        /**
         * @see addOrReturnToFragment
         */
        fun addOrReturnToFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?
        ) = addOrReturnToFragment(
            activity, fragment, fragmentTag, arguments, FabricUtil.create()
        )

        /**
         * @see addOrReturnToFragment
         */
        fun addOrReturnToFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?,
            fabric: FabricUtil
        ) {
            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentByTag(fragmentTag)

            if (existing != null) {
                val currentLandingFragment = getCurrentLandingFragment(activity)
                // Tapping the fragment that is already shown scrolls it to the top instead of
                // touching the back stack. In that case and in the pop branch, fragment and
                // arguments are ignored.
                if (existing is ScrollableTab && existing === currentLandingFragment) {
                    existing.scrollToTop()
                } else {
                    // If fragmentTag is already the top back stack entry, this does nothing.
                    FragmentUtil.popBackStackToTag(fragmentTag, activity)
                }
            } else {
                fragment.arguments = arguments
                addNewFragmentToDefaultLayout(activity, fragment, fragmentTag, fabric)
            }
        }

        /**
         * @see addOrRecreateFragment
         */
        fun addOrRecreateFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?
        ) = addOrRecreateFragment(
            activity, fragment, fragmentTag, arguments, FabricUtil.create()
        )

        fun addOrRecreateFragmentWithTransition(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?,
            animEnter: Int,
            animExit: Int,
            animPopEnter: Int,
            animPopExit: Int
        ) = addOrRecreateFragment(
            activity, fragment, fragmentTag, arguments, FabricUtil.create(),
            animEnter, animExit, animPopEnter, animPopExit
        )

        /**
         * If the given fragment already exists with the same name in the back stack it will be re-added
         * to the back stack with the updated arguments. If no fragment exists with the given tag
         * a new fragment will be added to the back stack.
         */
        fun addOrRecreateFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?,
            fabric: FabricUtil,
            animEnter: Int = 0,
            animExit: Int = 0,
            animPopEnter: Int = 0,
            animPopExit: Int = 0
        ) {
            // For an invalid activity nothing happens, and the arguments are not applied to the
            // fragment.
            if (ActivityUtil.isActivityInvalid(activity)) {
                return
            }

            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentByTag(fragmentTag)

            try {
                if (existing != null) {
                    // The tag is marked as recreating before the pop is queued, so the pop and the
                    // re-add that follow both happen while it is marked.
                    FragmentRecreation.startRecreating(
                        fm,
                        fragmentTag
                    )
                    // Inclusive pop removes the entry named fragmentTag and every entry above it.
                    // This matches because addNewFragmentToDefaultLayout uses the tag as the back
                    // stack name. With a stack [A, B, C], recreating B leaves [A] before the new B
                    // is added.
                    popBackStackIgnoringIllegalStateException(
                        fm,
                        fragmentTag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                fragment.arguments = arguments
                addNewFragmentToDefaultLayout(
                    activity, fragment, fragmentTag, fabric,
                    animEnter, animExit,
                    animPopEnter, animPopExit
                )

                // popBackStack and commit are only queued, so this runs the pop and the replace
                // now, while the recreation flag is still set. Moving it after the finally block
                // would let both run after stopRecreating.
                fm.executePendingTransactions()
            } finally {
                // Runs on every path, including when nothing was existing and when a pop or commit
                // throws, so the recreation flag never stays set.
                FragmentRecreation.stopRecreating()
            }
        }

        /**
         * @see replaceOrRecreateFragment
         */
        fun replaceOrRecreateFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            previousFragmentTag: String,
            newFragmentTag: String,
            arguments: Bundle?
        ) = replaceOrRecreateFragment(
            activity,
            fragment,
            previousFragmentTag,
            newFragmentTag,
            arguments,
            FabricUtil.create()
        )

        /**
         * Remove the given tags if in the back stack and then add the new fragment to the back stack.
         * Allows replacing a fragment, and then replacing that fragment with another fragment.
         */
        fun replaceOrRecreateFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            previousFragmentTag: String,
            newFragmentTag: String,
            arguments: Bundle?,
            fabric: FabricUtil
        ) {
            if (ActivityUtil.isActivityInvalid(activity)) {
                return
            }

            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentByTag(previousFragmentTag)
            val recreatedFragment = fm.findFragmentByTag(newFragmentTag)

            try {
                if (existing != null) {
                    // The previous tag is popped first and is not marked as recreating. Only the
                    // new tag is treated as a recreation.
                    popBackStackIgnoringIllegalStateException(
                        fm,
                        previousFragmentTag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                if (recreatedFragment != null) {
                    FragmentRecreation.startRecreating(
                        fm,
                        newFragmentTag
                    )
                    popBackStackIgnoringIllegalStateException(
                        fm,
                        newFragmentTag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }

                fragment.arguments = arguments
                addNewFragmentToDefaultLayout(activity, fragment, newFragmentTag, fabric)

                fm.executePendingTransactions()
            } finally {
                FragmentRecreation.stopRecreating()
            }
        }

        fun addFragmentIfEmpty(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?
        ) = addFragmentIfEmpty(activity, fragment, fragmentTag, arguments, FabricUtil.create())

        fun addFragmentIfEmpty(
            activity: FragmentActivity,
            fragment: Fragment,
            fragmentTag: String,
            arguments: Bundle?,
            fabric: FabricUtil
        ) {
            val fm = activity.supportFragmentManager

            // The fragment is added only if the default container is empty. Otherwise fragment and
            // arguments are dropped.
            if (fm.findFragmentById(DEFAULT_FRAGMENT_CONTAINER_ID) == null) {
                fragment.arguments = arguments
                addNewFragmentToDefaultLayout(activity, fragment, fragmentTag, fabric)
            }
        }

        fun <D : DialogFragment> showDialogFragmentIfEmpty(
            activity: FragmentActivity,
            dialogFragment: D,
            fragmentTag: String,
            shower: IFragmentRouter.DialogFragmentShower<D>
        ): Fragment {
            val fm = activity.supportFragmentManager

            val existing: Fragment?
            existing = fm.findFragmentByTag(fragmentTag)

            if (existing == null) {
                val transaction = fm.beginTransaction()
                // Committing is left to shower. This method begins the transaction but never
                // commits it.
                shower.showDialogFragment(dialogFragment, transaction, fragmentTag)
                return dialogFragment
            }

            // When a fragment already has the tag, dialogFragment is not shown and the existing
            // fragment is returned instead. That fragment need not be a D.
            return existing
        }

        fun <D : DialogFragment> removeAndShowFragment(
            activity: FragmentActivity,
            dialogFragment: D,
            fragmentTag: String,
            shower: IFragmentRouter.DialogFragmentShower<D>
        ) {
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            val existing = fm.findFragmentByTag(fragmentTag)

            if (existing != null) {
                // The removal is only recorded in the transaction, so it takes effect together
                // with whatever shower adds to the same transaction.
                transaction.remove(existing)
            }

            shower.showDialogFragment(dialogFragment, transaction, fragmentTag)
        }

        /**
         * @return true if the fragment transaction commit was successful
         */
        fun removeFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            animEnter: Int,
            animExit: Int,
            animPopEnter: Int,
            animPopExit: Int
        ): Boolean {
            val transaction = activity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
                .remove(fragment)

            return commitIgnoringIllegalStateException(transaction)
        }

        /**
         * Returns true if the primary fragment container is empty.
         *
         * @param activity Activity for which to check the fragment container.
         * @return true if the fragment container is empty, false otherwise.
         */
        fun isFragmentContainerEmpty(activity: FragmentActivity): Boolean {
            val fm = activity.supportFragmentManager
            return null == fm.findFragmentById(DEFAULT_FRAGMENT_CONTAINER_ID)
        }

        /**
         * Pops the back stack to the fragment with the given tag. If no fragment is found with the tag
         * or the fragment is already at the top of the stack - nothing happens.
         *
         * @param tag The tag to pop to.
         * @param activity Activity whose fragment manager to use.
         */
        fun popBackStackToTag(tag: String, activity: FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                // A pop is attempted only when the top entry has a different name. Flag 0 keeps
                // the named entry, so [A, B, C] popped to A leaves [A].
                if (tag != fragmentManager.getBackStackEntryAt(
                        fragmentManager.backStackEntryCount - 1
                    ).name
                ) {
                    fragmentManager.popBackStackImmediateIgnoringIllegalStateException(tag, 0)
                }
            }
        }

        /**
         * Pop back to and including the fragment with name `tag`.
         *
         * @param tag The tag to pop to.
         * @param activity Activity whose fragment manager to use.
         */
        fun popBackStackToTagInclusive(tag: String, activity: FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.backStackEntryCount == 0) {
                return
            }

            // Inclusive pop removes the named entry too, so [A, B, C] popped to B leaves [A]. The
            // immediate pop finishes before this returns.
            fragmentManager.popBackStackImmediateIgnoringIllegalStateException(
                tag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        /**
         * Pop the back stack, ignoring any potential IllegalStateException's.
         */
        fun popBackStackIgnoringIllegalStateException(manager: FragmentManager) {
            // A null name with flag 0 pops only the top entry. The pop is queued and runs later.
            popBackStackIgnoringIllegalStateException(manager, null, 0)
        }

        private fun popBackStackIgnoringIllegalStateException(
            fragmentManager: FragmentManager,
            nameOfPopStackToTag: String?,
            flags: Int
        ) {
            try {
                fragmentManager.popBackStack(nameOfPopStackToTag, flags)
            } catch (ise: IllegalStateException) {
                Logger.e("caught illegal state exception: $ise")
                CrashReporter.logException(ise)
            }
        }

        private fun FragmentManager.popBackStackImmediateIgnoringIllegalStateException(nameOfPopStackToTag: String?, flags: Int) {
            try {
                this.popBackStackImmediate(nameOfPopStackToTag, flags)
            } catch (ise: IllegalStateException) {
                Logger.e("caught illegal state exception: $ise")
                CrashReporter.logException(ise)
            }
        }

        /**
         * commit throws IllegalStateException once the fragment manager has saved its state. The
         * transaction is then dropped and false is returned. True only means the commit was
         * queued, not that it has run.
         */
        private fun commitIgnoringIllegalStateException(fragmentTransaction: FragmentTransaction): Boolean {
            var committed = true
            try {
                fragmentTransaction.commit()
            } catch (ise: IllegalStateException) {
                Logger.e("caught illegal state exception: $ise")
                CrashReporter.logException(ise)
                committed = false
            }

            return committed
        }

        /**
         * Return the fragment that is currently visible in the primary container of the given activity.
         * Will return null if the primary container is empty.
         *
         * @param activity Activity for which to retrieve the fragment.
         * @return Fragment in primary container of the given activity, or `null` if the
         * primary container is empty.
         */
        fun getCurrentLandingFragment(activity: FragmentActivity): Fragment? {
            val fm = activity.supportFragmentManager
            return fm.findFragmentById(DEFAULT_FRAGMENT_CONTAINER_ID)
        }

        /**
         * Return the fragment that is currently visible in the fullscreen container of the given
         * activity. Will return null if the fullscreen container is empty.
         *
         * @param activity Activity for which to retrieve the fragment.
         * @return Fragment in fullscreen container of the given activity, or `null` if the
         * fullscreen container is empty.
         */
        fun getCurrentFullscreenFragment(activity: FragmentActivity): Fragment? {
            val fm = activity.supportFragmentManager
            // This is the same id as FULL_SCREEN_CONTAINER_ID.
            return fm.findFragmentById(R.id.fullscreen_layout)
        }

        /**
         * Return the last fragment added to the activity's fragment manager.
         */
        fun getLastVisibleFragment(activity: FragmentActivity): Fragment  {
            val fm = activity.supportFragmentManager
            // last() throws NoSuchElementException when the manager holds no fragments.
            return fm.fragments.last()
        }

        fun getTagOnTopBackStack(activity: FragmentActivity): String? {
            val fm = activity.supportFragmentManager

            return if (fm.backStackEntryCount > 0) {
                // The name can be null for an entry that was added without a name. A null result
                // therefore does not always mean the back stack is empty.
                fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
            } else null

        }
    }

}
