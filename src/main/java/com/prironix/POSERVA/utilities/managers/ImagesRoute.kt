/*
 * Mounts a static route at the images path and hands its file setup to ImagesRouteFiles.
 */
package com.prironix.POSERVA.utilities.managers

import io.ktor.http.content.static
import io.ktor.routing.Route

internal object ImagesRoute : Function1<Route, Unit> {
    override fun invoke(receiver: Route) {
        receiver.static("images", ImagesRouteFiles)
    }
}
