/*
 * Handles a tap on a device row: it hides the row icon, shows the animation view in its place,
 * then passes the device to the adapter's click callback.
 */
package app.adapter

import android.view.View
import com.connectsdk.device.ConnectableDevice

class DeviceClickListener(
    val holder: DeviceAdapter.RouterViewHolder, val adapter: DeviceAdapter, val device:ConnectableDevice,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.binding.iconView.visibility =View.GONE
        holder.binding.animationView.visibility =View.VISIBLE
        adapter.itemClickListener.invoke(device)
    }

}
