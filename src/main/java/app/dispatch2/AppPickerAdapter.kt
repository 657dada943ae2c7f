package app.dispatch2

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** The app picker's list: a check box per app; onToggle hears each check change. */
class AppPickerAdapter(
    private val items: List<AppItem>,
    private val onToggle: (String, Boolean) -> Unit,
) : RecyclerView.Adapter<AppPickerAdapter.Holder>() {

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    private var shown: List<AppItem> = items

    /** Shows the apps whose label or package holds query, only the checked ones when selectedOnly. */
    fun filter(query: String, selectedOnly: Boolean) {
        shown = items.filter {
            (query.isBlank() || it.label.contains(query, true) || it.packageName.contains(query, true)) &&
                (!selectedOnly || it.checked)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = shown[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.label
        holder.box.isChecked = item.checked
        holder.box.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            onToggle(item.packageName, checked)
        }
    }
}
