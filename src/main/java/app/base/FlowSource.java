package app.base;

import app.event.Route;
import app.event.UiEvent;

import kotlinx.coroutines.flow.Flow;

/**
 * observe yields Route values over time; submit sends a UiEvent the other way.
 */
public interface FlowSource {
    Flow<Route> observe();

    void submit(UiEvent event);

}
