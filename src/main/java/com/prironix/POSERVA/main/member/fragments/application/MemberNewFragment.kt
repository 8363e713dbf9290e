/*
 * Lists pending membership applications and lets the user approve or reject one. When the activity
 * is created, the list adapter is wired up, a search box filters items across several member
 * fields, and the member list is fetched in the background. Only records with status 1 become list
 * items. Approving or rejecting clears the list and fetches it again, so the shown list follows
 * the server after each action.
 */
package com.prironix.POSERVA.main.member.fragments.application

import android.app.AlertDialog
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
import com.prironix.POSERVA.main.member.fragments.existing.items.MemberItem
import com.prironix.POSERVA.realm.objects.ShopUserMembership
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.ui.items.ProgressItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MemberNewFragment : BaseFragment() {
    /**
     * Replaced in setupRecyclerView by an adapter wired to newApplicationItemAdapter; saved state
     * is restored after that, so it lands on the wired adapter.
     */
    var newApplicationAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> = FastAdapter()
    var newApplicationItemAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>> = ItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_member_new, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before withSavedInstanceState and getData, since both use the adapter it
        // builds, and requireView needs the layout already inflated.
        setupRecyclerView()
        setupFilter()
        newApplicationAdapter.withSavedInstanceState(savedInstanceState)
        getData()
    }

    private fun setupRecyclerView() {
        newApplicationAdapter = FastAdapter.with(newApplicationItemAdapter)
        // Tapping a row asks whether to approve or reject that member, and Later just closes the
        // dialog; rows that are not MemberItem, such as the progress spinner, are ignored.
        newApplicationAdapter.onClickListener = click@{ _: View?, iAdapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, _: IItem<out RecyclerView.ViewHolder>, position: Int ->
            val memberItem = iAdapter.getAdapterItem(position) as? MemberItem ?: return@click false
            AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to approve or reject member no ${memberItem.data.membership_no}?")
                .setPositiveButton("Approve") { _, _ -> approveMemberPressed(memberItem.data) }
                .setNegativeButton("Reject") { _, _ -> rejectMemberPressed(memberItem.data) }
                .setNeutralButton("Later", null)
                .show()
            // Returning false leaves the click unconsumed.
            false
        }
        // An item matches when the query appears, ignoring case, in the membership number, the
        // points, or the user's contact number, name, email, username, nickname or IC; a missing
        // user makes those fields count as no match, e.g. query "012" matches points 1012.
        newApplicationItemAdapter.itemFilter.filterPredicate = predicate@{item: IItem<out RecyclerView.ViewHolder>, constraint: CharSequence? ->
            val memberItem = item as? MemberItem ?: return@predicate false
            val contraint = constraint.toString()
            val membershipNo = memberItem.data.membership_full_no.contains(contraint, true)
            val points = memberItem.data.points.toString().contains(contraint, true)
            val phone = memberItem.data.user?.contact_no?.contains(contraint, true) ?: false
            val name = memberItem.data.user?.fullname?.contains(contraint, true) ?: false
            val email = memberItem.data.user?.email?.contains(contraint, true) ?: false
            val username = memberItem.data.user?.userName?.contains(contraint, true) ?: false
            val nickname = memberItem.data.user?.nickname?.contains(contraint, true) ?: false
            val ic = memberItem.data.user?.ic?.contains(contraint, true) ?: false
            return@predicate membershipNo || points || phone || name || email || username || nickname || ic
        }
        requireView().findViewById<RecyclerView>(R.id.member_new_table).adapter = newApplicationAdapter
        requireView().findViewById<RecyclerView>(R.id.member_new_table).layoutManager = LinearLayoutManager(context)
    }

    private fun setupFilter() {
        requireView().findViewById<SearchView>(R.id.member_new_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false on submit lets the SearchView run its default submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                newApplicationItemAdapter.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                newApplicationItemAdapter.filter(query)
                return true
            }
        })
        // Any focus change, gained or lost, clears the filter so all items show again.
        requireView().findViewById<SearchView>(R.id.member_new_search).setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                newApplicationItemAdapter.filter("")
            }
        })
    }

    fun approveMemberPressed(member: ShopUserMembership) {
        loading()
        GlobalScope.launch(Dispatchers.Main) {
            val response = MemberApi.approveMember(member)
            // A status of "1" means success; the whole list is cleared and reloaded rather than
            // removing just the one item.
            if (response.status == "1") {
                newApplicationItemAdapter.clear()
                getData()
            } else {
                toast(response.message)
            }
            // Runs in both branches right after the reload has only been started, since getData
            // launches its own coroutine.
            stopLoading()
        }
    }

    fun rejectMemberPressed(member: ShopUserMembership) {
        loading()
        GlobalScope.launch(Dispatchers.Main) {
            val response = MemberApi.rejectMember(member)
            if (response.status == "1") {
                newApplicationItemAdapter.clear()
                getData()
            } else {
                toast(response.message)
            }
            stopLoading()
        }
    }

    private fun getData() {
        // The spinner row is added only to an empty list, so after approve or reject clears the
        // list it shows until setupData replaces it.
        if (newApplicationItemAdapter.adapterItemCount == 0) { newApplicationItemAdapter.add(ProgressItem()) }
        // Fetches on GlobalScope's default dispatcher; setupData switches to Main before touching
        // the adapter.
        GlobalScope.launch {
            val response = MemberApi.getMemberList()
            setupData(response.data)
        }
    }

    private fun setupData(datas: ArrayList<ShopUserMembership>) {
        GlobalScope.launch(Dispatchers.Main) {
            // Clearing first also removes the progress spinner.
            newApplicationItemAdapter.clear()
            for (data in datas) {
                // Only records with status 1 are listed; all others are skipped.
                if (data.status == 1) {
                    val item = MemberItem()
                    item.data = data
                    newApplicationItemAdapter.add(item)
                }
            }
        }
    }

    override var fragTitle: String
        get() = "Member"
        set(_) { }
}
