/*
 * Keeps entities as encrypted JSON text under their ids, with a per-instance Mutex around each
 * store access. Reads never throw for bad data, because text that fails to decrypt or parse counts
 * as null. securedDao builds one on a named preferences file encrypted with FSSecurity.
 */
package dao

import android.content.Context
import app.store.KeyValueStore
import app.store.PreferencesKeyValueStore
import com.talrira.fssecurity.FSSecurity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps each entity as JSON in a [KeyValueStore], passed through [encrypt] on the way in and
 * [decrypt] on the way out.
 */
class StoredEntityDao<T>(
    private val store: KeyValueStore,
    private val serializer: KSerializer<T>,
    private val encrypt: (String) -> String,
    private val decrypt: (String) -> String
) : EntityDao<T> {
    /**
     * Each dao has its own lock, so two daos over the same file don't exclude each other.
     */
    private val mutex = Mutex()

    override suspend fun save(id: String, entity: T) = mutex.withLock {
        val text = encrypt(Json.encodeToString(serializer, entity))
        store.save(id, text)
    }

    override suspend fun get(id: String): T? = mutex.withLock {
        // A missing id and unreadable text both give null.
        store.fetch(id)?.let(::decode)
    }

    override suspend fun getAll(): Map<String, T> = mutex.withLock {
        all().mapNotNull { (id, text) -> decode(text)?.let { id to it } }.toMap()
    }

    override suspend fun delete(id: String) = mutex.withLock {
        store.remove(id)
    }

    override suspend fun filterEntries(predicate: suspend (String, T?) -> Boolean): MutableMap<String, T> {
        val kept = mutableMapOf<String, T>()
        // The lock covers only the read of all entries. The predicate runs outside it, so it can
        // call this dao's other methods without waiting on the non-reentrant Mutex.
        val entries = mutex.withLock { all() }
        for ((id, text) in entries) {
            val entity = decode(text)
            // An entry the predicate keeps but that couldn't be read is left out.
            if (predicate(id, entity) && entity != null) {
                kept[id] = entity
            }
        }
        return kept
    }

    private suspend fun all(): Map<String, String> =
        store.fetchAll()

    private fun decode(text: String): T? =
        runCatching { Json.decodeFromString(serializer, decrypt(text)) }.getOrNull()
}

/**
 * Entities kept in the SharedPreferences file name, encrypted with [FSSecurity].
 */
fun <T> securedDao(context: Context, name: String, serializer: KSerializer<T>): EntityDao<T> =
    StoredEntityDao(PreferencesKeyValueStore(context, name), serializer, FSSecurity::encrypt, FSSecurity::decrypt)
