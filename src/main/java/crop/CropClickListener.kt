/*
 * Routes a click by kind: 0 selects an ItemCrop in a CropAdapter, 1 passes an ImageModel to an
 * ImageAdapter's callback, and any other value dismisses a Dialog and finishes a PremiumActivity.
 * A mismatched owner or payload throws ClassCastException.
 */
package crop

import android.app.Dialog
import android.view.View
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.screen.PremiumActivity
import app.adapter.ImageAdapter

class CropClickListener(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as CropAdapter
                val itemCrop = payload as ItemCrop
                adapter.selectedItem = itemCrop
                // Selection is set and all rows rebound before the callback, so the callback sees
                // the new selectedItem.
                adapter.notifyDataSetChanged()
                adapter.onItemSelected?.invoke(itemCrop)
            }
            1 -> {
                val adapter = owner as ImageAdapter
                val imageModel = payload as ImageModel
                adapter.itemClickListener.invoke(imageModel)
            }
            else -> {
                val dialog = owner as Dialog
                val activity = payload as PremiumActivity
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
