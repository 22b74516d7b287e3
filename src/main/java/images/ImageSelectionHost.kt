/*
 * One callback per tap, receiving the tapped ImageModel itself rather than its position.
 */
package images

import com.dalvato.castto.tv.model.ImageModel

/**
 * Whatever receives a tapped image of a grid: the photo grid's adapter passes it to its screen.
 */
interface ImageSelectionHost {
    fun onImageSelected(image: ImageModel)
}
