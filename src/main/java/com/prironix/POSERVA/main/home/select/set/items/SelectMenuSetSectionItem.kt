/*
 * A FastAdapter list item that shows one section of a set menu and lets the user add or remove
 * menus up to the section's limit. bindView loads the section's menus through SetApi and MenuApi,
 * builds one SelectMenuSetSectionMenuView per menu, and takes each starting count from
 * liveSectionData.menus. The click handlers change liveSectionData and curMenuCount directly and
 * redraw the title and counts in place, without notifying the adapter. A menu that has options or
 * preferences is not added here; it is passed on by posting OnSetMenuSelectEvent on KBus.
 */
package com.prironix.POSERVA.main.home.select.set.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import cafe.adriel.kbus.KBus
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MenuApi
import com.prironix.POSERVA.api.OrderApi
import com.prironix.POSERVA.api.SetApi
import com.prironix.POSERVA.events.home.OnSetMenuSelectEvent
import com.prironix.POSERVA.realm.objects.ShopOrderSetSection
import com.prironix.POSERVA.realm.objects.ShopSetMenuSection
import com.prironix.POSERVA.widgets.SelectMenuSetSectionMenuView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class SelectMenuSetSectionItem() : AbstractItem<SelectMenuSetSectionItem.ViewHolder>() {

    var sectionData: ShopSetMenuSection = ShopSetMenuSection()
    /**
     * Number of units picked in this section. This class never recomputes it from liveSectionData;
     * only the add and delete handlers below change it, and it is checked against the limit.
     */
    var curMenuCount: Int = 0
    /**
     * Order-side state for this section. Its menus list is used with !! throughout, so a null list
     * throws during bind or on click.
     */
    var liveSectionData: ShopOrderSetSection = ShopOrderSetSection()

    lateinit var context: Context

    override val layoutRes: Int get() {
        return R.layout.cell_select_menu_set_section
    }

    override val type: Int get() {
        return R.id.fastadapter_select_menu_set_section_item_id
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<SelectMenuSetSectionItem>(view) {
        var name: TextView
        var noteButton: ImageView
        var noteCounter: TextView
        var menuContainer: LinearLayout

        init {
            this.name = view.findViewById(R.id.select_menu_set_section_title)
            this.noteButton = view.findViewById(R.id.select_menu_set_section_note)
            this.noteCounter = view.findViewById(R.id.select_menu_set_section_note_counter)
            this.menuContainer = view.findViewById(R.id.select_menu_set_section_item_list)
        }

        @SuppressLint("SetTextI18n")
        override fun bindView(item: SelectMenuSetSectionItem, payloads: MutableList<Any>) {
            // The title shows picked/limit, e.g. name "Mains", curMenuCount 1 and section_limit 2
            // give "Mains - (1/2)".
            name.text = item.sectionData.name + " - (" + item.curMenuCount + "/" +
                    item.sectionData.section_limit + ")"

            if (item.liveSectionData.notes.size > 0) {
                noteCounter.visibility = View.VISIBLE
                noteCounter.text = item.liveSectionData.notes.size.toString()
            } else {
                noteCounter.visibility = View.GONE
            }

            // Cleared first because a recycled holder may still hold the menu views of a
            // previously bound item, and they would pile up.
            menuContainer.removeAllViews()

            for (sectionMenu in SetApi.getAllSetSectionMenuWith(item.sectionData.id)) {

                val menuData = MenuApi.getMenuWithId(sectionMenu.shop_menu_id)

                val menuLayout = SelectMenuSetSectionMenuView(itemView.context)

                var menuCount = 0

                // The labelled run lets return@loop stop at the first entry matching this menu, so
                // only that entry's quantity seeds the displayed count.
                kotlin.run loop@{
                    item.liveSectionData.menus!!.forEach {
                        if (it.shop_menu_id == sectionMenu.shop_menu_id) {
                            menuCount = it.quantity
                            return@loop
                        }
                    }
                }

                menuLayout.build(sectionMenu, menuCount)

                menuLayout.setOnClickListener {

                    println("item clicked")

                    val layout = it as SelectMenuSetSectionMenuView

                    val menu = layout.data
                    // The limit comes from the section looked up by the clicked menu's
                    // set_section_id, e.g. curMenuCount 2 with limit 2 falls through to the toast
                    // and changes nothing.
                    val section = SetApi.getSetSectionWithId(menu.set_section_id)

                    // check for limitation
                    if (item.curMenuCount < section.section_limit) {

                        val menuOptions = MenuApi.getMenuOptions(menu.shop_menu_id)
                        val menuPreferences = MenuApi.getMenuPreferences(menu.shop_menu_id)

                        // A menu with any option or preference is only announced by event;
                        // curMenuCount and liveSectionData stay unchanged on this path.
                        if (menuOptions.size > 0 || menuPreferences.size > 0) {

                            println("sending kbus")

                            KBus.post(OnSetMenuSelectEvent(menu))

                        } else {

                            // A menu already in the section gets its quantity raised; otherwise
                            // OrderApi creates a new order entry that is appended to menus.
                            var exist = false

                            item.liveSectionData.menus!!.forEach {
                                if (it.shop_menu_id == menu.shop_menu_id) {
                                    exist = true
                                }
                            }

                            if (exist) {

                                item.liveSectionData.menus!!.forEach {
                                    if (it.shop_menu_id == menu.shop_menu_id) {
                                        it.quantity++
                                    }
                                }

                            } else {

                                val set_menu = OrderApi.createNewOrderSetMenu(item.liveSectionData, menuData)
                                item.liveSectionData.menus!!.add(set_menu)

                            }

                            // One unit added per click, whichever branch ran above.
                            item.curMenuCount++

                            var sum = 0

                            // The count on the menu view is the summed quantity of all entries for
                            // this menu, e.g. one entry at quantity 2 shows 2.
                            item.liveSectionData.menus!!.filter {
                                it.shop_menu_id == menu.shop_menu_id
                            }.forEach {
                                sum += it.quantity
                            }

                            layout.updateCount(sum)

                            // Redrawn here because the adapter is not told the item changed.
                            name.text = item.sectionData.name + " - (" + item.curMenuCount + "/" +
                                    item.sectionData.section_limit + ")"

                        }

                    } else {

                        Toast.makeText(itemView.context, "Already reached ordering limit for this section!", Toast.LENGTH_LONG).show()

                    }

                }

                // Each matching entry loses one unit and is dropped once it reaches zero, e.g.
                // quantity 1 becomes 0, is removed, and the view shows 0. selectedMenus is a
                // separate list built by filter, so removing from menus inside the loop does not
                // disturb the iteration.
                menuLayout.deleteButton().setOnClickListener {

                    var sum = 0

                    val selectedMenus = item.liveSectionData.menus!!.filter {
                        it.shop_menu_id == sectionMenu.shop_menu_id
                    }

                    // With no matching entry nothing is changed, but the title is still rewritten
                    // below.
                    if (selectedMenus.size > 0) {

                        selectedMenus.forEach {
                            it.quantity--
                            if (it.quantity <= 0) {
                                item.liveSectionData.menus!!.remove(it)
                            }
                        }

                        item.curMenuCount--

                        item.liveSectionData.menus!!.filter {
                            it.shop_menu_id == sectionMenu.shop_menu_id
                        }.forEach {
                            sum += it.quantity
                        }

                        menuLayout.updateCount(sum)

                    }

                    name.text = item.sectionData.name + " - (" + item.curMenuCount + "/" +
                            item.sectionData.section_limit + ")"

                }

                menuContainer.addView(menuLayout)

            }

        }

        /**
         * Visibility of noteCounter is left as is; the next bindView sets it again.
         */
        override fun unbindView(item: SelectMenuSetSectionItem) {
            name.text = null
            menuContainer.removeAllViews()
            noteCounter.text = null
        }

    }

}
