// Stand-in for FastAdapter's utils extension ActionModeHelper (4.1.2 not served): a long click
// starts a contextual action mode with the given menu and selects the item; while the mode is on,
// clicks toggle selection and the title shows the number selected; the mode ends when nothing is
// selected, after an action the callback does not consume, or when closed, deselecting all.
package com.mikepenz.fastadapter.helpers

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension

class ActionModeHelper<Item : IItem<*>>(
    private val fastAdapter: FastAdapter<Item>,
    private val cabMenu: Int,
    private val callback: ActionMode.Callback? = null
) {
    private var actionMode: ActionMode? = null

    private val selectExtension: SelectExtension<Item>
        get() = fastAdapter.getSelectExtension()

    private val internalCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(cabMenu, menu)
            selectExtension.selectOnLongClick = false
            return callback?.onCreateActionMode(mode, menu) ?: true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean =
            callback?.onPrepareActionMode(mode, menu) ?: false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val consumed = callback?.onActionItemClicked(mode, item) ?: false
            if (!consumed) mode.finish()
            else updateTitle()
            return consumed
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            selectExtension.selectOnLongClick = true
            selectExtension.deselect()
            callback?.onDestroyActionMode(mode)
        }
    }

    /** While the action mode is on, toggles the item's selection and returns true; else null. */
    fun onClick(item: Item): Boolean? {
        val mode = actionMode ?: return null
        if (!item.isSelectable) return true
        val position = fastAdapter.getPosition(item)
        if (position >= 0) selectExtension.toggleSelection(position)
        if (selectExtension.selections.isEmpty()) mode.finish() else updateTitle()
        return true
    }

    /** Starts the action mode with the item at position selected; returns the running mode. */
    fun onLongClick(act: AppCompatActivity, position: Int): ActionMode? {
        if (actionMode == null && fastAdapter.getItem(position)?.isSelectable == true) {
            actionMode = act.startSupportActionMode(internalCallback)
            selectExtension.select(position)
            updateTitle()
        }
        return actionMode
    }

    private fun updateTitle() {
        actionMode?.title = selectExtension.selections.size.toString()
    }
}
