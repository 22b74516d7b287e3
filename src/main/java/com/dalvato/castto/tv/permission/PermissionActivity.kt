/*
 * A screen with one switch showing whether every media permission is granted. initViews sets the
 * switch, a tap requests the missing permissions, and a denial opens a dialog leading to system
 * settings. On the way back from settings the state is checked again. Continue is wired regardless
 * of the switch.
 */
package com.dalvato.castto.tv.permission

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.SwitchClickListener
import app.binding.ActivityPermissionBinding
import app.ui.BaseActivity
import app.ui.callbacks.ActionClickListener
import com.dalvato.castto.tv.R

/**
 * Shown once after the intro: asks for media access, then continue goes on (ActionClickListener
 * case 2 stores the "per" flag and opens the next screen) whether or not it was granted.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    // The READ_MEDIA_* trio from API 33, the storage pair before, as MainActivity checks them.
    private val mediaPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO"
            )
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }

    /**
     * The switch is on only when every permission in the set is granted; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    private fun hasMediaPermissions(): Boolean = mediaPermissions.all {
        ContextCompat.checkSelfPermission(this, it) == 0
    }

    override fun createBinding(): ActivityPermissionBinding = ActivityPermissionBinding.inflate(layoutInflater)

    override fun initViews() {
        // Set from the real state at start, so a permission granted earlier already shows as on.
        binding.swPermission.isChecked = hasMediaPermissions()
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding.swPermission.setOnClickListener {
            if (hasMediaPermissions()) {
                // A tap toggles the switch by itself, so when access is already granted it is
                // forced back on.
                binding.swPermission.isChecked = true
            } else {
                requestPermission({ granted ->
                    binding.swPermission.isChecked = granted
                    if (!granted) showSettingsDialog()
                }, *mediaPermissions)
            }
        }
        binding.tvContinue.setOnClickListener(ActionClickListener(this, 2))
    }

    /** A denied request can only be undone in the system settings; tv_allow opens them (1117). */
    private fun showSettingsDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_permission)
        // A transparent window background, so only the layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and as tall as the content.
        dialog.window?.setLayout(-1, -2)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.findViewById<TextView>(R.id.tv_allow).setOnClickListener(SwitchClickListener(1, this, dialog))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app's settings (SwitchClickListener's request code).
        if (requestCode == 1117) {
            // Checked again on return, because the user may have granted or revoked access in
            // settings.
            binding.swPermission.isChecked = hasMediaPermissions()
        }
    }
}
