/*
 * A route whose text form copies HomeMenu's, for example "HomeMenu(route=x)".
 */
package app.event

data class HomeMenuRoute(val route : String) : Route() {
    override fun toString(): String = "HomeMenu(route=$route)"
}
