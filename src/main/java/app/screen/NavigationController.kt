/*
 * Forwards layout events to a NavHostController and tracks the last route in currentRoute, so
 * selecting or dismissing to the current route does nothing.
 */
package app.screen

import android.util.Log
import androidx.navigation.NavHostController

class NavigationController(
    private val navController: NavHostController
) : LayoutListener {
    /**
     * This is empty when no destination exists yet, so the first non-empty route always navigates.
     */
    private var currentRoute: String = navController.currentDestination?.route ?: ""

    override fun onSelect(route: String) {
        if (currentRoute != route) {
            synchronized(currentRoute) {
                currentRoute = route
            }
            navController.navigate(route) {}
        }
    }

    override fun onDismiss(route: String) {
        if (currentRoute != route) {
            synchronized(currentRoute) {
                currentRoute = route
            }
            // Entries back to and including an existing one for route are removed before it is
            // pushed again.
            navController.navigate(route) { popUpTo(route, InclusivePopUpToOptions) }
        }
        Log.d("SS", navController.currentBackStack.value.toString())
    }

    /**
     * This pops one entry only when there is an earlier one, then resyncs currentRoute from the
     * new top entry.
     */
    override fun onReset() {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            navController.currentBackStackEntry?.destination?.route?.let {
                synchronized(currentRoute) {
                    currentRoute = it
                }
            }
        }
    }
}
