package dao

import android.content.Context
import com.talrira.home.backend.model.Profile

/**
 * One store of profiles per account id, encrypted with FSSecurity.
 */
class ProfileDAOFactory(private val context: Context) {
    fun create(id: String): EntityDao<Profile> = securedDao(context, "fshome_profiles_$id", Profile.serializer())
}
