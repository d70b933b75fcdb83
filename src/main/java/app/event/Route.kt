package app.event

/**
 * Where a view model sends the UI: AuthMenu and HomeMenu open a menu, HomeMenuRoute opens one in
 * place of the current, NullHomeMenu goes back and Screen returns to a screen of its own.
 */
sealed class Route
