package app.measurement

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Empty API 33 marker type, passed as the request to registerWebTrigger.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class WebTriggerMarker
