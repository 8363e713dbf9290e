package com.prironix.POSERVA.events.home

/**
 * On Get Printer Status Event
 *
 */

class OnPrinterStatusEvent
