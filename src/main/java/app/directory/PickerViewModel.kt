/*
 * Holds picker state as LiveData: the directory list, current directory, chosen photos and all
 * photos. Each list starts empty, so loadImages can change it in place and post it again.
 */
package app.directory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class PickerViewModel(application: Application) : BaseViewModel(application) {
    val directories = MutableLiveData<MutableList<Directory>>(ArrayList())
    val selectedDirectory = MutableLiveData<Directory>()
    val selectedPhotos = MutableLiveData<MutableList<Photo>>(ArrayList())
    val photos = MutableLiveData<MutableList<Photo>>(ArrayList())
    // True until loadImages has read the first photo
    val isLoading = MutableLiveData(true)
}
