package com.prironix.POSERVA.realm.objects.shop_data

/**
 * Holds the privileges granted to each shop role.
 * Every role starts with an empty list of privileges.
 */
data class ShopRolePrivilege (
    var boss: MutableList<String> = arrayListOf(),
    var manager: MutableList<String> = arrayListOf(),
    var admin: MutableList<String> = arrayListOf(),
    var accountant: MutableList<String> = arrayListOf(),
    var supervisor: MutableList<String> = arrayListOf(),
    var cashier: MutableList<String> = arrayListOf(),
    var waiter: MutableList<String> = arrayListOf(),
    var foodrunner: MutableList<String> = arrayListOf(),
    var chef: MutableList<String> = arrayListOf(),
    var rider: MutableList<String> = arrayListOf(),
    var cleaner: MutableList<String> = arrayListOf()
)
