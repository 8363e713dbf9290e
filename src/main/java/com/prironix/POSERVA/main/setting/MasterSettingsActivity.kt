/*
 * Builds the settings screen: a toolbar whose menu icon opens a right-hand drawer of settings
 * sections, and each drawer row is tied to a destination in the fragment host.
 * setupWithNavController keeps the drawer and the NavController in step, so tapping a row
 * navigates to that row's fragment. A destination listener copies each destination's label into a
 * custom title view, which replaces the action bar's own title. The toolbar's back controls close
 * the activity, and its add button is hidden on this screen.
 */
package com.prironix.POSERVA.main.setting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.navigation.findNavController
import com.prironix.POSERVA.R
import com.prironix.POSERVA.base.BaseActivity
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.NavigationDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.util.ExperimentalNavController
import com.mikepenz.materialdrawer.util.setupWithNavController

class MasterSettingsActivity: BaseActivity() {
    /**
     * The opt-in annotation is required because setupWithNavController from the drawer library is
     * marked experimental.
     */
    @ExperimentalNavController
    override fun viewDidLoad(savedInstanceState: Bundle?) {
        // set toolbar
        val toolbar: Toolbar = findViewById(R.id.master_setting_toolbar)
        setSupportActionBar(toolbar)
        // The home button shows a black 24dp menu icon instead of the default up arrow. The
        // built-in title is turned off because the destination listener below writes the title
        // into a separate TextView.
        supportActionBar?.also { actionBar ->
            actionBar.setHomeAsUpIndicator(IconicsDrawable(this, GoogleMaterial.Icon.gmd_menu).apply {
                color(IconicsColor.colorInt(Color.BLACK))
                size(IconicsSize.dp(24))
            })
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The drawer rows and the title listener both work through this controller from the
        // fragment host.
        val navController = findNavController(R.id.master_setting_frag_host)


        // A right-to-left direction puts the toolbar's navigation icon at its right edge, on the
        // same side the drawer slides in from.
        ViewCompat.setLayoutDirection(findViewById(R.id.master_setting_toolbar), ViewCompat.LAYOUT_DIRECTION_RTL)
        // drawer
        DrawerBuilder().apply {
            withActivity(this@MasterSettingsActivity)
            withToolbar(findViewById(R.id.master_setting_toolbar))
            withDrawerGravity(Gravity.RIGHT)
            withSliderBackgroundColorRes(R.color.black)
            // Each NavigationDrawerItem pairs a destination id in the nav graph with a styled row,
            // and rows appear in the order given here.
            addDrawerItems(
                NavigationDrawerItem(
                    R.id.fragment_settings_shop,
                    generateDrawerItem(
                        R.string.shop_settings_title_shop,
                        GoogleMaterial.Icon.gmd_shop
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_table,
                    generateDrawerItem(
                        R.string.shop_settings_title_tables,
                        GoogleMaterial.Icon.gmd_restaurant_menu
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_menu,
                    generateDrawerItem(
                        R.string.shop_settings_title_menus,
                        GoogleMaterial.Icon.gmd_restaurant_menu
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_printer,
                    generateDrawerItem(
                        R.string.shop_settings_title_printers,
                        GoogleMaterial.Icon.gmd_print
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_sync,
                    generateDrawerItem(
                        R.string.shop_settings_title_sync,
                        GoogleMaterial.Icon.gmd_sync
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_server,
                    generateDrawerItem(
                        R.string.shop_settings_title_server,
                        GoogleMaterial.Icon.gmd_device_hub
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_hardware,
                    generateDrawerItem(
                        R.string.shop_settings_title_hardware,
                        GoogleMaterial.Icon.gmd_devices
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_queue,
                    generateDrawerItem(
                        R.string.shop_settings_title_queue,
                        GoogleMaterial.Icon.gmd_queue
                    )
                ),
                NavigationDrawerItem(
                    R.id.fragment_settings_backup,
                    generateDrawerItem(
                        R.string.shop_settings_title_backup,
                        GoogleMaterial.Icon.gmd_backup
                    )
                )
            )
        }.build().setupWithNavController(navController)

        // The listener also fires for the destination already showing when it is added, so the
        // title is set at start. A destination with no label leaves the title empty.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            findViewById<TextView>(R.id.master_setting_toolbar_title).text = destination.label
        }

        // Both the text and the image of the back control finish the activity rather than popping
        // the nav back stack, so leaving from any section exits settings entirely.
        findViewById<TextView>(R.id.master_setting_toolbar_back_button).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.master_setting_toolbar_back_button_image).setOnClickListener { finish() }
        // GONE removes the add button and frees its space, because this screen has nothing to add.
        findViewById<ImageButton>(R.id.master_setting_toolbar_add_button).visibility = View.GONE
    }

    /**
     * The other lifecycle hooks have no work, because all setup happens once in viewDidLoad.
     */
    override fun viewWillAppear() {

    }

    override fun viewDidAppear() {

    }

    override fun viewWillDisappear() {

    }

    override fun viewDidDisappear() {

    }

    override fun deinit() {

    }

    /**
     * Supplies the layout that holds the toolbar views and fragment host looked up in viewDidLoad.
     */
    override fun layoutId(): Int {
        return R.layout.activity_master_settings
    }

    /**
     * Styles one drawer row for the black slider background. Text and icon stay white whether the
     * row is selected or not, so selection shows only through the dividerWithBlackBgColor
     * background.
     */
    private fun generateDrawerItem(name: Int, icon: IIcon): PrimaryDrawerItem {
        return PrimaryDrawerItem().apply{
            this.withName(name)
            this.withIcon(icon)
            this.withTextColorRes(R.color.white)
            this.withIconColorRes(R.color.white)
            this.withSelectedColorRes(R.color.dividerWithBlackBgColor)
            this.withSelectedIconColorRes(R.color.white)
            this.withSelectedTextColorRes(R.color.white)
        }
    }

}
