/*
 * A screen route that points to "home_screen" unless another route is passed in.
 */
package app.event

data class Screen(val route : String ="home_screen") : Route()
