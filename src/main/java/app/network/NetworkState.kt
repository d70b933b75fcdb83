package app.network

/**
 * An enum describing the possible network states as reported by the connectivity manager.
 */
enum class NetworkState {
    /**
     * Each value matches the NetworkCallback method of the same name.
     */
    Available,
    Losing,
    Lost,
    Unavailable
}
