/*
 * Holds the state behind the casting screens and drives a Connect SDK device. connectToDevice
 * attaches DeviceListener, whose onDeviceReady sets connectedDevice; only then do mediaPlayer and
 * volumeControl resolve. A successful launch through the listener classes stores launchSession and
 * mediaControl, which closeMedia uses and onDeviceDisconnected clears. Storage and media-store
 * work is handed to separate coroutine objects launched on Dispatchers.IO in viewModelScope. The
 * next and previous helpers pick a neighbour in a LiveData list, wrapping at both ends, and only
 * pass it to the callback; they do not set the current item themselves.
 */
package app.viewmodel2

import android.app.Application
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.inject.DatabaseProvider
import app.media2.MediaSource
import app.mediafile.MediaFileItem
import app.webserver.ResourceHandlerBase
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.DeviceService.PairingType
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.dalvato.castto.tv.database.AppDatabase
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.Bucket
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CastViewModel(application: Application, val mediaProvider: MediaSource) : AndroidViewModel(application) {

    /**
     * SYNCHRONIZED mode means concurrent first reads from IO coroutines share one instance.
     * Because playlists below reads the DAO while the view model is being constructed, the
     * database is in practice created at construction time.
     */
    val databaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DatabaseProvider(null, null))

    /**
     * The cast is unchecked, so a provider yielding something other than an AppDatabase fails only
     * when value is used, with a ClassCastException.
     */
    fun getDatabase(): AppDatabase = (databaseLazy as Lazy<AppDatabase>).value

    var connectedDevice: ConnectableDevice? = null
    var resourceHandler: ResourceHandlerBase? = null

    var mediaControl: MediaControl? = null
    var launchSession: LaunchSession? = null

    /**
     * The capability is looked up again on each read, so the result is null until onDeviceReady
     * has set connectedDevice, and null again after a disconnect.
     */
    val mediaPlayer: MediaPlayer?
        get() = connectedDevice?.getCapability(MediaPlayer::class.java)

    fun volumeControl(): VolumeControl? = connectedDevice?.getCapability(VolumeControl::class.java)

    var recentList = MutableLiveData<List<RecentModel>>(ArrayList())
    var favoriteList = MutableLiveData<List<FavoriteModel>>(ArrayList())
    var imageList = MutableLiveData<List<ImageModel>>(ArrayList())
    var audioList = MutableLiveData<List<AudioModel>>(ArrayList())

    var videos = MutableLiveData<List<VideoModel>>(ArrayList())

    // The play queues of the player screens, in play order.
    var videoQueue = MutableLiveData<List<VideoModel>>(ArrayList())
    var audioQueue = MutableLiveData<List<AudioModel>>(ArrayList())

    /**
     * The list is mutable because addDevice edits it in place before posting it.
     */
    var devices = MutableLiveData<MutableList<ConnectableDevice>>(ArrayList())
    var selectedDevice: ConnectableDevice? = null
    var bindingWidth = 0
    var connectedState = MutableLiveData<Boolean>(false)
    var currentVideo = MutableLiveData<VideoModel>()
    var playState = MutableLiveData<PlayStateStatus>(PlayStateStatus.Unknown)

    var currentImage = MutableLiveData<ImageModel>()
    var currentAudio = MutableLiveData<AudioModel>()

    var currentPlaylistItem = MutableLiveData<MediaFileItem>()
    var playlistItems = MutableLiveData<List<MediaFileItem>>(ArrayList())
    var playlists: LiveData<List<PlayListModel>> = getDatabase().getDao().getPlaylistsLive()

    val deviceListener = DeviceListener()

    /**
     * With no ready device, mediaPlayer is null, so nothing is sent and neither success nor
     * failure is called.
     */
    fun playMedia(
        mediaInfo: MediaInfo,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        Log.d("MediaPlayer", "Play Video/Audio")
        mediaPlayer?.playMedia(mediaInfo, false, OnMediaLaunchListener(viewModel = this, succes = success, failure = failure))
    }

    fun playUrl(
        url: String,
        type: String,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)

        // The three empty strings and false fill the remaining arguments of the Connect SDK call.
        // As with playMedia, no callback fires when no device is connected.
        mediaPlayer?.playMedia(
            url,
            type,
            "",
            "",
            "",
            false,
            OnUrlLauncthListener(viewModel = this, succes = success, failure = failure)
        )
    }

    /**
     * indexOf returns -1 when the current video is not in the list, so the step forward lands on
     * the first video. Example: with 3 videos and the current one at index 2, the index becomes 3,
     * which is above 2, so it wraps to 0.
     */
    fun playNextVideo(success: (VideoModel) -> Unit) {
        currentVideo.value?.let { currentVideo ->
            videos.value?.let { videos ->
                var currentIndex = videos.indexOf(currentVideo)
                currentIndex++
                if (currentIndex > videos.size - 1) {
                    currentIndex = 0
                }
                // This guards the empty list: there the index goes from -1 to 0, which is not
                // above -1, so it stays 0, and isNotEmpty blocks the lookup.
                if (currentIndex < videos.size && videos.isNotEmpty()) {
                    success(videos[currentIndex])
                }
            }
        }
    }

    /**
     * Example: at index 0 the index drops to -1 and wraps to the last video. A current video
     * missing from the list gives -2, which also wraps to the last video.
     */
    fun playPreviousVideo(success: (VideoModel) -> Unit) {
        currentVideo.value?.let { currentVideo ->
            videos.value?.let { videos ->
                var currentIndex = videos.indexOf(currentVideo)
                currentIndex--
                if (currentIndex < 0) {
                    currentIndex = videos.size - 1
                }
                // On an empty list the wrap gives -1, which passes the size test, so only
                // isNotEmpty prevents videos[-1].
                if (currentIndex < videos.size && videos.isNotEmpty()) {
                    success(videos[currentIndex])
                }
            }
        }
    }

    /**
     * This walks audioList, not audioQueue. On an empty list the wrap yields -1, and the
     * isNotEmpty check is what keeps audios[-1] from being read.
     */
    fun playPreviousAudio(success: (AudioModel) -> Unit) {
        currentAudio.value?.let { currentAudio ->
            audioList.value?.let { audios ->
                var currentIndex = audios.indexOf(currentAudio)
                currentIndex--
                if (currentIndex < 0) {
                    currentIndex = audios.size - 1
                }
                if (audios.isNotEmpty()) success(audios[currentIndex])
            }
        }
    }

    fun playNextAudio(success: (AudioModel) -> Unit) {
        currentAudio.value?.let { currentAudio ->
            audioList.value?.let { videos ->
                var currentIndex = videos.indexOf(currentAudio)
                currentIndex++
                if (currentIndex > videos.size - 1) {
                    currentIndex = 0
                }
                if (videos.isNotEmpty()) success(videos[currentIndex])
            }
        }
    }

    /**
     * This uses the same wrap-around rule as playNextVideo, applied to playlistItems and
     * currentPlaylistItem.
     */
    fun playNextMediaItem(success: (MediaFileItem) -> Unit) {
        currentPlaylistItem.value?.let { currentMediaFile ->
            playlistItems.value?.let { items ->
                var currendIndex = items.indexOf(currentMediaFile)
                currendIndex++

                if (currendIndex > items.size - 1) {
                    currendIndex = 0
                }

                if (currendIndex < items.size && items.isNotEmpty()) {
                    success(items[currendIndex])
                }
            }
        }
    }

    fun playPreviousMediaItem(success: (MediaFileItem) -> Unit) {
        currentPlaylistItem.value?.let { currentMediaFile ->
            playlistItems.value?.let { items ->
                var currendIndex = items.indexOf(currentMediaFile)
                currendIndex--

                if (currendIndex < 0) {
                    currendIndex = items.size - 1
                }

                if (currendIndex < items.size && items.isNotEmpty()) {
                    success(items[currendIndex])
                }
            }
        }
    }

    /**
     * The complete callback runs exactly once on every path: at once when there is no session,
     * after the device answers either way, or at once through the elvis branch when no device
     * gives a mediaPlayer. resourceHandler is stopped only on the two device-answer paths.
     * launchSession is left as it is here.
     */
    fun closeMedia(complete: () -> Unit) {
        if (launchSession == null) {
            complete()
            return
        }
        // The stop is sent without a listener, so its outcome is not checked before the session is
        // closed.
        mediaControl?.stop(null)
        (mediaPlayer?.closeMedia(launchSession, object : ResponseListener<Any?> {
            override fun onError(error: ServiceCommandError?) {
                resourceHandler?.let {
                    it.stop()
                }
                complete()
            }

            override fun onSuccess(`object`: Any?) {
                resourceHandler?.let {
                    it.stop()
                }
                complete()
            }
        })) ?: run {
            complete()
        }
    }

    /**
     * The existence check and insert run off the main thread, and nothing reports back whether the
     * file existed.
     */
    fun addFavorite(path: String, duration: Long, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addFavoriteCoroutine(path, this@CastViewModel, duration, type)
        }
    }

    fun removeFavorite(favorite: FavoriteModel) {
        // The continuation object is passed directly as the coroutine body.
        viewModelScope.launch(Dispatchers.IO, block = RemoveFavoriteContinuation(this, favorite))
    }

    fun loadFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            GetListFavoriteCoroutine(this@CastViewModel).invoke()
        }
    }

    /**
     * Records a file the user picked to play: it comes first in the recents.
     */
    fun addRecent(path: String, duration: Long, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AddRecentCoroutine(path, this@CastViewModel, duration, type).invoke()
        }
    }

    fun deleteRecent(recent: RecentModel) {
        viewModelScope.launch(Dispatchers.IO, block = RemoveRecentContinuation(this, recent))
    }

    /**
     * Loads the recents into recentList.
     */
    fun getVideoFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            GetListRecentCoroutine(this@CastViewModel).invoke()
        }
    }

    fun insertPlayList(playlist: PlayListModel) {
        viewModelScope.launch(Dispatchers.IO) {
            InsertPlayListCoroutine(this@CastViewModel, playlist).invoke()
        }
    }

    // Album lists come back through the callback on the main thread; a bucket's items go to
    // videos, imageList or audioList.
    fun loadVideoBuckets(callback: (List<Bucket>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = LoadBucketsContinuation(this, callback))
    }

    /**
     * This pairs with loadVideoBuckets, as loadImagesByBucket pairs with loadAlbums and
     * getAudioListOfBucket with loadBuckets.
     */
    fun loadVideosByBucket(bucket: Bucket?) {
        viewModelScope.launch(Dispatchers.IO, block = LoadVideosContinuation(bucket, this))
    }

    fun loadAlbums(callback: (List<Bucket>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadImagesBucketCoroutine(this@CastViewModel, callback).invoke()
        }
    }

    fun loadImagesByBucket(bucket: Bucket?) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadImagesCoroutine(bucket, this@CastViewModel).invoke()
        }
    }

    fun loadBuckets(callback: (List<Bucket>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAudioBucketCoroutine(this@CastViewModel, callback).invoke()
        }
    }

    fun getAudioListOfBucket(bucket: Bucket?) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAudiosCoroutine(bucket, this@CastViewModel).invoke()
        }
    }

    fun connectToDevice(device: ConnectableDevice) {
        // The listener is attached before connect() so that onDeviceReady reaches it.
        selectedDevice = device
        device.addListener(deviceListener)
        device.connect()
    }

    fun discoverDevices() {
        // Devices found reach addDevice through MainActivity's discovery listener.
        DiscoveryManager.getInstance().start()
    }

    /**
     * This goes through the same playMedia call as video and audio, but the LaunchCallback takes
     * failure first and success last. No callback fires when no device is ready.
     */
    fun displayImage(
        mediaInfo: MediaInfo,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        mediaPlayer?.playMedia(mediaInfo, false, LaunchCallback(failure, this, success))
    }

    /**
     * Only one callback is held, so each setOnCleared call replaces the previous one. It runs
     * after the base onCleared.
     */
    private var onClearedCallback: (() -> Unit)? = null

    fun setOnCleared(callback: () -> Unit) {
        onClearedCallback = callback
    }

    override fun onCleared() {
        super.onCleared()
        onClearedCallback?.invoke()
    }

    /**
     * A device counts as the same one when IP address, friendly name and service id all match. The
     * old entry is removed and the new one appended, which moves a rediscovered device to the end.
     * Example: with [A, B], finding A again gives [B, A'].
     */
    fun addDevice(device: ConnectableDevice) {
        devices.value?.let { list ->
            val exist = list.firstOrNull() {
                it.ipAddress == device.ipAddress && it.friendlyName == device.friendlyName && it.serviceId == device.serviceId
            }
            if (exist != null) {
                list.remove(exist)
            }
            list.add(device)
            // The same list instance is posted after it has been mutated, so devices.value already
            // shows the change before observers are notified; the read below sees the updated
            // list. If devices.value is null, the device is dropped.
            devices.postValue(list)
        }
        devices.value?.let {
            Log.e("DeviceConnect", it.toString())
        }
    }

    /**
     * The caller's playListModel is mutated on the IO thread. The playlist row is written only
     * when no entry has the same path, so adding a duplicate path changes nothing and skips the
     * database write.
     */
    fun addItemToPlaylist(playListModel: PlayListModel, itemPlayListModel: ItemPlayListModel) {
        viewModelScope.launch(Dispatchers.IO) {
            var countPath = 0
            playListModel.listFile.forEach {
                if (it.path == itemPlayListModel.path) {
                    countPath++
                }
            }
            if (countPath == 0) {
                playListModel.listFile.add(itemPlayListModel)
                getDatabase().getDao()
                    .replacePlaylist(playListModel)
            }
        }
    }

    fun removeItemFromPlaylist(playListModel: PlayListModel, itemPlayListModel: ItemPlayListModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // remove drops the first entry equal to the item. The row is written back even when
            // nothing matched.
            playListModel.listFile.remove(itemPlayListModel)
            getDatabase().getDao()
                .replacePlaylist(playListModel)
        }
    }

    /**
     * The listener is inner so it can write the view model's fields. The single deviceListener
     * instance is attached to each device passed to connectToDevice. postValue is used because it
     * is valid from any thread.
     */
    inner class DeviceListener: ConnectableDeviceListener {
        override fun onCapabilityUpdated(
            connectableDevice: ConnectableDevice?,
            capabilitiesAdded: MutableList<String>?,
            capabilitiesRemoved: MutableList<String>?
        ) {
            Log.d("MainActivity", "Device on Capability")
        }

        override fun onConnectionFailed(
            connectableDevice: ConnectableDevice?,
            error: ServiceCommandError?
        ) {
            Log.d("MainActivity", "Device connection failed")
        }

        override fun onDeviceReady(connectableDevice: ConnectableDevice) {
            Log.d("MainActivity", "Device On Ready")
            connectedDevice = connectableDevice
            connectedState.postValue(true)
        }

        override fun onDeviceDisconnected(connectableDevice: ConnectableDevice?) {
            Log.d("MainActivity", "Device connected: ${connectableDevice?.modelName}")
            // Clearing these makes mediaPlayer resolve to null and makes closeMedia complete
            // immediately until a new device is ready.
            connectedDevice = null
            launchSession = null
            mediaControl = null
            connectedState.postValue(false)
        }

        override fun onPairingRequired(
            connectableDevice: ConnectableDevice?,
            service: DeviceService?,
            pairingType: PairingType?
        ) {
            Log.d("MainActivity", "Device Required: $pairingType")
        }
    }

    /**
     * OnUrlLauncthListener behaves the same as OnMediaLaunchListener. If the launch object is
     * null, both fields become null and no play-state query is made, but succes is still called.
     */
    class OnUrlLauncthListener(
        val viewModel: CastViewModel,
        private val succes: () -> Unit,
        private val failure: () -> Unit
    ) : MediaPlayer.LaunchListener {
        override fun onSuccess(mediaLauncher: MediaPlayer.MediaLaunchObject?) {
            viewModel.launchSession = mediaLauncher?.launchSession
            viewModel.mediaControl = mediaLauncher?.mediaControl

            // PlayStateObserver receives the first play-state reply from the new media control.
            viewModel.mediaControl?.getPlayState(PlayStateObserver(viewModel))

            succes()
        }

        override fun onError(p0: ServiceCommandError?) {
            failure()
        }

    }

    class OnMediaLaunchListener(
        val viewModel: CastViewModel,
        private val succes: () -> Unit,
        private val failure: () -> Unit
    ) : MediaPlayer.LaunchListener {
        override fun onSuccess(mediaLauncher: MediaPlayer.MediaLaunchObject?) {
            viewModel.launchSession = mediaLauncher?.launchSession
            viewModel.mediaControl = mediaLauncher?.mediaControl

            viewModel.mediaControl?.getPlayState(PlayStateObserver(viewModel))
            succes()
        }

        override fun onError(p0: ServiceCommandError?) {
            failure()
        }

    }
}
