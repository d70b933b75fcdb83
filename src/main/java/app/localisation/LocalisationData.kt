/*
 * Pairs a language's localised payload of any type with a modification timestamp.
 */
package app.localisation

data class LocalisationData<T>(val language: String, val modificationDate: Long, val data: T)
