package app.store;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending string store: each call takes a Continuation and returns either its result or a
 * suspension marker.
 */
public interface KeyValueStore {
    public abstract Object save(String key, String value, Continuation<? super Unit> continuation);

    public abstract Object remove(String key, Continuation<? super Unit> continuation);

    public abstract Object clear(Continuation<? super Unit> continuation);

    public abstract Object fetch(String key, Continuation<? super String> continuation);

    public abstract Object fetchAll(Continuation<? super Map<String, String>> continuation);
}
