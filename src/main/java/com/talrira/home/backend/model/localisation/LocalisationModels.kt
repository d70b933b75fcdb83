package com.talrira.home.backend.model.localisation

import kotlinx.serialization.Serializable

/**
 * The common texts of the home UI by key; version is the number of texts held.
 */
@Serializable
data class CommonLocalisationData(val version: Int, val texts: Map<String, String> = emptyMap())

/**
 * The texts of the configured game.
 */
@Serializable
data class GameLocalisationData(val texts: List<LocalisedText>)

@Serializable
data class LocalisedText(val key: String, val value: String)
