/*
 * Builds a fragment navigation destination for a given id and fragment class, using the
 * FragmentNavigator that the controller's navigator provider holds.
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import kotlin.reflect.KClass

object FragmentDestinations {

  @JvmStatic
  fun createFragmentDestination(
    navController: NavController,
    destinationId: Int,
    fragmentClass: KClass<out Fragment>
  ): FragmentNavigator.Destination {
    // Only creates the destination object; nothing here adds it to the controller's graph.
    val navigator = navController.navigatorProvider
      .getNavigator<FragmentNavigator>(FragmentNavigator::class.java)
    val builder = FragmentNavigatorDestinationBuilder(
      navigator, destinationId, fragmentClass)
    return builder.build()
  }
}
