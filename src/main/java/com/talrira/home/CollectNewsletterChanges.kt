/*
 * Feeds userController's newsletterChanges to NewsletterChangedCollector; collectNewsletterFlags
 * reads the same flow.
 */
package com.talrira.home

internal suspend fun collectNewsletterChanges() {
        FSHome.componentHolder.userController.newsletterChanges.collect(NewsletterChangedCollector)
    }
