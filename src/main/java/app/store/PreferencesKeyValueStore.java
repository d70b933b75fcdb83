/*
 * Implements the suspending KeyValueStore from Java over one private SharedPreferences file. Each
 * method returns its value directly instead of COROUTINE_SUSPENDED, which Kotlin reads as
 * completing without suspending, and the continuation is never used.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * KeyValueStore kept in one SharedPreferences file; each call completes at once.
 */
public final class PreferencesKeyValueStore implements KeyValueStore {
    private final SharedPreferences preferences;

    public PreferencesKeyValueStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Object save(String key, String value, Continuation<? super Unit> continuation) {
        // commit writes synchronously, so the change is persisted before the method returns.
        preferences.edit().putString(key, value).commit();
        return Unit.INSTANCE;
    }

    @Override
    public Object remove(String key, Continuation<? super Unit> continuation) {
        preferences.edit().remove(key).commit();
        return Unit.INSTANCE;
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        preferences.edit().clear().commit();
        return Unit.INSTANCE;
    }

    @Override
    public Object fetch(String key, Continuation<? super String> continuation) {
        // An absent key yields null.
        return preferences.getString(key, null);
    }

    @Override
    public Object fetchAll(Continuation<? super Map<String, String>> continuation) {
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Stored values of any type become text, so a boolean true becomes "true"; the order
            // follows the iteration order of preferences.getAll().
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }
}
