/*
 * An entry of a GameList: its id, title, icon and selection mark.
 */
package app.games

import android.graphics.Bitmap

data class ListItem(val id: String, val title: String, val icon: Bitmap?, val selected: Boolean)
