/*
 * Top level of member data: one profile plus its MemberInformationLayer2 memberships.
 */
package com.prironix.POSERVA.api.response

data class MemberInformationLayer1(
    var id: Int = 0,
    var name: String = "",
    var img: String = "",
    var spent: String = "",
    var member: ArrayList<MemberInformationLayer2> = arrayListOf()
)
