package app.language

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A language code sent here switches the home texts to that language.
 */
object LanguageFlows {
    val languageCodes = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
