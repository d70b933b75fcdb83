/*
 * Checks that localised texts load for the configured language, follow a language change published
 * through LanguageFlows, fall back to English for a refused code and are reused from local storage
 * when the backend is down. The last test exercises TextUtils template filling and e-mail checking
 * directly.
 */
package com.talrira.home

import androidx.lifecycle.ViewModel
import app.games.ResourceLink
import app.language.LanguageFlows
import com.talrira.home.common.FSHomeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.TextUtils

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class LocalisationTest : HomeTest() {

    /**
     * The model profileFactory gives for ResourceLink; its label is a localised text used to see
     * which language is loaded.
     */
    private fun bar() = FSHome.factoryProvider.profileFactory.create(ResourceLink::class.java as Class<ViewModel>) as ResourceLink

    @Test
    fun textsLoadPerLanguageAndFollowALanguageChange() {
        initialise(FSHomeConfig("puzzle", language = "de"))
        val bar = bar()
        assertEquals("Schließen", bar.label)
        assertEquals("Puzzlegarten", FSHome.componentHolder.localisationController.localisation.game.texts.single().value)

        // The change applies asynchronously, so the label is polled until it reads "Close".
        LanguageFlows.languageCodes.tryEmit("en")
        await { bar.label.takeIf { it == "Close" } }
        assertEquals("Puzzle Garden", FSHome.componentHolder.localisationController.localisation.game.texts.single().value)
    }

    @Test
    fun aRefusedLanguageFallsBackToTheDefault() {
        // A code containing a space is refused and the current language falls back to "en".
        initialise(FSHomeConfig("puzzle", language = "d e"))
        assertEquals("en", FSHome.componentHolder.localisationRepository.currentLanguage)
        assertEquals("Close", bar().label)
    }

    @Test
    fun aSecondStartReadsTheKeptTextsWithTheBackendDown() {
        initialise(FSHomeConfig("puzzle", language = "de"))
        // The first start stored the German texts; the second start, with the backend stopped,
        // must initialise from them.
        backend.stop()
        assertEquals(FSHomeEvent.Initialised, initialise(FSHomeConfig("puzzle", language = "de")))
        assertEquals("Schließen", bar().label)
    }

    @Test
    fun fillTemplateFillsArgumentsInOrderLinksAndBareNames() {
        // Placeholders are filled by position, not name: {a} takes the first argument and {b} the
        // second.
        assertEquals("Hi Ann and Bo", TextUtils.fillTemplate("Hi {a} and {b}", arrayOf("Ann", "Bo")))
        // {[u][t]} becomes a link with u as target and t as text and takes no argument, since {n}
        // still gets "Ann".
        assertEquals("See <a href=\"u\">t</a>, Ann", TextUtils.fillTemplate("See {[u][t]}, {n}", arrayOf("Ann")))
        // With too few arguments the unfilled placeholder leaves its bare name, b.
        assertEquals("Hi Ann and b", TextUtils.fillTemplate("Hi {a} and {b}", arrayOf("Ann")))
        assertEquals(true, TextUtils.isValidEmail("a@b.de"))
        assertEquals(false, TextUtils.isValidEmail("a@"))
    }
}
