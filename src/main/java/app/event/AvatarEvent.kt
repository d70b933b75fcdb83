/*
 * Screen events for avatars: one carries the selected id, the other signals dismissal.
 */
package app.event

sealed class AvatarEvent : ScreenEvent() {
    data class AvatarSelected(val id: String) : AvatarEvent()
    object AvatarDismissed : AvatarEvent()
}
