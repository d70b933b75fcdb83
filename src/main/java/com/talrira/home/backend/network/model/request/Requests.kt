/*
 * JSON bodies sent to the backend through the kotlinx.serialization converter, with each property
 * name as its JSON key.
 */
package com.talrira.home.backend.network.model.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(val email: String)

@Serializable
data class LoginVerifyRequest(val email: String, val code: String)

@Serializable
data class RegisterRequest(val email: String, val newsletterAllowed: Boolean)

@Serializable
data class RegisterVerifyRequest(val email: String, val code: String)

@Serializable
data class UpdateNewsletterAllowedRequest(val newsletterAllowed: Boolean)

@Serializable
data class UpdateAvatarRequest(val avatarId: String)

@Serializable
data class UpdateNameRequest(val name: String)

@Serializable
data class RefreshTokenRequest(val refreshToken: String)

/**
 * Has the same fields as GameData, including access as a raw Int.
 */
@Serializable
data class GameDataSaveRequest(
    val profileId: String,
    val gameId: String,
    val key: String,
    val type: String,
    val data: String,
    val access: Int
)
