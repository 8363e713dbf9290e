/*
 * Shows one ShopMenu record as a row in a FastAdapter list, with its image, name and code, price,
 * position, option and preference names, an on/off switch and a selection highlight. The item only
 * carries the record, and its ViewHolder does all the work in bindView. The image is fetched with
 * Glide from the backend, and each fetched bitmap is saved to a file whose path is written back to
 * the same Realm record. Option and preference names are resolved by looking up ids from MenuApi
 * in Realm. unbindView cancels the pending image load and clears the row's text.
 */
package com.prironix.POSERVA.main.setting.fragments.menu.items

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.realm.objects.ShopOption
import com.prironix.POSERVA.realm.objects.ShopPreference
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import io.realm.Realm

/**
 * Cell for the shop menu RecyclerView
 * */
class ShopMenuItem : AbstractItem<ShopMenuItem.ViewHolder>() {

    /**
     * Must be set before the item is bound: with null data the image check falls to the
     * cached-file branch, whose null check throws NullPointerException.
     */
    var data: ShopMenu? = null

    //The unique ID for this type of item
    override val type: Int
        get() = R.id.fastadapter_menu_normal_item_id

    //The layout to be used for this type of item
    override val layoutRes: Int
        get() = R.layout.cell_shop_menu_item

    //Init the viewHolder for this Item
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Looks up each child view once per inflated row and keeps the current Glide target so a
     * recycled row can cancel it.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<ShopMenuItem>(view) {
        var menuImage: ImageView = view.findViewById(R.id.shop_menu_cell_image)
        var nameCode: TextView = view.findViewById(R.id.shop_menu_cell_name_with_code)
        var regularPrice: TextView = view.findViewById(R.id.shop_menu_cell_regular_price)
        var options: TextView = view.findViewById(R.id.shop_menu_cell_option)
        var preferences: TextView = view.findViewById(R.id.shop_menu_cell_preference)
        var menuPosition: TextView = view.findViewById(R.id.shop_menu_cell_position)
        var status: Switch = view.findViewById(R.id.shop_menu_cell_status)
        var edit: ImageButton = view.findViewById(R.id.shop_menu_cell_edit)
        var delete: ImageButton = view.findViewById(R.id.shop_menu_cell_delete)
        /**
         * Kept only so unbindView can clear this load before the row is reused.
         */
        private var imageTarget: SimpleTarget<Bitmap>? = null

        //The logic to bind your data to the view
        override fun bindView(item: ShopMenuItem, payloads: MutableList<Any>) {
            // An empty local path means no cached copy has been recorded yet, so the row shows the
            // stock empty image until the remote bitmap arrives.
            if (item.data?.attach_link_local == "") {
                imageTarget = Glide.with(itemView)
                    .asBitmap()
                    .placeholder(R.drawable.empty_image)
                    .centerCrop()
                    .load("${NetworkManager.backendUrl}storage/vs/menu/" + item.data?.attach_link)
                    .into(object : SimpleTarget<Bitmap>(40, 40) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            menuImage.setImageBitmap(resource)

                            // save to local
                            val path = Methods.saveImageToFile(itemView.context, resource)

                            // If no Realm is returned, the bitmap is still shown and saved to a
                            // file, but its path is not recorded.
                            val realm = RealmManager.getRealm()
                            if (realm != null) {
                                // The record is looked up again by id in this Realm instance
                                // rather than writing through item.data, and a missing id throws.
                                val menu = realm.where(ShopMenu::class.java).equalTo("id", item.data?.id
                                    ?: throw NullPointerException())
                                    .findFirst()
                                realm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(realm: Realm) {
                                        if (menu != null) {
                                            menu.attach_link_local = path
                                        }
                                    }
                                })
                                // Closed right after the write because this instance is opened
                                // afresh on every image callback.
                                realm.close()
                            }
                        }
                    })
            } else {
                // Here a cached file exists, so its bitmap is the placeholder while the remote
                // image is still fetched and saved again.
                val bitmap = Methods.loadImageFromFile(itemView.context, item.data?.attach_link_local
                    ?: throw NullPointerException())

                // Same path as above, but with a 100 by 100 target instead of 40 by 40.
                imageTarget = Glide.with(itemView)
                    .asBitmap()
                    .placeholder(BitmapDrawable(itemView.context.resources, bitmap))
                    .centerCrop()
                    .load("${NetworkManager.backendUrl}storage/vs/menu/" + item.data?.attach_link)
                    .into(object : SimpleTarget<Bitmap>(100, 100) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            menuImage.setImageBitmap(resource)

                            // save to local
                            val path = Methods.saveImageToFile(itemView.context, resource)

                            val realm = RealmManager.getRealm()
                            if (realm != null) {
                                val menu = realm.where(ShopMenu::class.java).equalTo("id", item.data?.id
                                    ?: throw NullPointerException())
                                    .findFirst()
                                realm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(realm: Realm) {
                                        if (menu != null) {
                                            menu.attach_link_local = path
                                        }
                                    }
                                })
                                realm.close()
                            }
                        }
                    })
            }

            // A blank code shows only the name, so "Latte" with code "A1" gives "Latte (A1)" and
            // with code "" gives "Latte". A null code throws.
            val menuName: String?
            if ((item.data?.code ?: throw NullPointerException()).isBlank()) {
                menuName = item.data?.name
            } else {
                menuName = String.format("%s (%s)", item.data?.name, item.data?.code)
            }

            nameCode.text = menuName
            // Always shows two decimals, so 12.5 is shown as "12.50".
            regularPrice.text = String.format("%.2f", item.data?.price)
            menuPosition.text = item.data?.position.toString()

            // Both lists hold link rows whose shop_option_id or shop_preference_id is resolved to
            // a name in Realm below.
            val menuOptions = MenuApi.getMenuOptions(item.data?.id ?: throw NullPointerException())
            val menuPreferences = MenuApi.getMenuPreferences(item.data?.id ?: throw NullPointerException())

            val realm = RealmManager.getRealm()
            var optionNames = ""
            var preferenceNames = ""

            // If no Realm is returned, both strings stay empty and both views are hidden.
            realm?.let {
                // Each found name adds a line, so options Small and Large give
                // "Options:\nSmall\nLarge\n" before trimming. Ids with no Realm match are skipped.
                if (menuOptions.size > 0) {
                    optionNames = "Options:\n"
                    for (option in menuOptions) {
                        val shopOption = realm.where(ShopOption::class.java).equalTo("id", option.shop_option_id)
                            .findFirst()

                        shopOption?.let { op ->
                            optionNames += op.name
                            optionNames += "\n"
                        }
                    }
                }

                if (menuPreferences.size > 0) {
                    preferenceNames = "Preferences:\n"
                    for (preference in menuPreferences) {
                        val shopPreference = realm.where(ShopPreference::class.java).equalTo("id", preference.shop_preference_id)
                            .findFirst()

                        shopPreference?.let { pref ->
                            preferenceNames += pref.name
                            preferenceNames += "\n"
                        }
                    }
                }

                // Trimming drops the trailing newline. If links exist but none resolve, the header
                // "Options:" alone is left and the view stays visible.
                optionNames = optionNames.trim()
                preferenceNames = preferenceNames.trim()
            }

            // GONE rather than INVISIBLE, so a row without options or preferences takes no space
            // for them.
            options.visibility = if (optionNames.isBlank()) View.GONE else View.VISIBLE
            preferences.visibility = if (preferenceNames.isBlank()) View.GONE else View.VISIBLE

            options.text = optionNames
            preferences.text = preferenceNames

            // clear the tag first so a checked-change listener ignores this programmatic update
            status.tag = null
            // Only a status of exactly 1 turns the switch on; any other value, or null data, turns
            // it off.
            status.isChecked = item.data?.status == 1
            // The tag is set back to the record after setting the checked state, so a listener can
            // tell which menu a user toggle belongs to.
            status.tag = item.data

            // highlight the row when it is selected
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.recycler_view_cell_row_selected_color)
            } else {
                // Cleared explicitly because a recycled view could still carry the highlight from
                // an earlier selected row.
                itemView.background = null
            }
        }

        //reset the view here
        override fun unbindView(item: ShopMenuItem) {
            // Text is reset and any pending image load is cleared here. The image, visibility and
            // checked state are all set again on the next bind.
            imageTarget?.let { Glide.with(itemView).clear(it) }
            imageTarget = null
            nameCode.text = null
            regularPrice.text = null
            options.text = null
            preferences.text = null
            menuPosition.text = null
            // Clears the switch's own label text. Its checked state is left for the next bind to
            // set.
            status.text = null
        }
    }
}
