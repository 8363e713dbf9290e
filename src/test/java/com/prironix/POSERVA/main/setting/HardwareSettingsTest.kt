/*
 * Drives the hardware settings screens under Robolectric through the shared SettingsSteps helpers,
 * then reads back what HardwareApi and PaymentMethodApi hold. Each test starts from a fresh shop
 * whose only section is Counter. Each add-edit activity is opened, filled with type and submitted
 * with press. A finished screen means the input was accepted; one left open means it was refused.
 * The stored rows are then read back and, where checked, looked up with queued. The drag test also
 * reaches into the terminal tab's fragment and calls its drag callbacks directly.
 */
package com.prironix.POSERVA.main.setting

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.HardwareApi
import com.prironix.POSERVA.api.PaymentMethodApi
import com.prironix.POSERVA.main.setting.SettingsSteps.press
import com.prironix.POSERVA.main.setting.SettingsSteps.queued
import com.prironix.POSERVA.main.setting.SettingsSteps.type
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareCashDrawerSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareTerminalSettingsAddEditActivity
import com.prironix.POSERVA.main.setting.fragments.hardware.HardwareTerminalSettingsFragment
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Cash drawers and card terminals added in the hardware settings. */
@RunWith(RobolectricTestRunner::class)
class HardwareSettingsTest {

    @Before
    fun shop() {
        SettingsSteps.shop()
        // Counter is the only section, which is why the cash drawer test expects it as the
        // drawer's location.
        SettingsSteps.addSection("Counter")
    }

    @Test
    fun cashDrawerIsAddedAtItsSection() {
        SettingsSteps.open(HardwareCashDrawerSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_cash_drawer_name_text, "Front till")
            // The screen closes only when the input is accepted, so isFinishing is the success
            // signal here and in the other tests.
            press(R.id.settings_cash_drawer_confirm)
            assertTrue(isFinishing)
        }
        // single() fails the test unless exactly one active drawer was saved.
        val drawer = HardwareApi.getCashDrawerForSettings(0, SettingsDataFilterStatus.ACTIVE).single()
        assertEquals("Front till", drawer.name)
        assertEquals("Counter", drawer.location)
        // queued must return something for the saved drawer and its id.
        assertNotNull(queued(drawer, drawer.id))
    }

    @Test
    fun terminalIsOfferedToPaymentAndBadAddressRefused() {
        val screen = SettingsSteps.open(HardwareTerminalSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_terminal_bank_name_text, "Bank A")
            type(R.id.settings_terminal_ip_text, "127.0.0.1")
            // 70000 is above the 65535 limit named in the expected error, so the screen must stay
            // open and mark the port field.
            type(R.id.settings_terminal_port_text, "70000")
            press(R.id.settings_terminal_confirm)
        }
        assertFalse(screen.isFinishing)
        assertEquals("Port must between 1 - 65535", screen.findViewById<EditText>(R.id.settings_terminal_port_text).error?.toString())

        // 127.0.1 has only three parts, so with the valid port 8800 the address check alone must
        // refuse it and store no terminal.
        screen.type(R.id.settings_terminal_ip_text, "127.0.1")
        screen.type(R.id.settings_terminal_port_text, "8800")
        screen.press(R.id.settings_terminal_confirm)
        assertFalse(screen.isFinishing)
        assertTrue(PaymentMethodApi.getAllTerminals().isEmpty())

        // Only the address is retyped; the bank name and port 8800 stay from the refused attempt,
        // which is why the saved terminal carries them.
        screen.type(R.id.settings_terminal_ip_text, "127.0.0.1")
        screen.press(R.id.settings_terminal_confirm)
        assertTrue(screen.isFinishing)
        // The terminals the payment screen offers for a card payment.
        val terminal = PaymentMethodApi.getAllTerminals().single()
        assertEquals("127.0.0.1", terminal.terminal_ip)
        assertEquals("8800", terminal.terminal_port)
        assertEquals("Bank A", terminal.bank_name)
    }

    // A dragged terminal keeps its place, the order payment offers the terminals in.
    @Test
    fun draggedTerminalKeepsItsPlace() {
        // The three terminals share address and port and differ only in bank name, so the order of
        // the names shows the list order.
        for (bank in listOf("Bank A", "Bank B", "Bank C")) SettingsSteps.open(HardwareTerminalSettingsAddEditActivity::class.java).apply {
            type(R.id.settings_terminal_bank_name_text, bank)
            type(R.id.settings_terminal_ip_text, "127.0.0.1")
            type(R.id.settings_terminal_port_text, "8800")
            press(R.id.settings_terminal_confirm)
        }
        /** Drags a row of the terminal list as the drag callback reports it: step by step, then the drop. */
        fun drag(from: Int, to: Int, expected: List<String>) {
            // The page and pager are looked up afresh on every drag, and the pager is moved to
            // page 1, whose fragment is cast to the terminal fragment below.
            val pager = SettingsSteps.settingsPage<Fragment>(R.id.fragment_settings_hardware).first
                .findViewById<ViewPager2>(R.id.hardware_master_settings_pager).apply { currentItem = 1 }
            // Runs the posted main-thread work so the page switch takes effect before the fragment
            // is created.
            ShadowLooper.idleMainLooper()
            (((pager.adapter as FragmentStateAdapter).createFragment(1)) as HardwareTerminalSettingsFragment).apply {
                // One move is reported per row. From 0 to 2 this gives 0→1 and 1→2 and leaves the
                // downTo loop empty. From 2 to 0 it gives 2→1 and 1→0 and leaves the until loop
                // empty.
                for (i in from until to) itemTouchOnMove(i, i + 1)
                for (i in from downTo to + 1) itemTouchOnMove(i, i - 1)
                // The drop comes last, after every step, and the stored order is checked after it.
                itemTouchDropped(from, to)
            }
            val terminals = HardwareApi.getTerminalForSettings(0, SettingsDataFilterStatus.ACTIVE)
            assertEquals(expected, terminals.map { it.bank_name })
            // Positions must be renumbered 1 to 3 after each drop.
            assertEquals(listOf(1, 2, 3), terminals.map { it.position })
        }
        // Dragging Bank A from the top to the bottom shifts B and C up. Dragging the bottom row
        // back to the top restores the first order.
        drag(0, 2, listOf("Bank B", "Bank C", "Bank A"))
        drag(2, 0, listOf("Bank A", "Bank B", "Bank C"))
    }
}
