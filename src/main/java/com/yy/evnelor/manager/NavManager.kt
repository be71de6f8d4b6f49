package com.yy.evnelor.manager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.nav.fragment.FragmentDestinations
import kotlin.reflect.KClass

/**
 * Moves between the app's pages, the fragments of MainActivity's navigation graph. A page's
 * destination id is the hash code of its fragment class (`Fragment::class.hashCode()`, equal to
 * `Fragment::class.java.hashCode()`); the destination is added to the graph the first time the
 * page is pushed.
 */
class NavManager private constructor() {

    private var navHost: NavHostFragment? = null

    /**
     * State flags of the pages, keyed by page id; a page's flag is dropped when it is popped.
     */
    private val pageStates = HashMap<Int, Boolean>()

    private val navController: NavController?
        get() = navHost?.navController

    /**
     * Binds the manager to the activity's navigation host. MainActivity calls it once its content
     * view is set.
     */
    fun bind(host: NavHostFragment) {
        navHost = host
        pageStates.clear()
    }

    fun pushFragment(fragmentClass: KClass<out Fragment>, bundle: Bundle? = null, navOptions: NavOptions? = null) {
        val controller = navController ?: return
        val id = fragmentClass.hashCode()
        val graph = controller.graph
        if (graph.findNode(id) == null) {
            graph.addDestination(FragmentDestinations.createFragmentDestination(controller, id, fragmentClass))
        }
        controller.navigate(id, bundle, navOptions)
    }

    /**
     * Shows a destination of the graph: goes back to it when it is on the back stack, otherwise
     * pushes it.
     */
    fun navigate(destinationId: Int) {
        val controller = navController ?: return
        if (!controller.popBackStack(destinationId, false)) {
            controller.navigate(destinationId)
        }
    }

    /**
     * Pops the back stack down to the page [pageId]: with [inclusive] that page goes too, otherwise
     * it becomes the current page. Returns false when the page is not on the back stack.
     */
    fun popFragment(pageId: Int, inclusive: Boolean = true): Boolean {
        val controller = navController ?: return false
        val popped = controller.popBackStack(pageId, inclusive)
        if (popped) {
            dropStatesOfPoppedPages(controller)
        }
        return popped
    }

    /**
     * Pops every page above the graph's start page.
     */
    fun clearBackStack() {
        val controller = navController ?: return
        controller.popBackStack(controller.graph.startDestination, false)
        dropStatesOfPoppedPages(controller)
    }

    /**
     * The fragment of the page on top, null before the first page is shown.
     */
    fun getCurrentFragment(): Fragment? {
        val manager = navHost?.takeIf { it.isAdded }?.childFragmentManager ?: return null
        return manager.primaryNavigationFragment ?: manager.fragments.lastOrNull()
    }

    fun updatePageState(pageId: Int, state: Boolean) {
        pageStates[pageId] = state
    }

    private fun dropStatesOfPoppedPages(controller: NavController) {
        pageStates.keys.retainAll { id ->
            try {
                controller.getBackStackEntry(id)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }

    companion object {
        val instance: NavManager by lazy { NavManager() }
    }
}
