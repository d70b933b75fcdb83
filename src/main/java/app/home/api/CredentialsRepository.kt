/*
 * Holds a credentials DAO on top of the shared repository scope.
 */
package app.home.api

import com.talrira.home.backend.model.Credentials
import dao.EntityDao

class CredentialsRepository(
    private val credentialsDao: EntityDao<Credentials>
) : BaseRepository() {
}
