/*
 * Serializable model holding two required strings, createdAt and updatedAt, kept as raw text.
 */
package com.talrira.home.backend.network.model.response

import kotlinx.serialization.Serializable

@Serializable
data class LocalisationResponse(
    val createdAt: String,
    val updatedAt: String
)
