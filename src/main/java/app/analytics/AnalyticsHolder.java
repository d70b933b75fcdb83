/*
 * Global mutable slot for the analytics event handler; null until assigned.
 */
package app.analytics;

import com.talrira.home.backend.utils.analytics.AnalyticsEventHandler;

public final class AnalyticsHolder {
    public static AnalyticsEventHandler handler;
}
