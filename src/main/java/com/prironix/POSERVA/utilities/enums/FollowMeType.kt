/*
 * Pairs each follow-me entry with string v, whose letter case varies.
 */
package com.prironix.POSERVA.utilities.enums

enum class FollowMeType(val v: String) {
    FACEBOOK("Facebook"),
    INSTAGRAM("Instagram"),
    POSERVA_INSTAGRAM("POSERVA_Instagram"),
    POSERVA_FACEBOOK("POSERVA_facebook")
}
