/*
 * Events the home sends to the game. Data objects are bare signals, and data classes carry the
 * value that changed. Collectors such as UiOpenedCollector turn each flow emission into one of
 * these and pass it to FSHomeEventDispatcher.dispatch. Because the type is sealed, a listener's
 * when over it can be exhaustive.
 */
package com.talrira.home

import com.talrira.home.backend.model.Account
import com.talrira.home.backend.model.ConnectedGame
import com.talrira.home.backend.model.GameData
import com.talrira.home.backend.model.Profile

/**
 * What the home tells the game through [FSHomeEventDispatcher].
 */
sealed class FSHomeEvent {
    data object Initialised : FSHomeEvent()
    data object FailedToInitialise : FSHomeEvent()
    data object UIAvailable : FSHomeEvent()
    data object UIOpened : FSHomeEvent()
    data object UIClosed : FSHomeEvent()
    data object TokenInvalid : FSHomeEvent()
    data object ProfileNotFoundRemotely : FSHomeEvent()
    data class ActiveAccountChanged(val account: Account) : FSHomeEvent()
    /**
     * Unlike ActiveAccountChanged, the log-in and log-out events take a nullable account, so
     * listeners must handle null.
     */
    data class AccountLoggedIn(val account: Account?) : FSHomeEvent()
    data class AccountLoggedOut(val account: Account?) : FSHomeEvent()
    data class ActiveAccountNewsletterChanged(val newsletterAllowed: Boolean) : FSHomeEvent()
    data class ActiveProfileChanged(val profile: Profile?) : FSHomeEvent()
    data class ActiveProfileRefreshed(val profile: Profile) : FSHomeEvent()
    data class ActiveProfileNameChanged(val name: String?) : FSHomeEvent()
    data class ActiveProfileAvatarChanged(val avatar: String?) : FSHomeEvent()
    data class ActiveProfileConnectedGamesChanged(val connectedGames: List<ConnectedGame>) : FSHomeEvent()
    data class ActiveProfileGameDataAvailable(val gameData: List<GameData>) : FSHomeEvent()
    data class GameDataSaved(val gameData: GameData) : FSHomeEvent()
    data class GameDataFailedToSave(val gameData: GameData) : FSHomeEvent()
    data class GameDataRetrieved(val gameData: List<GameData>) : FSHomeEvent()
    /**
     * The per-key failure carries an optional message and code, while the all-failed event carries
     * only a required code.
     */
    data class GameDataFailedToRetrieve(val key: String, val message: String?, val code: Int?) : FSHomeEvent()
    data class GameDataAllFailedToRetrieve(val code: Int) : FSHomeEvent()
}
