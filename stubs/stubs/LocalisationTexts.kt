// Texts the backend stand-in serves at `localizations` and `localizations/games`, per language.
package stubs

object LocalisationTexts {
    val common = mapOf(
        "en" to mapOf(
            "home_title" to "Home", "close" to "Close", "back" to "Back", "error" to "Something went wrong",
            "login_title" to "Sign in", "email_hint" to "E-mail", "submit" to "Send", "register" to "Register",
            "skip" to "Skip", "invalid_email" to "That is not an e-mail address",
            "register_title" to "Register", "email_repeat_hint" to "E-mail again",
            "newsletter" to "Send me the newsletter", "emails_differ" to "The e-mails differ",
            "code_title" to "Enter the code sent to {email}", "remember_me" to "Remember me",
            "verified" to "Signed in", "continue" to "Continue", "paste" to "Paste", "retry" to "Send again",
            "cancel" to "Cancel", "wrong_code" to "Wrong code ({attempts} tries)",
            "home_greeting" to "Hello {name}", "rename" to "Rename", "avatars" to "Avatar",
            "my_games" to "My games", "settings" to "Settings", "rename_title" to "Your name",
            "name_hint" to "Name", "save" to "Save", "avatars_title" to "Choose your avatar",
            "avatars_empty" to "No avatars yet", "avatars_current" to "{name}'s avatar",
            "games_title" to "My games", "games_empty" to "No games yet", "play" to "Play",
            "settings_title" to "Settings", "sign_out" to "Sign out", "deactivate" to "Deactivate",
            "deactivate_confirm" to "Type {email} to deactivate your account, see {[https://localhost/terms][the terms]}"
        ),
        "de" to mapOf(
            "home_title" to "Start", "close" to "Schließen", "back" to "Zurück", "error" to "Etwas ging schief",
            "login_title" to "Anmelden", "email_hint" to "E-Mail", "submit" to "Senden", "register" to "Registrieren",
            "skip" to "Überspringen", "invalid_email" to "Das ist keine E-Mail-Adresse",
            "register_title" to "Registrieren", "email_repeat_hint" to "E-Mail wiederholen",
            "newsletter" to "Newsletter senden", "emails_differ" to "Die E-Mails sind verschieden",
            "code_title" to "Gib den Code ein, der an {email} ging", "remember_me" to "Angemeldet bleiben",
            "verified" to "Angemeldet", "continue" to "Weiter", "paste" to "Einfügen", "retry" to "Erneut senden",
            "cancel" to "Abbrechen", "wrong_code" to "Falscher Code ({attempts} Versuche)",
            "home_greeting" to "Hallo {name}", "rename" to "Umbenennen", "avatars" to "Avatar",
            "my_games" to "Meine Spiele", "settings" to "Einstellungen", "rename_title" to "Dein Name",
            "name_hint" to "Name", "save" to "Speichern", "avatars_title" to "Wähle deinen Avatar",
            "avatars_empty" to "Noch keine Avatare", "avatars_current" to "Avatar von {name}",
            "games_title" to "Meine Spiele", "games_empty" to "Noch keine Spiele", "play" to "Spielen",
            "settings_title" to "Einstellungen", "sign_out" to "Abmelden", "deactivate" to "Deaktivieren",
            "deactivate_confirm" to "Gib {email} ein, um dein Konto zu deaktivieren, siehe {[https://localhost/terms][die Bedingungen]}"
        )
    )

    val games = mapOf(
        "puzzle" to mapOf("en" to mapOf("title" to "Puzzle Garden"), "de" to mapOf("title" to "Puzzlegarten")),
        "racer" to mapOf("en" to mapOf("title" to "Tiny Racer"), "de" to mapOf("title" to "Kleiner Flitzer"))
    )
}
