/*
 * Asynchronous string key-value storage. Each method is a Kotlin suspend function, so Java callers
 * pass a Continuation and get back either the result or the coroutine-suspended marker.
 */
package app.store;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface KeyValueStore {
    Object save(String key, String value, Continuation<? super Unit> continuation);

    Object remove(String key, Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object fetch(String key, Continuation<? super String> continuation);

    /**
     * Resumes with every stored pair at once as a Map keyed by the save key.
     */
    Object fetchAll(Continuation<? super Map<String, String>> continuation);
}
