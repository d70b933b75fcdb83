/*
 * Keeps listener functions in a LinkedHashSet, so adding an equal function twice returns false and
 * stores only one copy.
 */
package app.events;

import com.talrira.home.LifecycleHandler;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistry<T> {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public final boolean add(Function1<? super T, Unit> listener) {
        return listeners.add(listener);
    }

    public final boolean remove(Function1<? super T, Unit> listener) {
        return listeners.remove(listener);
    }

    /**
     * Calls the listeners in the order they were first added, passing each one the same lifecycle
     * event.
     */
    public final void dispatch(LifecycleHandler.LifecycleEvent event) {
        for (Object listener : listeners) {
            Function1 f = (Function1) listener;
            f.invoke(event);
        }
    }

}
