/*
 * Serves the files in the app's private images directory as static content for the route it is
 * applied to.
 */
package com.prironix.POSERVA.utilities.managers

import android.content.Context.MODE_PRIVATE
import com.prironix.POSERVA.utilities.AccountObject
import io.ktor.http.content.files
import io.ktor.http.content.staticRootFolder
import io.ktor.routing.Route

internal object ImagesRouteFiles : Function1<Route, Unit> {
    override fun invoke(receiver: Route) {
        // The root must be set before files() runs, because files() resolves its empty path
        // against this root.
        receiver.staticRootFolder = AccountObject.context.getDir("images", MODE_PRIVATE)
        receiver.files("")
    }
}
