/*
 * Feeds the newsletterChanges flow that collectNewsletterChanges also reads into
 * NewsletterFlagCollector.
 */
package com.talrira.home

internal suspend fun collectNewsletterFlags() {
        FSHome.componentHolder.userController.newsletterChanges.collect(NewsletterFlagCollector)
    }
