/*
 * Names the three kinds of identifier a member id can be.
 */
package com.prironix.POSERVA.utilities.enums

enum class MemberIdType {
    MEMBER_NO,
    PHONE,
    EMAIL
}
