/*
 * A one-argument function that ignores its receiver and returns Unit.
 */
package org.mozilla.fenix.compose.list

class ListItemKtExternalSyntheticLambda40 : Function1<Any?, Any?> {
    // Sets no semantics properties.
    override fun invoke(receiverArg: Any?): Any? {
        return Unit
    }
}
