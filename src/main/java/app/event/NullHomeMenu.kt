package app.event

// A home menu entry whose route is always null.
class NullHomeMenu : Route() {
    /**
     * Any two instances are equal, since none carries a route.
     */
    override fun equals(other: Any?): Boolean = this === other || other is NullHomeMenu

    override fun hashCode(): Int = 0

    /**
     * Matches the HomeMenu text format, though it never equals a HomeMenu.
     */
    override fun toString(): String = "HomeMenu(route=null)"
}
