/*
 * One membership entry inside MemberInformationLayer1, carrying its ShopDiscount list, with point
 * held as text.
 */
package com.prironix.POSERVA.api.response

import com.prironix.POSERVA.realm.objects.discounts.ShopDiscount

data class MemberInformationLayer2(
    var id: Int = 0,
    var shop_user_membership_id: Int = 0,
    var discount: ArrayList<ShopDiscount> = arrayListOf(),
    var name: String = "",
    var point: String = ""
)
