/*
 * Lets the user edit the shop's phone, WhatsApp, email, website, Facebook and Instagram details.
 * Each one sits in an EditTextPreference whose change is passed to a ShopApi update method.
 * onCreatePreferences inflates the XML screen first. onActivityCreated then finds each item by
 * key, seeds its text from the Shop given by AccountObject.cShop() and registers a listener.
 */
package com.prironix.POSERVA.main.setting.fragments.shop

import android.os.Bundle
import androidx.preference.EditTextPreference
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.ShopApi
import com.prironix.POSERVA.base.BasePreferenceFragment
import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.AccountObject

class ShopContactSettingsFragment: BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_shop_contact_preferences,rootKey)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keys must match those in settings_shop_contact_preferences; a missing key gives null,
        // and that field is then neither filled nor listened to.
        var phone: EditTextPreference? = findPreference("shop_contact_phone")
        var whatsApp: EditTextPreference? = findPreference("shop_contact_whatsapp")
        var email: EditTextPreference? = findPreference("shop_contact_email")
        var webdite: EditTextPreference? = findPreference("shop_contact_website")
        var fb: EditTextPreference? = findPreference("shop_contact_facebook")
        var ig: EditTextPreference? = findPreference("shop_contact_instagram")
        var shop: Shop = AccountObject.cShop()
        // The current value is shown before the listener is attached, and setting text from code
        // does not fire the listener, so opening the screen sends no update.
        phone?.text = shop.contact
        // The update call gets the raw entered text with no checks here; returning true lets the
        // preference keep and display it.
        phone?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopPhoneContact(newValue as String)
            true
        }

        whatsApp?.text = shop.whatsapp
        whatsApp?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopWhatsapp(newValue as String)
            true
        }
        email?.text = shop.shop_email
        email?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopEmail(newValue as String)
            true
        }
        webdite?.text = shop.shop_website
        webdite?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopWebsite(newValue as String)
            true
        }
        fb?.text = shop.shop_facebook
        fb?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopFacebook(newValue as String)
            true
        }
        ig?.text = shop.shop_instagram
        ig?.setOnPreferenceChangeListener { preference, newValue ->
            ShopApi.updateShopInstagram(newValue as String)
            true
        }
    }

    /**
     * Runs on each resume, so the base class's dismissAddButton is applied again whenever this
     * screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        dismissAddButton()
    }

}
