package com.prironix.POSERVA.utilities.managers

import io.ktor.application.ApplicationCall
import io.ktor.application.call
import io.ktor.http.HttpStatusCode
import io.ktor.util.pipeline.PipelineContext

class InternalErrorHandler {

    /**
     * Answers with a bare 500 status; the cause is only printed, never sent. A write the failed
     * call began is cancelled, so the next write can begin.
     */
    suspend fun PipelineContext<Unit, ApplicationCall>.handle(cause: Throwable) {
        cause.printStackTrace()
        RealmManager.realm?.use { if (it.isInTransaction) it.cancelTransaction() }
        call.response.pipeline.execute(call, HttpStatusCode.InternalServerError)
    }

}

/**
 * The StatusPages exception handler: hands the cause to InternalErrorHandler.
 */
class ErrorHandler : suspend (PipelineContext<Unit, ApplicationCall>, Throwable) -> Unit {
    override suspend fun invoke(context: PipelineContext<Unit, ApplicationCall>, cause: Throwable) {
        with(InternalErrorHandler()) { context.handle(cause) }
    }
}
