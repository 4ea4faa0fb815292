/*
 * Builds the settings "Preferences" card as a three-argument function whose behaviour is chosen by
 * kind. With kind 0 it calls Card.SettingsGroup and gives it, as content, a second
 * SettingsContent2 carrying the same values but kind 1. Any other kind lays out the currency,
 * theme, language and reminders rows, with a divider between each pair. Row values are read from
 * sessionState.value and themeSetting on every call. The currency, theme and language clicks only
 * set their Boolean holders to true, and the dark-mode and translate icons are built once and kept
 * in outside fields.
 */
package app.ledger.ui

import c1.generic.c1
import c1.*
import app.category.Card
import app.language.LanguageManager
import app.language.code
import app.language.displayName
import app.language.Strings
import com.raltezo.app.security.VaultSessionState

/**
 * Holds the inputs both branches share; kind 0 copies every one of them into the nested instance,
 * so a new constructor value must also be passed in that nested call.
 */
class SettingsContent2(
    val themeSetting: String,
    val onRemindersClick: () -> Unit,
    val sessionState: c1.g1_2<VaultSessionState>,
    val onCurrencyChange: c1.g1_2<Boolean>,
    val onThemeChange: c1.g1_2<Boolean>,
    val onLanguageChange: c1.g1_2<Boolean>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments with as, so a scope of the wrong type or a non-Int changed
     * throws ClassCastException; every path returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as e0.c_2
                composer as c1.l0_2
                changed as Int
                val intValue = changed
                val i = intValue and 1
                // Passes bit 0 of changed together with whether changed masked by 17 differs from
                // 16: changed 16 gives 0 and false, changed 0 gives 0 and true, changed 17 gives 1
                // and true.
                if (composer.T(i, intValue and 17 != 16)) {
                    // The nested instance gets kind 1, so the group's content runs the else branch
                    // with the same callbacks and holders.
                    Card.SettingsGroup(
                        Strings.translate("Preferences"), null, null,
                        m1.l_2.d(
                            -443842002,
                            SettingsContent2(themeSetting, onRemindersClick, sessionState, onCurrencyChange, onThemeChange, onLanguageChange, 1),
                            composer), composer, 3072, 6
                    )
                } else {
                    // Reached when composer.T returns false; no group is built and no row reads
                    // sessionState.
                    composer.W()
                }
                return Unit
            }

            else -> {
                // Handles every kind other than 0, not just 1, and expects a scope of type c0.z_2
                // rather than e0.c_2.
                scope as c0.z_2
                composer as c1.l0_2
                changed as Int
                val intValue = changed
                val i = intValue and 1
                if (composer.T(i, intValue and 17 != 16)) {
                    val currencyIcon = k6.k0_2.G()
                    val currencyTitle = Strings.translate("Currency")
                    val currencySubtitle = Strings.translate("For totals, budgets and reports")
                    // Shown as the row value without translation and read again on each pass, so a
                    // changed session currency shows on the next pass.
                    val baseCurrency = sessionState.value.baseCurrency
                    // Click handlers are remembered so the same instance is reused across recompositions
                    var currencyClick = composer.Q()
                    // The currency, theme and language click values are each compared against this
                    // same sentinel, so each lambda is created and handed to composer.l0 only when
                    // composer.Q returns it.
                    val empty = c1.l_2.a
                    if (currencyClick === empty) {
                        // Captures the holder itself and only ever sets it to true; nothing here
                        // sets it back to false.
                        currencyClick = { onCurrencyChange.value = true }
                        composer.l0(currencyClick)
                    }
                    Card.SettingsRow(
                        currencyIcon,
                        currencyTitle,
                        currencyClick as () -> Unit,
                        currencySubtitle,
                        baseCurrency,
                        false,
                        false,
                        composer,
                        384,
                        96
                    )
                    // Dividers sit only between rows, three in all, with none after the reminders
                    // row.
                    Card.SettingsDivider(composer, 0)

                    // Dark mode icon, built once and cached
                    var darkModeIcon: f2.f? = cd.d_2.e_2
                    // The icon path is built only while cd.d_2.e_2 is null; after the store below,
                    // later passes skip straight to the row.
                    if (darkModeIcon == null) {
                        val builder = f2.e("Outlined.DarkMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = f2.i0_2.a
                        val fill = z1.p0_2(z1.t_2.b)
                        val path = t.s0_2.k(9.37f, 5.51f)
                        path.d(9.19f, 6.15f, 9.1f, 6.82f, 9.1f, 7.5f)
                        path.e(0.0f, 4.08f, 3.32f, 7.4f, 7.4f, 7.4f)
                        path.e(0.68f, 0.0f, 1.35f, -0.09f, 1.99f, -0.27f)
                        path.d(17.45f, 17.19f, 14.93f, 19.0f, 12.0f, 19.0f)
                        path.e(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f)
                        path.d(5.0f, 9.07f, 6.81f, 6.55f, 9.37f, 5.51f)
                        path.c()
                        path.j(12.0f, 3.0f)
                        path.e(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        path.m(4.03f, 9.0f, 9.0f, 9.0f)
                        path.m(9.0f, -4.03f, 9.0f, -9.0f)
                        path.e(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                        path.e(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                        path.e(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f)
                        path.e(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                        path.d(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f)
                        path.h(12.0f, 3.0f)
                        path.c()
                        f2.e.a(builder, path.a, fill)
                        darkModeIcon = builder.b()
                        // Stored so every later pass and every instance reuses this same icon
                        // object instead of rebuilding the path.
                        cd.d_2.e_2 = darkModeIcon
                    }
                    val themeTitle = Strings.translate("Theme")
                    // The result of cd.l_2.O is matched exactly, for example "FLOW_DARK" shows the
                    // translated "Flow Dark", while any unmatched result, including a typo or a
                    // different case, falls back to "System".
                    val themeValue = when (cd.l_2.O(themeSetting)) {
                        "LIGHT" -> Strings.translate("Light")
                        "PREMIUM_DARK" -> Strings.translate("Premium Black")
                        "FLOW_DARK" -> Strings.translate("Flow Dark")
                        else -> Strings.translate("System")
                    }
                    // Follows the same sentinel check as the currency click, but sets
                    // onThemeChange.
                    var themeClick = composer.Q()
                    if (themeClick === empty) {
                        themeClick = { onThemeChange.value = true }
                        composer.l0(themeClick)
                    }
                    Card.SettingsRow(
                        darkModeIcon,
                        themeTitle,
                        themeClick as () -> Unit,
                        null,
                        themeValue, false, false, composer, 384, 104)
                    Card.SettingsDivider(composer, 0)

                    // Translate icon, built once and cached
                    var translateIcon: f2.f? = f8.f.n
                    // Uses the same build-once check as the dark-mode icon, keyed on f8.f.n.
                    if (translateIcon == null) {
                        val builder = f2.e("Outlined.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = f2.i0_2.a
                        val fill = z1.p0_2(z1.t_2.b)
                        val path = f2.g_2(0)
                        path.j(12.87f, 15.07f)
                        path.i(-2.54f, -2.51f)
                        path.i(0.03f, -0.03f)
                        path.e(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f)
                        path.h(17.0f, 6.0f)
                        path.h(17.0f, 4.0f)
                        path.g(-7.0f)
                        path.h(10.0f, 2.0f)
                        path.h(8.0f, 2.0f)
                        path.p(2.0f)
                        path.h(1.0f, 4.0f)
                        path.p(1.99f)
                        path.g(11.17f)
                        path.d(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f)
                        path.d(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f)
                        path.g(-2.0f)
                        path.e(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f)
                        path.i(-5.09f, 5.02f)
                        path.h(4.0f, 19.0f)
                        path.i(5.0f, -5.0f)
                        path.i(3.11f, 3.11f)
                        path.i(0.76f, -2.04f)
                        path.c()
                        path.j(18.5f, 10.0f)
                        path.g(-2.0f)
                        path.h(12.0f, 22.0f)
                        path.g(2.0f)
                        path.i(1.12f, -3.0f)
                        path.g(4.75f)
                        path.h(21.0f, 22.0f)
                        path.g(2.0f)
                        path.i(-4.5f, -12.0f)
                        path.c()
                        path.j(15.88f, 17.0f)
                        path.i(1.62f, -4.33f)
                        path.h(19.12f, 17.0f)
                        path.g(-3.24f)
                        path.c()
                        f2.e.a(builder, path.a, fill)
                        translateIcon = builder.b()
                        f8.f.n = translateIcon
                    }
                    // Takes the first language whose code equals appLanguage; when none matches,
                    // languageValue is null and the row receives null as its value.
                    val languageValue = LanguageManager.languages.find {
                        it.code == sessionState.value.appLanguage
                    }?.let { Strings.translate(it.displayName) }
                    var languageClick = composer.Q()
                    // Follows the same sentinel check, setting onLanguageChange.
                    if (languageClick === empty) {
                        languageClick = { onLanguageChange.value = true }
                        composer.l0(languageClick)
                    }
                    // The title is a fixed literal passed without Strings.translate, unlike every
                    // other title here, so it reads the same whatever language is chosen.
                    Card.SettingsRow(
                        translateIcon,
                        "\u092d\u093e\u0937\u093e \u2022 Language",
                        languageClick as () -> Unit,
                        null, languageValue,
                        false,
                        false,
                        composer,
                        432,
                        104)
                    Card.SettingsDivider(composer, 0)

                    val remindersIcon = f8.f.V()
                    val remindersTitle = Strings.translate("Reminders and alerts")
                    // For example, nudgesEnabled true shows the translated "On"; this value is
                    // read fresh on each pass like the other row values.
                    val remindersValue = if (sessionState.value.nudgesEnabled) Strings.translate("On") else Strings.translate(
                        "Off")
                    // onRemindersClick is passed through as given, without the composer.Q sentinel
                    // step used by the other three rows.
                    Card.SettingsRow(
                        remindersIcon,
                        remindersTitle,
                        onRemindersClick,
                        null,
                        remindersValue, false, false, composer, 0, 104)
                    return Unit
                } else {
                    // The same path as the kind 0 else case, taken when composer.T returns false,
                    // so none of the four rows is built.
                    composer.W()
                    return Unit
                }
            }
        }
    }
}
