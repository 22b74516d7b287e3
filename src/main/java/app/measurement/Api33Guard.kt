/*
 * Empty API 33 marker type, passed as the request to deleteRecords.
 */
package app.measurement

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class Api33Guard
