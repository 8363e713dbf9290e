/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each item through and discarding whatever
 * the function returns.
 */
package com.prironix.POSERVA.main.report.ui.sales

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Any) : Consumer<Any> {

    override fun accept(o: Any?) {
        function(o)
    }
}
