package com.prironix.POSERVA.utilities.managers

import io.ktor.application.Application
import io.ktor.application.ApplicationStarted
import io.ktor.application.ApplicationStopped
import io.ktor.application.install
import io.ktor.features.ContentNegotiation
import io.ktor.features.StatusPages
import io.ktor.http.content.static
import io.ktor.routing.get
import io.ktor.routing.post
import io.ktor.routing.routing

/**
 * Implements Function1 so the object itself can be passed wherever an Application.() module
 * function is expected.
 */
object StartModule: Function1<Application, Unit> {
    override fun invoke(application: Application) {
        // Subscriptions are registered before install and routing, so start and stop listeners are
        // in place for the whole lifecycle.
        application.environment.monitor.subscribe(
            ApplicationStarted,
            onApplicationStarted()
        )

        application.environment.monitor.subscribe(
            ApplicationStopped,
            onApplicationStopped()
        )

        // ContentNegotiation must be installed before routing so handlers can receive and respond
        // with negotiated bodies.
        application.install(ContentNegotiation,contentNegotiationConfig())

        application.install(StatusPages,statusPagesConfig())

        application.routing {
            // Files are served under the "public" path prefix.
            static("public", publicStaticConfig())

            // Every API route except the card terminal lookup is POST, so clients must send
            // requests as POST, even reads.
            post("/login", login())

            post("/my_shop/config", myShopConfig())

            post("/table/get", tableGet())

            post("/table/order/get", tableOrderGet())

            post("/table/order/delete", tableOrderDelete())

            post("/table/order/menu/delete", tableOrderMenuDelete())

            post("/table/order/print", tableOrderPrint())

            post("/menu/get", menuGet())

            post("/note/get", noteGet())

            post("/menu/note/update", menuNoteUpdate())

            post("/order/create", orderCreate())

            post("/order/update", orderUpdate())

            post("/shop/get", shopGet())

            post("/payment/create", paymentCreate())

            post("/payment/update", paymentUpdate())

            post("/payment/method/get", paymentMethodGet())

            get("/card/terminal/get", cardTerminalGet())
        }
    }

}
