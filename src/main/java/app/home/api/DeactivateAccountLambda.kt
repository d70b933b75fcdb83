/*
 * Invoking it asks the repository's account API to deactivate the account.
 */
package app.home.api

class DeactivateAccountLambda(
    private val repository: HomeRepository
) {
    suspend operator fun invoke() {
        repository.accountApi.deactivate()
    }
}
