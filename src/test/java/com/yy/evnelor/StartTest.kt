/*
 * Starts the app as a guest with no intent. It builds LauncherActivity and checks that it hands
 * over to MainActivity and finishes. It then builds MainActivity from the intent the launcher
 * started. Finally it checks that the navigation graph starts at MainFragment while the current
 * fragment is HomeFragment.
 */
package com.yy.evnelor

import androidx.navigation.fragment.NavHostFragment
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.manager.NavManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun startGoesThroughMainFragmentToHomeForAGuest() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The intent the launcher started is passed on to MainActivity, so MainActivity starts as
        // it would from the launcher.
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Lets the queued navigation to home run before the back stack is read.
        app.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // MainFragment is the graph's start page; with no signed-in user and guest mode on, it opens home above itself.
        assertEquals(R.id.mainFragment, host.navController.graph.startDestination)
        // getBackStackEntry throws if MainFragment is not on the back stack, so this line checks
        // that it stays below home.
        host.navController.getBackStackEntry(R.id.mainFragment)
        assertTrue(NavManager.instance.getCurrentFragment() is HomeFragment)
    }
}
