package dao

/**
 * Entities of one type kept by id.
 */
interface EntityDao<T> {
    suspend fun save(id: String, entity: T)

    suspend fun get(id: String): T?

    suspend fun getAll(): Map<String, T>

    suspend fun delete(id: String)

    /**
     * Calls predicate for every stored entry (a null entity where the stored text can't be read)
     * and returns the entries it kept.
     */
    suspend fun filterEntries(predicate: suspend (String, T?) -> Boolean): MutableMap<String, T>
}
