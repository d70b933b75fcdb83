/*
 * Wraps a game identifier in an immutable holder object.
 */
package app.session

class GameIdHolder(val gameId: String)
