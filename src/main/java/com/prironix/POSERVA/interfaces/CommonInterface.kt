/*
 * Declares showing loading, optionally with integer progress, stopping it, and text messages.
 */
package com.prironix.POSERVA.interfaces

interface CommonInterface {

    fun loading()

    fun loading(
        progress: Int
    )

    fun stopLoading()

    fun toast(
        text: String
    )


}
