/*
 * Serializable data held by the encrypted stores and carried in FSHomeEvent; kotlinx.serialization
 * generates the serializer() each store is given.
 */
package com.talrira.home.backend.model

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val id: String,
    val email: String,
    val newsletterAllowed: Boolean,
    val createdAt: String,
    val updatedAt: String
)

@Serializable
data class Profile(
    val id: String,
    val accountId: String,
    val name: String,
    val shortId: String,
    val avatar: String,
    val connectedGames: List<ConnectedGame>
)

@Serializable
data class ConnectedGame(val id: String)

@Serializable
data class Image(val filename: String, val uri: String, val updatedAt: String)

@Serializable
data class Avatar(val id: String, val image: Image)

@Serializable
data class Game(val id: String, val name: String, val packageName: String, val image: Image)

@Serializable
data class GameData(
    val profileId: String,
    val gameId: String,
    val key: String,
    val type: String,
    val data: String,
    val access: Int
) {
    /**
     * GameData.access holds one of these as a plain Int, Private 1 or Public 2. The field isn't
     * checked against them, so any other Int decodes too.
     */
    enum class AccessType(val value: Int) {
        Private(1),
        Public(2)
    }
}

@Serializable
data class Credentials(val accessToken: String, val refreshToken: String)
