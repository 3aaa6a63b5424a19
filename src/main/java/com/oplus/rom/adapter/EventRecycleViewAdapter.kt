/*
 * A recycler adapter for a calendar card's mixed list: String entries show as section titles and
 * every other entry as an event row. setData replaces the whole list and the expand flag, then
 * redraws everything. getItemViewType picks the holder by each entry's type. onBindViewHolder sets
 * title text and a top margin, and passes events to the matters view with the expand flag.
 */
package com.oplus.rom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.rom.R
import com.oplus.rom.data.ArrangeEvent
import com.oplus.rom.databinding.LayoutAiPlannerEventTitleItemBinding
import com.oplus.rom.databinding.LayoutCalendarMattersItemBinding

class EventRecycleViewAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means zero rows. A null or non-ArrangeEvent entry is typed as an event row but left
     * unbound.
     */
    private var data: List<Any?>? = null
    private var isExpand = false

    /**
     * These pixel sizes are resolved once at construction from the context's resources.
     */
    private val marginCard12: Int = context.resources.getDimensionPixelSize(R.dimen.margin_card_12)
    private val marginCard6: Int = context.resources.getDimensionPixelSize(R.dimen.dp_6)

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The id is just the position, so an entry's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // Only a String makes a title. Null, out-of-range or any other entry falls through to
        // TYPE_EVENT.
        data?.getOrNull(position)?.let {
            if (it is String) {
                return TYPE_TITLE
            }
        }

        return TYPE_EVENT
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = data?.getOrNull(position)
        if (holder is EventTitleViewHolder) {
            data?.let {
                if (data is String) {
                    holder.binding.tvEventTitle.text = data
                    val tvEventTitle = holder.binding.tvEventTitle
                    val params = tvEventTitle.layoutParams as ViewGroup.MarginLayoutParams
                    // Only a title in row 0 gets the 12 margin. Other rows set 0 explicitly,
                    // because recycled holders keep their old layout params.
                    params.topMargin = if (position == 0) marginCard12 else 0
                    tvEventTitle.layoutParams = params
                }
            }
        }

        if (holder is EventViewHolder){
            data?.let {
                if (data is ArrangeEvent) {
                    // The single isExpand given to setData applies to every event row.
                    holder.binding.viewCalendarMatters.setData(data, isExpand)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val binding =
                    LayoutAiPlannerEventTitleItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                EventTitleViewHolder(binding)
            }

            else -> {
                val binding =
                    LayoutCalendarMattersItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                EventViewHolder(binding)
            }
        }
    }


    /**
     * This is a whole-list refresh with no diff, so any change rebinds all rows. isExpand falls
     * back to false when omitted.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Any?>?, isExpand: Boolean = false) {
        this.data = data
        this.isExpand = isExpand
        notifyDataSetChanged()
    }

    class EventTitleViewHolder(val binding: LayoutAiPlannerEventTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EventViewHolder(val binding: LayoutCalendarMattersItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_TITLE= 1
        private const val TYPE_EVENT = 2
    }
}
