/*
 * The data a titled, possibly empty list of items shows.
 */
package app.games

import app.base.FlowSource
import app.base.Navigable

interface GameList : FlowSource, Navigable {
    val footer: String?
    val isEmpty: Boolean
    val header: String
    val tag: String
    val items: List<ListItem>
}
