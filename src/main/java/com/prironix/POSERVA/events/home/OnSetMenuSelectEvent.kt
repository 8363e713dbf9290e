package com.prironix.POSERVA.events.home

import com.prironix.POSERVA.realm.objects.ShopSetMenuSectionItem

/**
 * On Set Menu Select Event
 *
 */

data class OnSetMenuSelectEvent(val sectionItem: ShopSetMenuSectionItem)
