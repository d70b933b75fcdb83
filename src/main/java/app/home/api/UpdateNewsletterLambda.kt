/*
 * Invoking it wraps the newsletter-allowed flag it was built with in a request and sends it to the
 * repository's account API.
 */
package app.home.api

import com.talrira.home.backend.network.model.request.UpdateNewsletterAllowedRequest

class UpdateNewsletterLambda(
    private val repository: HomeRepository,
    private val newsletterAllowed: Boolean
) {
    suspend operator fun invoke() {
        repository.accountApi.updateNewsletterAllowed(UpdateNewsletterAllowedRequest(newsletterAllowed))
    }
}
