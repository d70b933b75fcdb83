package app.home.api

import app.network.api.AccountApi

/**
 * The account calls of the signed-in player.
 */
class HomeRepository(val accountApi: AccountApi) : BaseRepository()
