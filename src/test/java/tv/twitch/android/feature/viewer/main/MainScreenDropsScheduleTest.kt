package tv.twitch.android.feature.viewer.main

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.feature.drops.DropsPagerFragment
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementFragment
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementRouterImpl
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain

/** The drops pager and the schedule manager, opened over the main screen by their routers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class MainScreenDropsScheduleTest {

    @Test
    fun theDropsPagerAndTheScheduleManagerOpenFromTheirRouters() {
        val host = MainScreenHost.start()
        val categoryRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CategoryRouter::class.java)) { _, _, _ -> null } as CategoryRouter

        InventoryRouterImpl(FragmentRouter(), categoryRouter).showInventory(host)
        awaitOnMain { host.supportFragmentManager.fragments.any { it is DropsPagerFragment && it.view != null } }
        val drops = host.supportFragmentManager.fragments.filterIsInstance<DropsPagerFragment>().single()
        val pager = drops.requireView().findViewById<ViewPager>(tv.twitch.android.feature.drops.R.id.inventory_view_pager)
        assertTrue(pager.adapter!!.count > 0)

        ScheduleManagementRouterImpl(FragmentRouter()).goToScheduleManagement(host, null)
        awaitOnMain { host.supportFragmentManager.fragments.any { it is ScheduleManagementFragment && it.view != null } }
        val schedule = host.supportFragmentManager.fragments.filterIsInstance<ScheduleManagementFragment>().single()
        val list = schedule.requireView().findViewById<ViewGroup>(tv.twitch.android.feature.schedule.management.impl.R.id.schedule_fragment_container)
        assertEquals(1, list.childCount)
    }
}
