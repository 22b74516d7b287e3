/*
 * Opens the system picker for images and forwards the chosen content URI to ImagesActivity as
 * EXTRA_STREAM, then closes itself.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dalvato.castto.tv.R

/**
 * Shown when the photo list is empty: picks a photo from the phone's gallery app and hands it to
 * the photo screen, which casts a photo it is sent as if it were shared from another app.
 */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        findViewById<Button>(R.id.btn_open_gallery).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photo = data?.data
        // A cancelled pick, an empty result or another request's result leaves this screen open
        // for another try.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || photo == null) return
        startActivity(Intent(this, ImagesActivity::class.java).putExtra(Intent.EXTRA_STREAM, photo))
        // Finishing drops this screen from the back stack, so back from the photo screen doesn't
        // return to the empty-list prompt.
        finish()
    }

    companion object {
        /**
         * Matches the result in onActivityResult to the picker this screen launched.
         */
        private const val PICK_PHOTO = 7
    }
}
