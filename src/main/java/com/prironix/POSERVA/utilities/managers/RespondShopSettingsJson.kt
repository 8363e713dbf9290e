/*
 * Sends the same ServerManager.shopSettings string as respondShopSettings does, but with a JSON
 * content type.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.ContentType
import io.ktor.response.respondText
import io.ktor.util.pipeline.PipelineContext

suspend fun PipelineContext<Unit, ApplicationCall>.respondShopSettingsJson() {
    // The text goes out unchanged, so only the response header differs from the plain-text
    // version.
    call.respondText(ServerManager.shopSettings, ContentType.Application.Json)
}
