/*
 * A home menu destination as a Route, where equality compares only its route.
 */
package app.event

data class HomeMenu(val route : String) : Route()
