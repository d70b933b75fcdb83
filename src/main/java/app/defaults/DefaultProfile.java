/*
 * Holds one shared Profile built from fixed strings, mostly empty, and an empty list; getProfile
 * returns that same object on every call.
 */
package app.defaults;

import com.talrira.home.backend.model.Profile;

import kotlin.collections.CollectionsKt;

public final class DefaultProfile {
    public static final Profile profile = new Profile("", "", "Bill", "F", "", CollectionsKt.emptyList());

    public static Profile getProfile() {
        return profile;
    }
}
