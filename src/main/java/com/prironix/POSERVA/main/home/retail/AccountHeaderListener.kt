/*
 * Turns a profile switch in the drawer's account header into an OnShopSelectedEvent posted on
 * KBus, carrying the profile identifier.
 */
package com.prironix.POSERVA.main.home.retail

import android.view.View

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.events.home.OnShopSelectedEvent
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.model.interfaces.IProfile

class AccountHeaderListener internal constructor() : AccountHeader.OnAccountHeaderListener {
    override fun onProfileChanged(view: View?, profile: IProfile<*>, current: Boolean): Boolean {
        // The identifier is a Long, and toInt keeps only its low 32 bits.
        KBus.post(OnShopSelectedEvent(profile.identifier.toInt()))
        return false
    }
}
