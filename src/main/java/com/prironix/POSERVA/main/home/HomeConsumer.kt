/*
 * Adapts a Kotlin lambda into an RxJava Consumer by forwarding every accepted value to it.
 */
package com.prironix.POSERVA.main.home

import io.reactivex.functions.Consumer

class HomeConsumer(private val function: (t: Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
