/*
 * Sets up a Ktor Application by subscribing start and stop callbacks, installing content
 * negotiation and status pages, and registering routes. Every route but the card terminal GET is a
 * POST bound to a Handler lambda from a private factory. Some handlers call route functions, some
 * build a new handler object per request, and three go through jsonRoute, which parses the body
 * into a JSON object for a ServerManager method. The callbacks and features are set up before
 * routing so they apply to every route.
 */
package com.prironix.POSERVA.utilities.managers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.ktor.application.Application
import io.ktor.application.ApplicationCall
import io.ktor.application.ApplicationStarted
import io.ktor.application.ApplicationStopped
import io.ktor.application.call
import io.ktor.application.install
import io.ktor.features.ContentNegotiation
import io.ktor.features.StatusPages
import io.ktor.http.content.static
import io.ktor.request.receive
import io.ktor.response.respond
import io.ktor.routing.get
import io.ktor.routing.post
import io.ktor.routing.routing
import io.ktor.util.pipeline.PipelineInterceptor

/**
 * A suspending route body run in a PipelineContext with Unit as its subject, so `it` in the
 * lambdas below is Unit.
 */
private typealias Handler = PipelineInterceptor<Unit, ApplicationCall>

object StartModule: Function1<Application, Unit> {
    override fun invoke(application: Application) {
        // Registers the callback for when the application finishes starting; the stop callback
        // below pairs with it.
        application.environment.monitor.subscribe(
            ApplicationStarted,
            onApplicationStarted()
        )

        application.environment.monitor.subscribe(
            ApplicationStopped,
            onApplicationStopped()
        )

        application.install(ContentNegotiation,contentNegotiationConfig())

        application.install(StatusPages,statusPagesConfig())

        application.routing {
            static("public", publicStaticConfig())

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

    // The config factories return shared singleton objects rather than building new ones.
    private fun onApplicationStarted() = ServerStartOn

    private fun onApplicationStopped() = ServerStartOff

    private fun contentNegotiationConfig() = ServerManagerGsonConfig

    private fun statusPagesConfig() = StatusPagesConfig

    private fun publicStaticConfig() = ImagesRoute

    // The login, createPayment and completeReceipt routes all use jsonRoute, so each takes and
    // returns a JSON object.
    private fun login() = jsonRoute(ServerManager::login)

    private fun myShopConfig(): Handler = { with(ShopSettingsHandler()) { handle() } }

    private fun tableGet(): Handler = { sendTable(it) }

    private fun tableOrderGet(): Handler = { getTableOrderRoute(it) }

    private fun tableOrderDelete(): Handler = { deleteTableOrderRoute(it) }

    private fun tableOrderMenuDelete(): Handler = { deleteTableOrderMenuRoute(it) }

    private fun tableOrderPrint(): Handler = { printTableOrderRoute(it) }

    private fun menuGet(): Handler = { getMenuRoute() }

    private fun noteGet(): Handler = { sendNote(it) }

    private fun menuNoteUpdate(): Handler = { receiveMenuNote(it) }

    // Each request gets its own CreateOrderHandler, so no instance is shared between concurrent
    // calls.
    private fun orderCreate(): Handler = { with(CreateOrderHandler()) { handle() } }

    private fun orderUpdate(): Handler = { with(UpdateOrderHandler()) { handle() } }

    private fun shopGet(): Handler = { with(ShopSettingsHandler()) { handle() } }

    private fun paymentCreate() = jsonRoute(ServerManager::createPayment)

    private fun paymentUpdate() = jsonRoute(ServerManager::completeReceipt)

    // Ignores the request body and responds with the value from ServerManager, encoded by the
    // installed content negotiation.
    private fun paymentMethodGet(): Handler = { call.respond(ServerManager.getPaymentMethod()) }

    private fun cardTerminalGet(): Handler = { call.respond(ServerManager.getCardTerminal()) }

    /**
     * The request body as a JSON object to the action; as in the Route files, any failure answers
     * status "0".
     */
    private fun jsonRoute(action: (JsonObject) -> JsonObject): Handler = {
        val preData = call.receive<String>()
        val result = try {
            // Throws when the body is not valid JSON or not an object, and the catch below handles
            // that just as it handles errors from the action.
            action(JsonParser().parse(preData).asJsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject().apply {
                addProperty("status", "0")
                addProperty("message", "Error.")
            }
        }
        call.respond(result)
    }

}
