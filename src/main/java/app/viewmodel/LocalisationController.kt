/*
 * Holds the loaded localisation and follows language changes. From construction it collects
 * language codes, and for any code that differs from the repository's current language it runs a
 * LanguageUpdateJob in the repository's scope. loadLocalisation reads common data and then game
 * data under a mutex, and replaces the LocalisationData that text lookups use. getEvents exposes
 * only the refresh flow.
 */
package app.viewmodel

import app.flows.EventSource
import app.home.api.LanguageUpdateJob
import app.home.api.LocalisationRepository
import app.language.LanguageFlows
import com.talrira.home.backend.model.localisation.CommonLocalisationData
import com.talrira.home.backend.model.localisation.GameLocalisationData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import text.TextUtils

class LocalisationController(val localisationRepository: LocalisationRepository):ControllerBase(),EventSource {

    /**
     * Unset until loadLocalisation first completes, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localisation: LocalisationData
    private val loadMutex = Mutex()
    internal val reloadMutex = Mutex()
    /**
     * With default settings there is no replay or buffer, so emit waits for collectors, and values
     * emitted with none are lost.
     */
    internal val changeEvents = MutableSharedFlow<Unit>()
    val changeFlow = changeEvents.asSharedFlow()
    internal val refreshEvents = MutableSharedFlow<Unit>()
    private val refreshFlow = refreshEvents.asSharedFlow()
    override fun getEvents(): SharedFlow<Unit> = refreshFlow

    init{
        scope.launch {
            LanguageFlows.languageCodes.collect{languageCode ->
                if(languageCode != localisationRepository.currentLanguage){
                    localisationRepository.scope.launch { LanguageUpdateJob(localisationRepository,languageCode).run() }
                }
            }
        }
    }

    suspend fun loadLocalisation() {
        // Overlapping calls run one at a time, so the last call to finish sets localisation.
        loadMutex.withLock {
            val common = localisationRepository.loadCommonLocalisation()
            val game = localisationRepository.loadGameLocalisation()
            localisation = LocalisationData(common, game)
        }
    }


    class LocalisationData(val common:CommonLocalisationData,val game:GameLocalisationData) {
        /**
         * The common text of key, its placeholders filled from args; the key where none is held.
         */
        fun text(key: String, vararg args: String): String =
            TextUtils.fillTemplate(common.texts[key] ?: key, arrayOf(*args))
    }
}
