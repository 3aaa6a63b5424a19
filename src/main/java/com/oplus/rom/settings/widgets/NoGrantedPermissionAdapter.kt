/*
 * Adapts a mutable list of permission entries into list rows, each showing a permission name and
 * its function text. A new row is inflated with a holder that caches its two text views in the
 * view tag. A recycled row reads that holder back, so lookups happen once per row view.
 */
package com.oplus.rom.settings.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.oplus.rom.R

class NoGrantedPermissionAdapter(
    private val context: Context,
    private val permissionItem: MutableList<PermissionItem>
) : BaseAdapter() {
    override fun getItem(position: Int): PermissionItem? {
        // Positions at or past the list size give null instead of indexing, and getView then
        // leaves the row unbound.
        return if (position >= count) null else permissionItem[position]
    }

    override fun getCount(): Int {
        return permissionItem.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = if (convertView == null) {
            LayoutInflater.from(context).inflate(
                R.layout.no_granted_item_layout, parent, false
            )
        } else {
            convertView
        }
        // Only a freshly inflated view gets a new holder. A recycled view whose tag is not a
        // holder casts to null and keeps its old text.
        val holder: PermissionViewHolder? = if (convertView == null) {
            PermissionViewHolder().also {
                it.permissionTitleText = view.findViewById(
                    R.id.no_granted_permission_title
                )
                it.permissionFunctionText = view.findViewById(
                    R.id.no_granted_permission_function
                )
                view.tag = it
            }
        } else {
            convertView.tag as? PermissionViewHolder
        }
        val item = getItem(position)
        // Binding needs both a holder and an item, so a missing one of either leaves the row's
        // text views untouched.
        if (holder != null && item != null) {
            holder.permissionTitleText?.text = item.permission
            holder.permissionFunctionText?.text = item.permissionFunction
        }
        return view
    }

    data class PermissionItem(
        val permission: String,
        val permissionFunction: String
    )

    /**
     * An inner class, but it uses nothing from the adapter. It only carries the two text views
     * found at inflation.
     */
    inner class PermissionViewHolder {
        var permissionTitleText: TextView? = null
        var permissionFunctionText: TextView? = null
    }
}
