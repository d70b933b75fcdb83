package app.state;

import app.base.FlowSource;
import app.base.Navigable;
import app.validation.ValidationState;

/**
 * Extends FlowSource and Navigable with a ready flag, three text getters and a ValidationState
 * returned by getUiState.
 */
public interface ReadyState extends FlowSource, Navigable {
   boolean getIsReady();
   String  getTitle();
   String  getSubtitle();
   ValidationState getUiState();
   String  getDescription();

}
