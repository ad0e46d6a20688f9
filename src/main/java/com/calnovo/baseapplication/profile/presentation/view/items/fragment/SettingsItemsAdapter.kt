/*
 * Turns a list of AboutItems into rows. getItemViewType maps each item kind to one of six view
 * types, onCreateViewHolder inflates the matching view binding, and onBindViewHolder casts that
 * binding back and fills it from the item. Toggle, select and reading-mode items are mutable. The
 * row listeners write the user's choice back into the item before calling its callback, so a later
 * rebind shows the current value. The list is replaced only as a whole, through submit.
 */
package com.calnovo.baseapplication.profile.presentation.view.items.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.binding.ClickableNavigationItemBinding
import com.calnovo.baseapplication.binding.DropdownNavigationItemBinding
import com.calnovo.baseapplication.binding.MultipleLineNavigationItemBinding
import com.calnovo.baseapplication.binding.RegularNavigationItemBinding
import com.calnovo.baseapplication.binding.TitleSectionPreferencesItemBinding
import com.calnovo.baseapplication.binding.VersionNavigationItemBinding
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.ActionItem
import com.calnovo.baseapplication.profile.presentation.view.items.AppVersionItem
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.items.ItemIcons
import com.calnovo.baseapplication.profile.presentation.view.items.ReadingModeItem
import com.calnovo.baseapplication.profile.presentation.view.items.SelectItem
import com.calnovo.baseapplication.profile.presentation.view.items.TitleSection
import com.calnovo.baseapplication.profile.presentation.view.items.ToggleItem
import com.creative.machine.R

/**
 * Shows settings items, each kind with its navigation-item layout.
 */
class SettingsItemsAdapter : RecyclerView.Adapter<SettingsItemsAdapter.ViewHolder>() {
    private var items: List<AboutItem> = emptyList()

    /**
     * Holds the binding as the general ViewBinding type. onBindViewHolder casts it by item kind,
     * so those casts rely on getItemViewType and onCreateViewHolder agreeing.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(newItems: List<AboutItem>) {
        items = newItems
        // Every row is rebound, since no diff is taken between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The when covers every AboutItem subclass, so a new subclass needs a branch here. A
     * HowToNavigateItem is REGULAR without a listener and CLICKABLE with one. SelectItem and
     * ReadingModeItem share the dropdown layout.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is TitleSection -> TITLE
        is HowToNavigateItem -> if (item.clickListener == null) REGULAR else CLICKABLE
        is ActionItem -> CLICKABLE
        is ToggleItem -> TOGGLE
        is SelectItem, is ReadingModeItem -> DROPDOWN
        is AppVersionItem -> VERSION
    }

    /**
     * TOGGLE falls to the else branch, which inflates a plain layout and wraps it in a ViewBinding
     * lambda returning that view. Toggle rows are therefore bound with findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                TITLE -> TitleSectionPreferencesItemBinding.inflate(inflater, parent, false)
                REGULAR -> RegularNavigationItemBinding.inflate(inflater, parent, false)
                CLICKABLE -> ClickableNavigationItemBinding.inflate(inflater, parent, false)
                DROPDOWN -> DropdownNavigationItemBinding.inflate(inflater, parent, false)
                VERSION -> VersionNavigationItemBinding.inflate(inflater, parent, false)
                else -> inflater.inflate(R.layout.toggle_preferences_item, parent, false).let { view -> ViewBinding { view } }
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (val item = items[position]) {
            is TitleSection -> (binding as TitleSectionPreferencesItemBinding).titleSectionText.text = item.title
            is HowToNavigateItem -> {
                // A HowToNavigateItem may have either binding, depending on its listener. Both
                // expose layoutText as the same multi-line binding.
                val text = (binding as? RegularNavigationItemBinding)?.layoutText
                    ?: (binding as ClickableNavigationItemBinding).layoutText
                text.show(item.title, item.description, (item.resourceIcon as? ItemIcons.Resource)?.resId)
                // A null listener clears any listener left on a recycled row.
                binding.root.setOnClickListener(item.clickListener?.let { click -> View.OnClickListener { click() } })
            }
            is ActionItem -> {
                (binding as ClickableNavigationItemBinding).layoutText.show(item.title, item.description, null)
                binding.root.setOnClickListener { item.onClickAction() }
            }
            is ToggleItem -> {
                binding.root.findViewById<TextView>(R.id.title).text = item.title
                binding.root.findViewById<TextView>(R.id.subtitle).text = item.description
                val toggle = binding.root.findViewById<SwitchCompat>(R.id.toggle_switch)
                // The old listener is removed before setting isChecked. Otherwise, restoring the
                // state on a recycled row would fire the previous item's callback.
                toggle.setOnCheckedChangeListener(null)
                toggle.isChecked = item.valueChecked
                // Writes the new value into the item first, so rebinding after recycling keeps it.
                toggle.setOnCheckedChangeListener { _, checked ->
                    item.valueChecked = checked
                    item.onValueChangedAction(checked)
                }
                // Clicking the row flips the switch, which goes through the listener above.
                binding.root.setOnClickListener { toggle.toggle() }
            }
            is SelectItem -> (binding as DropdownNavigationItemBinding).showDropdown(item.title, item.description) { popup ->
                popup.inflate(item.menuResId)
                // The label is the title of the selected id in the inflated menu. An id not in the
                // menu leaves the label null.
                popup.menu.findItem(item.selectedOptionId)?.title?.toString()
            }.setOnClickListener { view ->
                binding.popup(view) { popup ->
                    popup.inflate(item.menuResId)
                    // On a pick, the item's id is updated, the callback runs, and the row is
                    // rebound so the label shows the new option.
                    popup.setOnMenuItemClickListener { option ->
                        item.selectedOptionId = option.itemId
                        item.onItemSelected(option.itemId)
                        notifyItemChanged(holder.bindingAdapterPosition)
                        true
                    }
                }
            }
            is ReadingModeItem -> (binding as DropdownNavigationItemBinding).showDropdown(item.title, item.description) {
                // For example, options with values 2 and 5 and selectedValue 5 show the second
                // option's title. No match gives no label.
                item.options.firstOrNull { it.value == item.selectedValue }?.title
            }.setOnClickListener { view ->
                binding.popup(view) { popup ->
                    item.options.forEach { popup.menu.add(0, it.value, 0, it.title) }
                    // Options were added with their value as the menu item id, so option.itemId is
                    // the chosen value.
                    popup.setOnMenuItemClickListener { option ->
                        item.selectedValue = option.itemId
                        item.onOptionSelected(option.itemId)
                        notifyItemChanged(holder.bindingAdapterPosition)
                        true
                    }
                }
            }
            is AppVersionItem -> {
                (binding as VersionNavigationItemBinding).title.text = item.title
                binding.subtitle.text = item.subtitle
                binding.root.setOnClickListener { item.onClick() }
            }
        }
    }

    /**
     * Visibility is set on every bind, so a recycled row that had a description or icon loses them
     * when the new item has none.
     */
    private fun MultipleLineNavigationItemBinding.show(title: String, description: String?, icon: Int?) {
        this.title.text = title
        subtitle.text = description
        subtitle.visibility = if (description == null) View.GONE else View.VISIBLE
        icon?.let { this.icon.setImageResource(it) }
        this.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    /** Shows title, description and the selected option (read from a scratch popup menu); returns the root. */
    private fun DropdownNavigationItemBinding.showDropdown(title: String, description: String, selected: (PopupMenu) -> String?): View {
        this.title.text = title
        subtitle.text = description
        dropdownLabel.text = selected(PopupMenu(root.context, root))
        return root
    }

    /**
     * The menu is anchored to dropdownLabel. The clicked view supplies only the context.
     */
    private fun DropdownNavigationItemBinding.popup(anchor: View, fill: (PopupMenu) -> Unit) =
        PopupMenu(anchor.context, dropdownLabel).also(fill).show()

    private companion object {
        // View types returned by getItemViewType and switched on in onCreateViewHolder.
        const val TITLE = 0
        const val REGULAR = 1
        const val CLICKABLE = 2
        const val TOGGLE = 3
        const val DROPDOWN = 4
        const val VERSION = 5
    }
}
