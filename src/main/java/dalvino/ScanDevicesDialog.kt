/*
 * A dialog that lists cast devices from a Koin-injected CastViewModel and connects to the one the
 * user taps. onCreate builds the list adapter and finds a LifecycleOwner by unwrapping the
 * context. It then observes the device list, which toggles the list and empty views and logs
 * events. It also observes the connection state, which runs onSuccess and closes the dialog once a
 * connection succeeds. onStart and onStop add and remove those same observers, so updates only
 * reach the dialog while it is visible.
 */
package dalvino

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.connectsdk.device.ConnectableDevice

import app.binding.ScanDevicesBinding

import app.util2.AnalyticsLogger

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

import app.viewmodel2.CastViewModel
import com.dalvato.castto.tv.screen.WebBrowserCastActivity

import app.adapter.DeviceAdapter

class ScanDevicesDialog(context: Context) : AlertDialog(context), KoinComponent {
    companion object {
        const val STATE_NONE = 0
    }

    lateinit var binding: ScanDevicesBinding
    lateinit var adapter: DeviceAdapter
    /**
     * Resolved lazily through getKoin, which returns the global Koin instance.
     */
    val viewModel by inject<CastViewModel>()
    var onSuccess: (() -> Unit)? = null
    /**
     * Kept as fields so onStart and onStop can re-add and remove the same observer instances.
     */
    private var observerOwner: LifecycleOwner? = null
    private var devicesObserver: Observer<MutableList<ConnectableDevice>>? = null
    private var connectedObserver: Observer<Boolean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        binding = ScanDevicesBinding.inflate(LayoutInflater.from(context))
        binding.layout.invalidate()

        val activity = context
        // Starts with an empty list; the devices observer fills it. A tap logs an event and asks
        // the view model to connect to the tapped device.
        adapter = DeviceAdapter(context, mutableListOf()) {
            AnalyticsLogger.logEvent("App", "Connect_Device_Dialog_Click_Connect")
            viewModel.connectToDevice(it)
        }
        binding.rclRouter.adapter = adapter
        // Posted so the width is read after layout, when it is no longer zero.
        binding.scanning1.post {
            viewModel.bindingWidth = binding.layout.width
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        AnalyticsLogger.logEvent("App", "Connect_Device_Dialog_OnCreate")
        // Walk up the context wrappers (at most 20 levels) to find the lifecycle owner
        var owner: Context = context
        var times = 20
        // The condition is checked with times from 20 down to 1, so at most 20 unwraps happen. A
        // context that is neither a LifecycleOwner nor a ContextWrapper makes the cast throw.
        while (times-- > 0 && owner !is LifecycleOwner) {
            owner = (owner as ContextWrapper).baseContext
        }

        val lifecycleOwner = owner
        // If no owner is found within 20 levels, nothing is observed, and the list and connect
        // callbacks never fire.
        if (lifecycleOwner is LifecycleOwner) {
            // The observers are removed when the dialog stops and added again when it starts.
            observerOwner = lifecycleOwner
            devicesObserver = Observer { device: MutableList<ConnectableDevice> ->
                adapter.items = device
                adapter.notifyDataSetChanged()
                if (device.isEmpty()) {
                    binding.txtNoDevices.visibility = VISIBLE
                    binding.rclRouter.visibility = GONE
                } else {
                    binding.txtNoDevices.visibility = GONE
                    binding.rclRouter.visibility = VISIBLE
                }
                if (device.isEmpty()) {
                    // A non-zero result is added to the event name; zero logs a separate event.
                    val value = androidx.navigation.AppHelpers.groupDevicesByName()
                    if (value != 0) {
                        AnalyticsLogger.logEvent(
                            "App",
                            "Connect_Device_Activity_MyNull_IKGet_$value"
                        )
                    } else {
                        AnalyticsLogger.logEvent("App", "Connect_Device_Activity_Myequal_IKGet")
                    }
                }
                AnalyticsLogger.logEvent(
                    "App",
                    "Connect_Device_Dialog_" + if (device.isEmpty()) "No_devices" else "Have_Device"
                )
            }
            // Registered here and again in onStart. LiveData accepts re-adding the same observer
            // with the same owner without error.
            viewModel.devices.observe(lifecycleOwner, devicesObserver!!)

            connectedObserver = Observer<Boolean> {
                // Only a true value acts; false is ignored.
                if (it) {
                    onSuccess?.invoke()
                    dismiss()
                    AnalyticsLogger.logEvent(
                        "App",
                        "Connect_Device_Dialog_Success"
                    )
                }
            }
            viewModel.connectedState.observe(lifecycleOwner, connectedObserver!!)
        }
        // Starts a new discovery; any results come back through the devices observer.
        binding.txtConnect.setOnClickListener {
            viewModel.discoverDevices()
        }

        binding.btnCandle.setOnClickListener {
            dismiss()
        }
        binding.webBrowserCast.setOnClickListener {
            // Uses the dialog's context, captured above, as the activity that launches the web
            // cast screen.
            activity.startActivity(Intent(activity, WebBrowserCastActivity::class.java))
        }

    }

    override fun getKoin() = GlobalContext.get()

    override fun show() {
        super.show()
    }

    override fun onStart() {
        super.onStart()
        // No owner means the observers were never created, so there is nothing to re-add.
        val owner = observerOwner ?: return
        devicesObserver?.let { viewModel.devices.observe(owner, it) }
        connectedObserver?.let { viewModel.connectedState.observe(owner, it) }
    }

    override fun onStop() {
        super.onStop()
        // Removed on stop so that a hidden or dismissed dialog stops receiving list and connection
        // updates.
        devicesObserver?.let { viewModel.devices.removeObserver(it) }
        connectedObserver?.let { viewModel.connectedState.removeObserver(it) }
    }


}
