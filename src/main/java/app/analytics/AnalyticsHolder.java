package app.analytics;

import com.talrira.home.backend.utils.analytics.AnalyticsEventHandler;

/**
 * Process-wide handler slot that stays null until something assigns it.
 */
public final class AnalyticsHolder implements AnalyticsEventHandler {
    public static AnalyticsEventHandler handler;
}
