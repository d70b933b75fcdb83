package app.home.api

import app.config.Defaults
import app.localisation.LocalisationData
import app.network.api.ApiResult
import app.network.api.LocalisationApi
import app.network.api.Retryable
import app.store.KeyValueStore
import app.viewmodel.ControllerBase
import com.talrira.home.backend.model.localisation.CommonLocalisationData
import com.talrira.home.backend.model.localisation.GameLocalisationData
import com.talrira.home.backend.model.localisation.LocalisedText
import com.talrira.home.backend.network.model.response.LocalisationResponse
import exception.NotFoundException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The common and the game texts from `localizations`, kept per language in [store] so a later start
 * reads them without the network. [loading] turns true once texts are held; [events] signals a
 * change of them.
 */
class LocalisationRepository(
    private val api: LocalisationApi,
    private val store: KeyValueStore,
    language: String,
    private val gameId: String
) : ControllerBase(), Retryable {
    var currentLanguage: String = validLanguage(language)
        private set
    private val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading
    val events = MutableSharedFlow<Unit>()

    /**
     * The language of the texts being fetched, sent as the calls' Accept-Language.
     */
    @Volatile
    var requestedLanguage: String = currentLanguage
        private set

    private var common: LocalisationData<Map<String, String>>? = null
    private var game: LocalisationData<Map<String, String>>? = null

    @Serializable
    private class Stored(val language: String, val modificationDate: Long, val data: Map<String, String>)

    /**
     * Fetches the texts of the configured language; throws when none are held or fetched.
     */
    suspend fun initialise() {
        fetch(currentLanguage)
        isLoading.value = true
    }

    suspend fun changeLanguage(languageCode: String) {
        fetch(validLanguage(languageCode))
        currentLanguage = validLanguage(languageCode)
        events.emit(Unit)
    }

    fun loadCommonLocalisation(): CommonLocalisationData =
        common!!.data.let { CommonLocalisationData(it.size, it) }

    fun loadGameLocalisation(): GameLocalisationData =
        GameLocalisationData(game!!.data.map { LocalisedText(it.key, it.value) })

    private suspend fun fetch(language: String) {
        requestedLanguage = language
        val newCommon = update("common_$language", language) { api.getLocalisations(gameId, it) }
        val newGame = update("game_${gameId}_$language", language) { api.getGameLocalisations(gameId, it) }
        common = newCommon
        game = newGame
    }

    /**
     * The texts kept under key, renewed by the backend's answer to a call with the time of those
     * kept; the backend sends no texts when none changed since.
     */
    private suspend fun update(
        key: String,
        language: String,
        call: suspend (Long) -> okhttp3.ResponseBody
    ): LocalisationData<Map<String, String>> {
        val kept = store.fetch(key)
            ?.let { json.decodeFromString<Stored>(it) }
            ?.let { LocalisationData(it.language, it.modificationDate, it.data) }
        val result = execute { call(kept?.modificationDate ?: 0L).use { it.string() } }
        if (result !is ApiResult.Success) {
            return kept ?: throw NotFoundException("No texts for $language")
        }
        val body = json.parseToJsonElement(result.value).jsonObject
        val texts = body["texts"] as? JsonObject ?: return kept ?: throw NotFoundException("No texts for $language")
        val response = json.decodeFromJsonElement(LocalisationResponse.serializer(), body)
        val data = json.decodeFromJsonElement(MapSerializer(String.serializer(), String.serializer()), texts)
        val fetched = LocalisationData(language, response.updatedAt.toLong(), data)
        val stored = json.encodeToString(Stored.serializer(), Stored(language, fetched.modificationDate, data))
        store.save(key, stored)
        return fetched
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }

        // A code the language pattern refuses falls back to the default locale.
        fun validLanguage(language: String) =
            if (Defaults.languagePattern.matches(language)) language else Defaults.defaultLocale
    }
}
