/*
 * Global mutable slot for the crash-reporting event handler; null until assigned.
 */
package app.analytics;

import com.talrira.home.backend.utils.analytics.CrashlyticsEventHandler;

public final class CrashlyticsHolder {
    public static CrashlyticsEventHandler handler;
}
