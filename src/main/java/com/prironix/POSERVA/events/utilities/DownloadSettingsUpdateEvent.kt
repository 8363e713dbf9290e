/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.prironix.POSERVA.events.utilities

class DownloadSettingsUpdateEvent {
}
