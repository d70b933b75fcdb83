/*
 * Streams lists of view-model resource entries as a coroutine flow and answers permission checks
 * by permission name.
 */
package app.games;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.base.FlowSource;
import app.base.Navigable;
import app.home.api.GameViewModel;

public interface ProfileFlowProvider extends FlowSource, Navigable {
    Flow<List<GameViewModel.ResourceEntry>> getStateFlow();
    boolean hasPermission(String permission);
}
