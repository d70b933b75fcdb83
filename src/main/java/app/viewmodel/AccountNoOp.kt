/*
 * Account callback that ignores its argument, for callers that must supply a handler.
 */
package app.viewmodel

import com.talrira.home.backend.model.Account

object AccountNoOp : (Account) -> Unit {
    override fun invoke(it: Account) { /* no-op */ }
}
