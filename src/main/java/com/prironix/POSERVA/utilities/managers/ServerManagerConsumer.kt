/*
 * RxJava Consumer that forwards each emitted value to the wrapped function, discarding its result.
 */
package com.prironix.POSERVA.utilities.managers

import io.reactivex.functions.Consumer

class ServerManagerConsumer(private val function : (Any?)->Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
