/*
 * Provides a GameList with nothing to show: a blank header, no items, no footer, a fixed error tag
 * and a route flow that emits nothing.
 */
package app.factories

import androidx.lifecycle.ViewModel
import app.event.Route
import app.event.UiEvent
import app.games.GameList
import app.games.ListItem
import app.viewmodel.LocalisationController
import com.talrira.home.backend.model.localisation.CommonLocalisationData
import com.talrira.home.backend.model.localisation.GameLocalisationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class EmptyViewModel : ViewModel(), GameList {
    override val header: String
        get() = ""
    override val items: List<ListItem>
        get() = listOf()

    /**
     * Events are dropped.
     */
    override fun submit(event: UiEvent) = Unit
    override val isEmpty: Boolean
        get() = false

    /**
     * emptyFlow completes at once, so collectors finish without receiving any Route.
     */
    override fun observe(): Flow<Route> = emptyFlow()
    /**
     * Builds a new LocalisationData on every read rather than holding one.
     */
    override val navState: LocalisationController.LocalisationData
        get() = LocalisationController.LocalisationData(
            CommonLocalisationData(0),
            GameLocalisationData(emptyList())
        )
    override val tag: String
        get() = "Something went wrong"
    override val footer: String?
        get() = null
}
