/*
 * Answers a request with ServerManager.getShopSettings, passing its result unchanged into the
 * response pipeline without reading the request body.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.util.pipeline.PipelineContext

class ShopSettingsHandler {

    suspend fun PipelineContext<Unit, ApplicationCall>.handle() {
        val result = ServerManager.getShopSettings()
        call.response.pipeline.execute(call, result)
    }
}
