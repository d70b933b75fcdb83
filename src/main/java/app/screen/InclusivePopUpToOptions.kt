/*
 * Pop-up options that make popUpTo also remove the target destination itself.
 */
package app.screen

import androidx.navigation.PopUpToBuilder

internal object InclusivePopUpToOptions: (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
