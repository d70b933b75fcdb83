/*
 * Makes each implementer expose a read-only navState of LocalisationController.LocalisationData.
 */
package app.base

import app.viewmodel.LocalisationController

interface Navigable {
    val navState: LocalisationController.LocalisationData
}
