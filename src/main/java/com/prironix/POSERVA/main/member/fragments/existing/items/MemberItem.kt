/*
 * Shows one ShopUserMembership in a member row. bindView copies the member number, name, phone and
 * points into the views, and unbindView clears them so a recycled row shows nothing stale.
 */
package com.prironix.POSERVA.main.member.fragments.existing.items

import android.view.View
import android.widget.TextView

import com.prironix.POSERVA.R
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One membership row, used by both the member and the new applicant lists; data must be assigned
 * before the item is bound.
 */
class MemberItem : AbstractItem<MemberItem.ViewHolder>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: ShopUserMembership

    class ViewHolder(view: View) : FastAdapter.ViewHolder<MemberItem>(view) {
        var number: TextView = view.findViewById(R.id.member_no)
        var name: TextView = view.findViewById(R.id.member_name)
        var phone: TextView = view.findViewById(R.id.member_phone)
        var points: TextView = view.findViewById(R.id.member_points)

        override fun bindView(item: MemberItem, payloads: MutableList<Any>) {
            number.text = item.data.membership_full_no
            // user is read through a safe call, so a membership without a user leaves name and
            // phone empty.
            name.text = item.data.user?.fullname
            phone.text = item.data.user?.contact_no
            points.text = item.data.points.toString()
        }

        override fun unbindView(item: MemberItem) {
            number.text = null
            name.text = null
            phone.text = null
            points.text = null
        }
    }

    override val layoutRes: Int get() = R.layout.cell_member
    /**
     * This view-type id keeps member rows apart from other item types in a shared adapter.
     */
    override val type: Int get() = R.id.fastadapter_member_item_id
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
}
