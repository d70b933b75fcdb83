/*
 * Supplies localised texts for the bar over the menus through the ResourceLink getters: close as
 * label and icon, the home title as display name and the back text as sort key. Close asks for the
 * CLOSE screen, a constant other models reuse, and back returns to no home menu.
 */
package app.state

import app.base.BaseViewModel
import app.event.NullHomeMenu
import app.event.Screen
import app.event.ScreenEvent
import app.event.UiEvent
import app.games.ResourceLink
import app.games.ResourceType
import app.viewmodel.LocalisationController

/**
 * The bar over every menu: its title, back, and close.
 */
class LocalisationListViewModel(
    localisationController: LocalisationController
) : BaseViewModel(localisationController), ResourceLink {
    override fun getType() = ResourceType.UNKNOWN
    override fun getLabel() = navState.text("close")
    override fun getIconName() = "close"
    override fun getDisplayName() = navState.text("home_title")
    override fun getSortKey() = navState.text("back")

    override fun submit(event: UiEvent) {
        when (event) {
            is ScreenEvent.ClosePressed -> sendEvent(Screen(CLOSE))
            ScreenEvent.OnBackPressed -> sendEvent(NullHomeMenu())
            else -> {}
        }
    }

    companion object {
        const val CLOSE = "close"
    }
}
