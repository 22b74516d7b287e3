/*
 * Shows discovered ConnectableDevice entries as list rows and hands the tapped device to the
 * caller. onCreateViewHolder inflates the row layout and wraps it in a RouterViewHolder.
 * onBindViewHolder then fills the two text lines and attaches a click handler on each bind.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLoadingBinding
import base.BaseListAdapter
import com.connectsdk.device.ConnectableDevice
import com.dalvato.castto.tv.R

class DeviceAdapter(
    context: Context,
    list: List<ConnectableDevice>,
    var itemClickListener: (ConnectableDevice) -> (Unit)
) : BaseListAdapter<ConnectableDevice, RecyclerView.ViewHolder>(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder below, which only builds RouterViewHolder, so
        // this cast holds.
        holder as RouterViewHolder
        val device = items[position] as ConnectableDevice
        holder.binding.subtitleText.text = device.modelName
        holder.binding.titleText.text = device.connectedServiceNames
        // The handler is set again on every bind so that a recycled row never reports the device
        // it showed before.
        holder.binding.root.setOnClickListener {
            itemClickListener.invoke(device)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemLoadingBinding.bind(layoutInflater.inflate(R.layout.item_router, parent, false))
        return RouterViewHolder(binding)
    }

    inner class RouterViewHolder(val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
}
