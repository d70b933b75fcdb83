/*
 * Shapes of backend replies. AccountResponse matches Account field for field, while
 * ConnectedGameResponse carries a name that the stored ConnectedGame lacks.
 */
package com.talrira.home.backend.network.model.response

import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val id: String,
    val email: String,
    val newsletterAllowed: Boolean,
    val createdAt: String,
    val updatedAt: String
)

@Serializable
data class ConnectedGameResponse(val id: String, val name: String)

@Serializable
data class ProfileResponse(
    val id: String,
    val accountId: String,
    val name: String,
    val shortId: String,
    val avatar: String,
    val connectedGames: List<ConnectedGameResponse>
)

@Serializable
data class CredentialsResponse(val accessToken: String, val refreshToken: String)
