package app.state;

import app.base.FlowSource;
import app.base.Navigable;
import app.validation.ValidationState;

/**
 * Joins FlowSource and Navigable and adds read-only accessors for two ValidationState values, four
 * strings, and active and visible flags.
 */
public interface ActiveState extends FlowSource, Navigable {
    ValidationState getPrimaryState();
    String getTitle();
    String getSubtitle();
    ValidationState getSecondaryState();
    String getDescription();
    boolean isActive();
    boolean isVisible();
    String getCaption();
}
