/*
 * Screen-level UI events that screen-specific event families such as AvatarEvent extend;
 * ClosePressed's menu name may be null.
 */
package app.event

sealed class ScreenEvent : UiEvent() {

    object OnScreenOpened : ScreenEvent()

    data class ClipboardChange(val clipboardData: String) : ScreenEvent()

    data class ClosePressed(val currentMenu: String?) : ScreenEvent()

    object OnBackPressed : ScreenEvent()
    object OnDismissPressed : ScreenEvent()
    object OnRefreshPressed : ScreenEvent()

}
