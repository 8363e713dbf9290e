/*
 * Represents one ShopMenu entry as a FastAdapter row with two separate counts, lqty and rqty,
 * which the plus and minus methods change and the ViewHolder shows as two counters on each bind.
 * On every bind the holder asks MenuApi for the menu's options and preferences to decide whether
 * the row offers plus and minus buttons or a select button. It also loads the menu picture from
 * the backend through Glide, showing a locally saved copy as the placeholder when a path is
 * recorded. After each successful download it saves the bitmap to a file and writes that path into
 * the matching ShopMenu record in Realm. The pending Glide request is kept on the holder so a
 * recycled row clears it before starting the next one.
 */
package com.prironix.POSERVA.main.home.select.items

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.realm.objects.ShopMenu
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import io.realm.Realm

class SelectMenuItem : AbstractItem<SelectMenuItem.ViewHolder>() {
    var data: ShopMenu = ShopMenu()
    /**
     * The minus methods keep both counts at zero or above, but assigning these fields directly is
     * not clamped.
     */
    var lqty: Int = 0
    var rqty: Int = 0

    /**
     * The unique ID for this type of item
     */
    override val type: Int get() {
        return R.id.fastadapter_select_menu_menu_item_id
    }

    /**
     * The layout to be used for this type of item
     */
    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_item
    }

    /**
     * Creates the viewHolder for this item
     *
     * @param v the inflated view of this item
     */
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Our ViewHolder
     * Provides a reference for each of the views within one cell in the RecyclerView
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuItem>(view) {
        var name: TextView = view.findViewById(R.id.select_menu_menu_name)
        var price: TextView = view.findViewById(R.id.select_menu_menu_price)
        var leftQty: TextView = view.findViewById(R.id.select_menu_menu_counter_dinein)
        var rightQty: TextView = view.findViewById(R.id.select_menu_menu_counter_takeaway)
        var plus: Button = view.findViewById(R.id.select_menu_plus_qty)
        var minus: Button = view.findViewById(R.id.select_menu_minus_qty)
        var select: Button = view.findViewById(R.id.select_menu_select)
        var img: ImageView = view.findViewById(R.id.select_menu_menu_img)
        /**
         * Holds the Glide request from the latest bind so the next bind can clear it; it is null
         * until the first bind.
         */
        private var imgTarget: SimpleTarget<Bitmap>? = null

        /**
         * bindView
         * Binds the data of this item onto the viewHolder
         *
         * @param item     the menu item
         * @param payloads the payloads of this update
         */
        @SuppressLint("SetTextI18n")
        override fun bindView(item: SelectMenuItem, payloads: MutableList<Any>) {
            // Example: code "A1" and name "Soup" give "A1 Soup"; an empty code gives " Soup",
            // which trim turns into "Soup".
            name.text = String.format("%s %s", item.data.code, item.data.name).trim()
            // Uses the device's default locale, so a price of 12.5 shows as "12.50" or "12,50"
            // depending on that locale.
            price.text = String.format("%.2f", item.data.price)

            val options = MenuApi.getMenuOptions(item.data.id)
            val pref = MenuApi.getMenuPreferences(item.data.id)

            // Only a menu with no options, no preferences and is_set 0 gets plus and minus on the
            // row; if any of these is present, both are hidden and select is shown instead.
            if (options.size == 0 && pref.size == 0 && item.data.is_set == 0) {
                select.visibility = View.GONE
                plus.visibility = View.VISIBLE
                // Minus appears once either count is above zero, so lqty 0 and rqty 2 still show
                // it.
                if (item.lqty > 0 || item.rqty > 0)
                    minus.visibility = View.VISIBLE
                else
                    minus.visibility = View.GONE
            } else {
                select.visibility = View.VISIBLE
                plus.visibility = View.GONE
                minus.visibility = View.GONE
            }

            // Each counter is shown only when its count is above zero, so a zero count hides the
            // view instead of showing "0".
            leftQty.text = item.lqty.toString()
            if (item.lqty > 0) {
                leftQty.visibility = View.VISIBLE
            } else {
                leftQty.visibility = View.GONE
            }

            rightQty.text = item.rqty.toString()
            if (item.rqty > 0) {
                rightQty.visibility = View.VISIBLE
            } else {
                rightQty.visibility = View.GONE
            }

            // Clearing the earlier request stops a late result for a previous item from landing in
            // this recycled row's image view.
            imgTarget?.let { Glide.with(itemView).clear(it) }
            // An empty attach_link_local means no saved copy is recorded, so the generic
            // placeholder is used and the bitmap is requested at 40 by 40.
            if (item.data.attach_link_local == "") {
                imgTarget = Glide.with(itemView)
                    .asBitmap()
                    .placeholder(R.drawable.empty_image)
                    .centerCrop()
                    .load("${NetworkManager.backendUrl}storage/vs/menu/${item.data.attach_link}")
                    .into(object : SimpleTarget<Bitmap>(40, 40) {
                        override fun onLoadStarted(placeholder: Drawable?) {
                            img.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // On success the bitmap is shown, then saved to a file whose path is
                            // stored on the record for use as the placeholder on later binds.
                            img.setImageBitmap(resource)
                            val saveImgPath =
                                Methods.saveImageToFile(itemView.context, resource)
                            // If getRealm returns null, the saved path is not recorded, and the
                            // next bind takes the empty-path branch again.
                            val realm = RealmManager.getRealm()
                            if (realm != null) {
                                // The lookup by id runs before the transaction; if no record
                                // matches, menuObj is null and the transaction changes nothing.
                                val menuObj: ShopMenu? =
                                    realm.where(ShopMenu::class.java).equalTo("id", item.data.id)
                                        .findFirst()
                                realm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(transactionRealm: Realm) {
                                        menuObj?.attach_link_local = saveImgPath
                                    }
                                })
                                realm.close()
                            }
                        }
                    })
            } else {
                //local copy of the image is used as placeholder
                val localImage = Methods.loadImageFromFile(
                    itemView.context,
                    item.data.attach_link_local
                )
                // Wraps the decoded local copy as a drawable so Glide shows it until the download
                // finishes.
                val d: Drawable = BitmapDrawable(itemView.context.resources, localImage)

                // Even when a local copy exists, the image is downloaded again at 100 by 100 and
                // saved again, and the stored path is replaced with the new file's path.
                imgTarget = Glide.with(itemView)
                    .asBitmap()
                    .placeholder(d)
                    .centerCrop()
                    .load("${NetworkManager.backendUrl}storage/vs/menu/${item.data.attach_link}")
                    .into(object : SimpleTarget<Bitmap>(100, 100) {
                        override fun onLoadStarted(placeholder: Drawable?) {
                            img.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            img.setImageBitmap(resource)
                            val saveImgPath =
                                Methods.saveImageToFile(itemView.context, resource)
                            val realm = RealmManager.getRealm()
                            if (realm != null) {
                                val menuObj: ShopMenu? =
                                    realm.where(ShopMenu::class.java).equalTo("id", item.data.id)
                                        .findFirst()
                                realm.executeTransaction(object : Realm.Transaction {
                                    override fun execute(transactionRealm: Realm) {
                                        menuObj?.attach_link_local = saveImgPath
                                    }
                                })
                                realm.close()
                            }
                        }
                    })
            }
        }

        /**
         * Resets all data from this viewHolder to prevent recycling issues
         *
         * @param item
         */
        override fun unbindView(item: SelectMenuItem) {
            // Only texts are cleared here. Visibility and the image are reset on the next bind,
            // which also cancels an image request still in flight.
            name.text = null
            price.text = null
            leftQty.text = null
            rightQty.text = null
        }
    }

    /**
     * The plus methods have no upper limit on the count.
     */
    fun plusLeftQty() {
        this.lqty++
    }

    /**
     * Clamps at zero: lqty 0 becomes -1 and is then reset to 0, so pressing minus on an empty
     * count has no effect.
     */
    fun minusLeftQty() {
        this.lqty--
        if (this.lqty < 0)
            this.lqty = 0
    }

    fun plusRightQty() {
        this.rqty++
    }

    /**
     * Same clamp for the right count: rqty 0 stays 0 after a call.
     */
    fun minusRightQty() {
        this.rqty--
        if (this.rqty < 0)
            this.rqty = 0
    }
}
