/*
 * Shows the shop's printers in a list that can be filtered by status, searched by text, loaded
 * page by page, and multi-selected for bulk deletion. setupRecyclerView runs first in
 * onActivityCreated and replaces both adapters and the scroll listener that the later listeners
 * and updateTable use. updateTable loads page 0 for currentFilterType and replaces the list, and
 * the endless scroll listener appends later pages for the same filter. Row buttons open the
 * add/edit activity or delete one printer through PrinterApi, and each row's switch writes its
 * status. Text search matches case-insensitively against name, IP address, printer type or
 * connectivity type.
 */
package com.prironix.POSERVA.main.setting.fragments.printer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.PrinterApi
import com.prironix.POSERVA.base.BaseFragment
import com.prironix.POSERVA.main.setting.MasterSettingsActivity
import com.prironix.POSERVA.main.setting.fragments.printer.items.ShopPrinterItem
import com.prironix.POSERVA.realm.objects.ShopPrinter
import com.prironix.POSERVA.utilities.enums.SettingsDataFilterStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.helpers.ActionModeHelper
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.CustomEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem
import java.util.concurrent.atomic.AtomicLong

class PrinterPrinterSettingsFragment: BaseFragment() {
	//compose layout
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(R.layout.fragment_printer_printer_settings, container, false)

	/**
	 * Builds the list, then wires the status label to a bottom sheet with four choices and the
	 * search view to the adapter's text filter.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		//setup printer recycler view
		setupRecyclerView()

		//setup listeners
		requireView().findViewById<TextView>(R.id.printer_filter_status).setOnClickListener {
			val sheetView =
				layoutInflater.inflate(R.layout.sheet_status_filter_table_normal_settings, null)
			val activeButton =
				sheetView.findViewById<TextView>(R.id.general_status_active)
			val inactiveButton =
				sheetView.findViewById<TextView>(R.id.general_status_inactive)
			val deletedButton =
				sheetView.findViewById<TextView>(R.id.general_status_deleted)
			val allButton =
				sheetView.findViewById<TextView>(R.id.general_status_all)

			// Declared before the button listeners because their lambdas dismiss it.
			val dialog = BottomSheetDialog(requireContext())

			// Each choice copies its own label text into the status view, stores the matching
			// filter, closes the sheet and reloads, so the label always names the filter in use.
			activeButton.setOnClickListener {
				requireView().findViewById<TextView>(R.id.printer_filter_status).text =
					activeButton.text
				currentFilterType = SettingsDataFilterStatus.ACTIVE
				dialog.dismiss()
				// Runs after currentFilterType is set because updateTable reads it for the page-0
				// query.
				updateTable()
			}
			inactiveButton.setOnClickListener {
				requireView().findViewById<TextView>(R.id.printer_filter_status).text =
					inactiveButton.text
				currentFilterType = SettingsDataFilterStatus.INACTIVE
				dialog.dismiss()
				updateTable()
			}
			allButton.setOnClickListener {
				requireView().findViewById<TextView>(R.id.printer_filter_status).text =
					allButton.text
				currentFilterType = SettingsDataFilterStatus.ALL
				dialog.dismiss()
				updateTable()
			}
			deletedButton.setOnClickListener {
				requireView().findViewById<TextView>(R.id.printer_filter_status).text =
					deletedButton.text
				currentFilterType = SettingsDataFilterStatus.DELETED
				dialog.dismiss()
				updateTable()
			}

			dialog.setContentView(sheetView)

			dialog.show()
		}
		// The filter works only on rows already loaded into printerItemAdapter; it does not query
		// PrinterApi.
		requireView().findViewById<SearchView>(R.id.printer_filter_search).setOnQueryTextListener(
			object : SearchView.OnQueryTextListener {
				override fun onQueryTextSubmit(query: String?): Boolean {
					printerItemAdapter.filter(query)
					return false
				}

				override fun onQueryTextChange(newText: String?): Boolean {
					printerItemAdapter.filter(newText)
					return true
				}

			}
		)

		// The reload runs first and the current query is re-applied after it, so the typed text
		// still filters the freshly loaded rows.
		requireView().findViewById<SearchView>(R.id.printer_filter_search).setOnQueryTextFocusChangeListener { v, hasFocus ->
			//reload the table whenever the search focus changes
			updateTable()
			printerItemAdapter.filter(requireView().findViewById<SearchView>(R.id.printer_filter_search).query)
		}
	}

	private var mActionModeHelper: ActionModeHelper<IItem<*>>? = null
	private var endlessScrollListener: EndlessRecyclerOnScrollListener? = null
	/**
	 * Placeholder adapters; setupRecyclerView replaces both before anything is bound to the view.
	 */
	var printerItemAdapter = ItemAdapter<IItem<*>>()
	var printerAdapter = FastAdapter<IItem<*>>()
	/**
	 * Passed to every getPrintersForSettings call, both for page 0 and for later scroll pages.
	 */
	var currentFilterType = SettingsDataFilterStatus.ACTIVE

	private fun setupRecyclerView() {
		printerItemAdapter = ItemAdapter.items<IItem<*>>()
		printerAdapter = FastAdapter.with(listOf(printerItemAdapter))

		requireView().findViewById<RecyclerView>(R.id.printer_recycler_view).adapter =
			printerAdapter
		requireView().findViewById<RecyclerView>(R.id.printer_recycler_view).layoutManager =
			LinearLayoutManager(context)

		//configure multi selection
		val selectExtension = printerAdapter.getSelectExtension()
		// Long press starts selection, several rows may be selected, and each selection change
		// redraws the affected row.
		selectExtension.isSelectable = true
		selectExtension.multiSelect = true
		selectExtension.selectOnLongClick = true
		selectExtension.selectWithItemUpdate = true

		//setup click listener
		printerAdapter.addEventHook(object : ClickEventHook<IItem<*>>() {
			// Only printer rows expose the edit and delete buttons; other rows, such as a
			// ProgressItem, fall back to the default binding.
			override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
				return when (viewHolder) {
					is ShopPrinterItem.ViewHolder -> {
						return listOf(
							viewHolder.edit,
							viewHolder.delete
						)
					}
					else -> super.onBindMany(viewHolder)
				}
			}

			override fun onClick(
				v: View,
				position: Int,
				fastAdapter: FastAdapter<IItem<*>>,
				item: IItem<*>
			) {
				// Tells the two buttons apart by view id; edit passes the printer's id as
				// "printer_id" to the add/edit activity.
				if (v.id == R.id.cell_shop_printer_edit) {
					//edit data
					val shopPrinterItem = item as ShopPrinterItem

					//intent to edit
					val intent =
						Intent(context, PrinterPrinterSettingsAddEditActivity::class.java)
					intent.putExtra("printer_id", shopPrinterItem.data.id)
					startActivity(intent)
				} else if (v.id == R.id.cell_shop_printer_delete) {
					//delete data
					val shopPrinterItem = item as ShopPrinterItem

					AlertDialog.Builder(requireContext())
						.setIcon(R.mipmap.ic_launcher)
						.setTitle(R.string.app_name)
						.setMessage(String.format("Delete %s?", shopPrinterItem.data.printer_name))
						.setPositiveButton(
							"Delete"
						) { _, _ ->
							//delete on database
							PrinterApi.deleteShopPrinterData(shopPrinterItem.data)
							// Removes the row only after the user confirms and the API delete has
							// been called.
							printerItemAdapter.remove(position)
						}
						.setNegativeButton("Cancel", null).show()
				}
			}
		})

		//setup custom events

		//status click listener
		printerAdapter.addEventHook(object : CustomEventHook<IItem<*>>() {
			// The status switch of each printer row is the view that gets the custom event.
			override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
				return when (viewHolder) {
					is ShopPrinterItem.ViewHolder -> viewHolder.status
					else -> super.onBind(viewHolder)
				}
			}

			override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
				val status: Switch? = when (view) {
					is Switch -> view
					else -> null
				}
				// Writes 1 when checked and 0 when unchecked; nothing is written when the switch
				// has no ShopPrinter in its tag.
				status?.setOnCheckedChangeListener { buttonView, isChecked ->
					if (buttonView.tag != null) {
						val shopPrinter = buttonView.tag as ShopPrinter
						//update database
						PrinterApi.updateShopPrinterStatus(
							shopPrinter.id,
							if (isChecked) 1 else 0
						)
					}
				}
			}
		})

		// While an action mode is open the helper takes the click to toggle selection; false lets
		// the normal click run.
		printerAdapter.onPreClickListener = { _, _, item, _ ->
			mActionModeHelper?.onClick(item) ?: false
		}
		// consumed starts true, so a long press on an expandable row with sub items, or outside
		// MasterSettingsActivity, is swallowed without starting selection.
		printerAdapter.onPreLongClickListener = { _, _, item, position ->
			var consumed = true
			//only items without sub items start the action mode
			if ((item !is IExpandable<*> || item.subItems.isEmpty()) && activity is MasterSettingsActivity) {
				val settingsActivity = activity as MasterSettingsActivity
				val actionMode = mActionModeHelper?.onLongClick(
					settingsActivity,
					position
				)
				// The action mode bar is coloured only when a mode was actually started.
				if (actionMode != null) {
					settingsActivity.findViewById<View>(R.id.action_mode_bar)
						.setBackgroundResource(R.color.colorPrimary)
				}
				consumed = actionMode != null
			}
			consumed
		}
		// Supplies the multi-select menu; onPrepareActionMode returns false, so the menu is not
		// changed after it is created.
		mActionModeHelper = ActionModeHelper(
			printerAdapter,
			R.menu.menu_select_multi,
			object : ActionMode.Callback {
				override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
					return true
				}

				override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
					return false
				}

				override fun onActionItemClicked(
					mode: ActionMode?,
					item: MenuItem?
				): Boolean {
					// Select-all and deselect-all return true and keep the mode open; any other
					// menu item deletes every selected printer through the API, removes those
					// rows, and closes the mode.
					when {
						//handle item selection
						item?.itemId == R.id.item_select_all -> {
							printerAdapter.getSelectExtension()!!.select()
							return true
						}
						item?.itemId == R.id.item_deselect_all -> {
							printerAdapter.getSelectExtension()!!.deselect()
							return true
						}
						else -> {
							//delete selected from database
							for (identifier in printerAdapter.getSelectExtension().selections) {
								(printerItemAdapter.getAdapterItem(identifier) as ShopPrinterItem).data.let {
									PrinterApi.deleteShopPrinterData(it)
								}
							}
							printerAdapter.getSelectExtension().deleteAllSelectedItems()
							mode?.finish()
						}
					}
					return false
				}

				override fun onDestroyActionMode(mode: ActionMode?) {
					//nothing
				}

			})

		//setup case insensitive filter
		printerItemAdapter.itemFilter.filterPredicate = { gItem, sequence ->
			val item = gItem as ShopPrinterItem

			//check if any property is satisfied
			item.data.printer_name.contains(sequence.toString(), true) ||
					item.data.ip_address.contains(sequence.toString(), true) ||
					item.data.printer_type.contains(sequence.toString(), true) ||
					item.data.connectivity_type.contains(sequence.toString(), true)
		}

		//endless scrolling
		val footerAdapter = ItemAdapter<ProgressItem>()
		requireView().findViewById<RecyclerView>(R.id.printer_recycler_view)
			.addOnScrollListener(object : EndlessRecyclerOnScrollListener(footerAdapter) {

				// Fetches page currentPage for the current filter, wraps each result as a
				// ShopPrinterItem, and appends the new rows after the existing ones.
				override fun onLoadMore(currentPage: Int) {
					footerAdapter.clear()
					footerAdapter.add(ProgressItem())

					// New identifiers start past the current row count. For example, with 10 rows
					// holding 1 to 10, the next page gets 12, 13 and so on, so they never repeat
					// ids already in the list.
					val identifier = AtomicLong(printerItemAdapter.adapterItemCount + 2L)
					val items: MutableList<IItem<*>> = PrinterApi.getPrintersForSettings(
						currentPage, currentFilterType
					).map { printerData -> ShopPrinterItem().also {
						it.identifier = identifier.getAndIncrement()
						it.data = printerData
					} }.toMutableList()
					printerItemAdapter.add(items)
				}
			}.also { endlessScrollListener = it })
	}

	fun updateTable() {
		// Resets paging so the next scroll load starts again after page 0.
		endlessScrollListener?.resetPageCount()
		printerItemAdapter.clear()
		// This progress row lasts only until set() below replaces the whole list with the loaded
		// printers.
		printerItemAdapter.add(ProgressItem())

		// Identifiers run 1, 2, 3 and onward; the selection extension stores them, and bulk delete
		// uses them to look the rows back up.
		val identifier = AtomicLong(1)
		val items: MutableList<IItem<*>> = PrinterApi.getPrintersForSettings(
			0, currentFilterType
		).map { printerData -> ShopPrinterItem().also {
			it.identifier = identifier.getAndIncrement()
			it.data = printerData
		} }.toMutableList()
		printerItemAdapter.set(items)
		printerAdapter.notifyAdapterDataSetChanged()
	}

	/**
	 * Reloads on every return to the fragment, so printers added or edited in the add/edit
	 * activity appear.
	 */
	override fun onResume() {
		super.onResume()
		showAddButton()
		updateTable()
	}

	override fun addButtonOnClickListener(): View.OnClickListener {
		return View.OnClickListener {
			// No "printer_id" extra is passed, which sets this add path apart from the edit path.
			val intent = Intent(context, PrinterPrinterSettingsAddEditActivity::class.java)
			startActivity(intent)
		}
	}
}
