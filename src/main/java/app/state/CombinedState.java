package app.state;

import app.base.FlowSource;
import app.base.Navigable;

/**
 * Joins FlowSource and Navigable into one type without adding any members.
 */
public interface CombinedState extends FlowSource, Navigable {
}
