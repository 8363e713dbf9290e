/*
 * A do-nothing callback for calls that require a completion function.
 */
package com.prironix.POSERVA.main.home

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
