/*
 * Shows the shop's existing memberships as a searchable list and opens a detail screen for the one
 * tapped. On creation it wires the list adapter, then the search box, then restores saved adapter
 * state, then loads data. Loading shows a progress row, fetches the member list in the background
 * and rebuilds the list on the main thread. Search text filters the loaded rows through a
 * predicate on the item adapter.
 */
package com.prironix.POSERVA.main.member.fragments.existing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.MemberApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.base.MainApp
import com.prironix.POSERVA.main.member.MemberDetailActivity
import com.prironix.POSERVA.main.member.fragments.existing.items.MemberItem
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.ui.items.ProgressItem
import kotlinx.android.synthetic.main.fragment_member_existing.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MemberExistingFragment : BaseFragment()
{
    /**
     * Holds the list rows: the progress placeholder while loading, then one MemberItem per shown
     * membership.
     */
    var memberItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * This instance is replaced in setupRecyclerView, so the saved-state restore in
     * onActivityCreated must run after that call.
     */
    var memberAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_member_existing, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // Must come first: the filter and the state restore both use the adapter built here.
        setupRecyclerView()
        setupFilter()
        memberAdapter.withSavedInstanceState(savedInstanceState)
        getData()
    }

    private fun setupRecyclerView()
    {
        memberAdapter = FastAdapter.with(memberItemAdapter)

        // Serializes the tapped membership to JSON under the "member" extra; the progress row is
        // not a MemberItem and is ignored, and returning false leaves the click unconsumed.
        memberAdapter.onClickListener = click@{ _, adapter, item, pos ->
            val memberItem = adapter.getAdapterItem(pos) as? MemberItem ?: return@click false

            val intent = Intent(context, MemberDetailActivity::class.java)
            val memberJson = MainApp.appGson.create().toJson(memberItem.data)
            intent.putExtra("member", memberJson)
            startActivity(intent)
            false
        }

        // An item matches when the query appears in its membership number, points or any user detail
        memberItemAdapter.itemFilter.filterPredicate = filter@{ memberItem: IItem<out RecyclerView.ViewHolder>, s: CharSequence? ->
            val item = memberItem as? MemberItem ?: return@filter false

            // The true flag makes each match ignore case; points are compared as text, so points
            // 150 match the query "15".
            val cond1 = item.data.membership_full_no.contains(s.toString(), true)
            val cond2 = item.data.points.toString().contains(s.toString(), true)
            // A missing user or a missing field counts as no match rather than failing.
            val cond3 = item.data.user?.contact_no?.contains(s.toString(), true) ?: false
            val cond4 = item.data.user?.fullname?.contains(s.toString(), true) ?: false
            val cond5 = item.data.user?.email?.contains(s.toString(), true) ?: false
            val cond6 = item.data.user?.userName?.contains(s.toString(), true) ?: false
            val cond7 = item.data.user?.nickname?.contains(s.toString(), true) ?: false
            val cond8 = item.data.user?.ic?.contains(s.toString(), true) ?: false
            cond1 || cond2 || cond3 || cond4 || cond5 || cond6 || cond7 || cond8
        }

        member_existing_table.adapter = memberAdapter
        member_existing_table.layoutManager = LinearLayoutManager(context)
    }

    private fun setupFilter()
    {
        member_existing_search.setOnQueryTextListener(object: SearchView.OnQueryTextListener
        {
            override fun onQueryTextSubmit(query: String?): Boolean
            {
                // Returning false lets the SearchView still handle the submit itself, while
                // changes return true as handled.
                memberItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean
            {
                memberItemAdapter.filter(newText)
                return true
            }
        })

        member_existing_search.setOnQueryTextFocusChangeListener(object: android.view.View.OnFocusChangeListener
        {
            override fun onFocusChange(view: View?, hasFocus: Boolean)
            {
                // Runs on both gaining and losing focus and resets the filter to an empty query.
                memberItemAdapter.filter("")
            }
        })
    }

    private fun getData()
    {
        // The placeholder is added only to an empty list, so a reload over existing rows adds no
        // spinner; setupData's clear removes it.
        if (memberItemAdapter.adapterItemCount == 0) { memberItemAdapter.add(ProgressItem()) }

        // The request runs off the main thread and passes its data to setupData.
        GlobalScope.launch {
            val response = MemberApi.getMemberList()
            setupData(response.data)
        }
    }

    private fun setupData(datas: ArrayList<ShopUserMembership>)
    {
        // Adapter changes are made on the main thread; clear drops the spinner and any earlier
        // rows before the rebuild.
        GlobalScope.launch(Dispatchers.Main) {
            memberItemAdapter.clear()

            for (data in datas)
            {
                // Only memberships with status 2 become rows, so statuses 1, 2, 2 give two rows.
                if (data.status == 2)
                {
                    val item = MemberItem()
                    item.data = data
                    memberItemAdapter.add(item)
                }
            }
        }
    }

    /**
     * The title is fixed, and values assigned to it are discarded.
     */
    override var fragTitle: String
        get() = "Member"
        set(value) {}
}
