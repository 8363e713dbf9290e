/*
 * Listens for presses on profiles in the account header and broadcasts the chosen profile's
 * identifier on KBus as a shop-selection event.
 */
package com.prironix.POSERVA.main.home

import android.view.View
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.events.home.OnShopSelectedEvent
import com.mikepenz.materialdrawer.AccountHeader
import com.mikepenz.materialdrawer.model.interfaces.IProfile

class ProfileChangeListener : AccountHeader.OnAccountHeaderListener {
    /**
     * The identifier is narrowed with toInt, so a value outside the Int range wraps around before
     * it is posted.
     */
    override fun onProfileChanged(view: View?, profile: IProfile<*>, current: Boolean): Boolean {
        // Triggered when a profile is pressed

        // Post just the profile identifier
        KBus.post(OnShopSelectedEvent(profile.identifier.toInt()))

        return false
    }
}
