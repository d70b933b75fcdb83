/*
 * Nav options that leave the builder unchanged, since route is always null.
 */
package app.screen

import androidx.navigation.NavOptionsBuilder

class PopUpToNoneOptions: (NavOptionsBuilder) -> Unit {
    private val route: String? = null

    override fun invoke(builder: NavOptionsBuilder) {
        route?.let { builder.popUpTo(it) }
    }
}
