package app.home.api

/**
 * Switches the repository to another language.
 */
class LanguageUpdateJob(private val repository: LocalisationRepository, private val languageCode: String) {
    suspend fun run() {
        repository.changeLanguage(languageCode)
    }
}
