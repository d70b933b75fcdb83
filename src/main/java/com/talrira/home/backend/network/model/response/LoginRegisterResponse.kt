/*
 * Serializable bundle of an account, a profile list and credentials; a plain class, so it has no
 * generated equals or copy.
 */
package com.talrira.home.backend.network.model.response

import kotlinx.serialization.Serializable

@Serializable
class LoginRegisterResponse(
    val account: AccountResponse,
    val profiles: List<ProfileResponse>,
    val credentials: CredentialsResponse
)
