/*
 * Sets the language through LanguageManager, then checks the current language it reports and the
 * translation table it loads.
 */
package app.language

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LanguageManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun hindiLoadsTheBundledTableAndOtherLanguagesFallBackToEnglish() {
        LanguageManager.setLanguage(context, "hi")
        assertEquals("hi", LanguageManager.currentLanguage)
        assertEquals("रद्द करें", LanguageManager.translations["Cancel"])

        // A language with no bundled table is not kept: the current language drops to English and
        // the table is empty, so lookups find no translation.
        LanguageManager.setLanguage(context, "fr")
        assertEquals("en", LanguageManager.currentLanguage)
        assertTrue(LanguageManager.translations.isEmpty())
    }
}
