/*
 * Shows one game, chosen by gameId, and launches its installed app. On creation it reads the game
 * from the DAO on the IO dispatcher. If the game is absent, it fetches the full list, saves each
 * game, runs the refresh step and bumps the repository's refreshes counter, so the counter's
 * collectors rebuild. It then loads the game and downloads its icon from the image URI into
 * Compose state.
 */
package app.home.api

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.PlayButtonPressed
import app.event.UiEvent
import app.games.GameIconProvider
import app.network.api.ApiResult
import app.viewmodel.LocalisationController
import com.talrira.home.backend.model.Game
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One game of the backend: its icon, and play, which starts it. The games are fetched and kept
 * when this game isn't kept yet.
 */
class GameViewModel(
    localisationController: LocalisationController,
    private val gamesRepository: GamesRepository,
    private val gameId: String
) : BaseViewModel(localisationController), GameIconProvider {

    /**
     * Identifies a game by id, name and package name for the menus' image sources.
     */
    data class ResourceEntry(val id: String, val name: String, val packageName: String)

    val gameDao get() = gamesRepository.gameDao
    private var game by mutableStateOf<Game?>(null)
    private var icon by mutableStateOf<Bitmap?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            if (gameDao.get(gameId) == null) {
                val result = gamesRepository.fetchGames()
                // A failed fetch saves nothing, so game stays null while the DAO lacks it.
                if (result is ApiResult.Success) {
                    result.value.forEach { SaveGameLambda(this@GameViewModel, it)() }
                    RefreshGamesLambda(this@GameViewModel)()
                    // update is atomic, so concurrent bumps are not lost; the value only signals a
                    // change.
                    gamesRepository.refreshes.update { it + 1 }
                }
            }
            game = gameDao.get(gameId)
            // Any failure, whether network or decoding, leaves the icon null instead of ending the
            // coroutine.
            icon = game?.let { runCatching { URL(it.image.uri).openStream().use(BitmapFactory::decodeStream) }.getOrNull() }
        }
    }

    override fun getImageSource(): ResourceEntry? = game?.let { ResourceEntry(it.id, it.name, it.packageName) }

    override fun getBitmap(): Bitmap? = icon

    override fun getPainter(): BitmapPainter? = icon?.let { BitmapPainter(it.asImageBitmap()) }

    override fun submit(event: UiEvent) {
        if (event is PlayButtonPressed) {
            // Nothing happens until the game is loaded. A package with no launch intent, for
            // example one not installed, is ignored too.
            val packageName = game?.packageName ?: return
            event.context.packageManager.getLaunchIntentForPackage(packageName)?.let {
                // NEW_TASK lets a context that isn't an Activity start the game.
                event.context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
