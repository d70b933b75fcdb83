package app.base;

import app.viewmodel.LocalisationController;

/**
 * Implementers expose their navigation state as LocalisationData.
 */
public interface Navigable {
    LocalisationController.LocalisationData getNavState();
}
