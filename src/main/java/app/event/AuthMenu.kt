/*
 * Names an authentication menu destination by its route string, as a Route.
 */
package app.event

data class AuthMenu(val route: String) : Route()
