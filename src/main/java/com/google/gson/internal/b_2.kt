/*
 * A singleton that gathers unrelated helpers. It writes logs in chunks, summarises objects, pins
 * match-parent widgets in a constraint solver, picks file icons, builds date formats, derives
 * split-APK names and joins strings with colons. It also implements four callback interfaces: one
 * stores a profile from a JSON user, two log errors and one builds empty deques. The extension
 * arrays are the shared state. setFileIcon, isImageFile and isVideoFile all compare a
 * dot-prefixed, lowercased extension against these arrays.
 */
package com.google.gson.internal

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.internal.f0_2
import com.dalvato.castto.tv.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale

import org.json.JSONObject

import qc.AssetPackStore

import s8.EmailAuthCredential
import s8.ProfileCache
import s8.SdkException

import util.FileNameUtil
import app.json.tree.CharTable
import am.StringAppender
import b8.StringJoiner
import ad.FailureCallback
import kf.Callback
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.solver.LinearSystem

object b_2 : ObjectConstructor<Any>, Callback, FailureCallback, f0_2.a_2 {

    @JvmField
    var flags: BooleanArray = BooleanArray(3)

    /**
     * Every table holds lowercase names with a leading dot, because each lookup builds a dot plus
     * the lowercased extension before testing membership.
     */
    @JvmField
    val excelExtensions = arrayOf(".csv", ".xlsx", ".xls", ".xlt", ".xlsm", ".xltm", ".xltx")
    @JvmField
    val wordExtensions = arrayOf(".doc", ".docx", ".dot", ".dotx", ".dotm")
    @JvmField
    val textExtensions = arrayOf(".txt")
    @JvmField
    val htmlExtensions = arrayOf(".html")
    @JvmField
    val powerpointExtensions = arrayOf(".pot", ".pptm", ".potx", ".potm", ".ppt", ".pptx")
    @JvmField
    val pdfExtensions = arrayOf(".pdf")
    @JvmField
    val zipExtensions = arrayOf(".zip", ".rar", ".rar4")
    @JvmField
    val apkExtensions = arrayOf(".apk", ".abb", ".xapk")
    @JvmField
    val exeExtensions = arrayOf(".exe")
    /**
     * Some entries, such as .webm and .3gp, also appear in videoExtensions. setFileIcon tests
     * audio first, so those files get the audio icon, while isVideoFile still reports true for
     * them.
     */
    @JvmField
    val audioExtensions = arrayOf(
        ".3gp", ".aa", ".aac", ".aax", ".act", ".aiff", ".alac", ".amr", ".ape", ".au",
        ".awb", ".dss", ".dvf", ".flac", ".gsm", ".iklax", ".ivs", ".m4a", ".m4b", ".m4p",
        ".mmf", ".mp3", ".mpc", ".msv", ".nmf", ".opus", ".raw", ".rf64", ".sln",
        ".tta", ".voc", ".vox", ".wav", ".wma", ".wv", ".webm", ".8svx", ".cda", ".m4r", ".ogg"
    )
    @JvmField
    val videoExtensions = arrayOf(
        ".webm", ".mkv", ".flv", ".vob", ".drc", ".gif", ".gifv", ".mng",
        ".avi", ".mov", ".qt", ".wmv", ".yuv", ".rm", ".rmvb", ".viv",
        ".asf", ".amv", ".m4v", ".mp4", ".svi", ".3gp", ".3g2", ".mxf",
        ".roq", ".nsv", ".flv", ".f4v", ".f4p", ".f4a", ".f4b", ".mpg",
        ".mpeg", ".m2v", ".mp2", ".mpeg", ".mpe", ".mpv"
    )
    @JvmField
    val imageExtensions = arrayOf(".jpg", ".png", ".webp", ".tiff", ".jpeg")

    @JvmStatic
    fun svcLogd(message: String?) {
        svcLog(Log.DEBUG, message)
    }

    // Only priorities from WARN upwards are written, split into chunks of at most 4000 chars.
    @JvmStatic
    fun svcLog(type: Int, message: String?) {
        if (Log.WARN <= type) {
            val length = if (TextUtils.isEmpty(message)) 0 else message!!.length
            var i = 0
            // Example: a 9000-char message is written as [0,4000), [4000,8000) and [8000,9000). A
            // null or empty message gives length 0 and writes nothing.
            while (i < length) {
                val newline = if (4000 > length - i) length else i + 4000
                // A non-positive return from Log.println ends the loop, so any remaining chunks
                // are not written.
                if (Log.println(type, "FlurryAgent", message!!.substring(i, newline)) <= 0) {
                    return
                }
                i = newline
            }
        }
    }

    /**
     * Logs the specified message at the given priority, along with the stack trace of the
     * given [Throwable].
     */
    @JvmStatic
    fun svcLogWithStackTrace(message: String?, type: Int, t: Throwable?) {
        // Message and stack trace are joined by a newline and then pass through svcLog's priority
        // filter and chunking. A null message becomes the text null.
        svcLog(type, message + "\n" + Log.getStackTraceString(t))
    }

    @JvmStatic
    fun appendObjectSummary(strBuilder: StringBuilder, value: Any?) {
        if (value == null) {
            strBuilder.append("null")
        } else {
            // Anonymous and local classes have an empty simpleName, so the qualified name is cut
            // after its last dot. For example, com.example.Outer$1 becomes Outer$1.
            var name = value.javaClass.simpleName
            if (name.length <= 0) {
                name = value.javaClass.name
                var end = name.lastIndexOf('.')
                if (end > 0) {
                    name = name.substring(end + 1)
                }
            }
            strBuilder.append(name)
            strBuilder.append('{')
            // The identity hash in hex tells instances apart even when hashCode is overridden.
            strBuilder.append(Integer.toHexString(System.identityHashCode(value)))
        }
    }

    @JvmStatic
    fun charToByte(c: Char): Byte {
        // Characters at or above '~' give 0 without reading the table. Lower ones index it by
        // their char code.
        return if (c < '~') CharTable.table[c.code] else 0
    }

    // Pins a widget whose dimension behaviour is MATCH_PARENT to the container's edges, per axis.
    @JvmStatic
    fun resolveMatchParentDimensions(container: ConstraintWidgetContainer, system: LinearSystem, widget: ConstraintWidget) {
        // Both resolutions start at -1 and become 2 only on an axis this method pins, so
        // afterwards they show which axes were handled.
        widget.mHorizontalResolution = -1
        widget.mVerticalResolution = -1
        // An axis is pinned only when the widget matches its parent and the container does not
        // wrap content on that axis. Example: container width 1000 with left margin 10 and right
        // margin 20 gives left 10, right 980 and width 970.
        if (container.mListDimensionBehaviors[0] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_PARENT) {
            val left = widget.mLeft.margin
            val right = container.width - widget.mRight.margin
            // createObjectVariable stores each variable on its anchor (that field is the solver
            // package's own), so the anchors' solverVariable reads it back below.
            system.createObjectVariable(widget.mLeft)
            system.createObjectVariable(widget.mRight)
            system.addEquality(widget.mLeft.solverVariable, left)
            system.addEquality(widget.mRight.solverVariable, right)
            widget.mHorizontalResolution = 2
            widget.x = left
            val width = right - left
            widget.width = width
            // Clamping changes only the widget's width field. The equalities already added to the
            // system keep the computed edges.
            if (width < widget.minWidth) {
                widget.width = widget.minWidth
            }
        }
        if (container.mListDimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT && widget.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_PARENT) {
            val top = widget.mTop.margin
            val bottom = container.height - widget.mBottom.margin
            system.createObjectVariable(widget.mTop)
            system.createObjectVariable(widget.mBottom)
            system.addEquality(widget.mTop.solverVariable, top)
            system.addEquality(widget.mBottom.solverVariable, bottom)
            // A baseline equality is added when the widget has a positive baseline or its
            // visibility is 8 (the GONE value). It places the baseline baselineDistance below the
            // top edge.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                system.createObjectVariable(widget.mBaseline)
                system.addEquality(widget.mBaseline.solverVariable, widget.baselineDistance + top)
            }
            widget.mVerticalResolution = 2
            widget.y = top
            val height = bottom - top
            widget.height = height
            if (height < widget.minHeight) {
                widget.height = widget.minHeight
            }
        }
    }

    @JvmStatic
    fun setFileIcon(filePath: String, imageView: AppCompatImageView) {
        // Directories get the folder icon and return before any extension is read, even when the
        // folder name contains a dot.
        val file = File(filePath)
        val iconResId: Int
        if (file.isDirectory) {
            iconResId = R.drawable.ic_folder_default
            imageView.setImageResource(iconResId)
            return
        }
        // An empty path yields an empty extension, which matches no table and falls through to the
        // empty category.
        val fileExtension = if (!TextUtils.isEmpty(filePath)) ".${FileNameUtil.getExtension(filePath.lowercase(Locale.getDefault()))}" else ""
        // The first matching table decides the category, so the order of these tests matters for
        // extensions listed twice.
        val mimeType = if (TextUtils.isEmpty(filePath)) {
            ""
        } else if (fileExtension in excelExtensions) {
            "excel"
        } else if (fileExtension in wordExtensions) {
            "word"
        } else if (fileExtension in textExtensions || fileExtension in htmlExtensions) {
            "text"
        } else if (fileExtension in powerpointExtensions) {
            "powerpoint"
        } else if (fileExtension in pdfExtensions) {
            "pdf"
        } else if (fileExtension in zipExtensions) {
            "zip"
        } else if (fileExtension in apkExtensions) {
            "apk"
        } else if (fileExtension in audioExtensions) {
            "audio"
        } else if (fileExtension in videoExtensions) {
            "video"
        } else if (fileExtension in imageExtensions) {
            "image"
        } else if (fileExtension in exeExtensions) {
            "exe"
        } else {
            ""
        }
        // An unknown or empty category falls back to ic_empty_folder. The chosen icon also serves
        // as the placeholder in each Glide request below.
        val iconResId2 = when (mimeType) {
            "excel" -> R.drawable.ic_xls
            "word" -> R.drawable.ic_docx
            "text" -> R.drawable.ic_txt
            "powerpoint" -> R.drawable.ic_ppt
            "pdf" -> R.drawable.ic_pdf
            "zip" -> R.drawable.ic_zip_folder
            "apk" -> R.drawable.ic_apk_folder
            "exe" -> R.drawable.ic_exe
            "audio" -> R.drawable.ic_music_folder
            "video" -> R.drawable.ic_video_folder_2
            "image" -> R.drawable.ic_picture_default
            else -> R.drawable.ic_empty_folder
        }
        // Existing image and video files are loaded by Glide from their path, with the category
        // icon shown until decoding finishes.
        if (file.exists() && (isImageFile(filePath) || isVideoFile(filePath))) {
            Glide.with(imageView.context).load(filePath).placeholder(iconResId2).into(imageView)
        } else if (file.exists() && (if (TextUtils.isEmpty(filePath)) false
                else ".${FileNameUtil.getExtension(filePath).lowercase(Locale.getDefault())}" in audioExtensions)) {
            val requestManager = Glide.with(imageView.context)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            var embeddedPicture: ByteArray? = null
            try {
                // Any exception here leaves embeddedPicture null.
                mediaMetadataRetriever.setDataSource(imageView.context, Uri.parse(filePath))
                embeddedPicture = mediaMetadataRetriever.embeddedPicture
            } catch (e: Exception) {
                // Without embedded artwork the fallback icon is shown.
            } finally {
                // Releasing in finally frees the retriever whether or not reading succeeded.
                mediaMetadataRetriever.release()
            }
            // Glide gets the artwork bytes, or null when there are none. With no error or fallback
            // drawable set, a null model leaves the placeholder showing.
            requestManager.load(embeddedPicture).placeholder(iconResId2).into(imageView)
        } else if (file.exists() && (if (TextUtils.isEmpty(filePath)) false
                else ".${FileNameUtil.getExtension(filePath).lowercase(Locale.getDefault())}" in apkExtensions)) {
            try {
                // The icon comes from the archive's own application info. A null package or
                // application info throws, and the catch below absorbs it.
                val drawable = imageView.context.packageManager.getPackageArchiveInfo(filePath, 0)!!.applicationInfo!!
                        .loadIcon(imageView.context.packageManager)
                val requestManager = Glide.with(imageView.context)
                // Disk caching is disabled for this in-memory Drawable model.
                requestManager.asDrawable().load(drawable)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(iconResId2).into(imageView)
            } catch (e: Exception) {
                // An unreadable archive leaves the view untouched.
            }
        } else {
            imageView.setImageResource(iconResId2)
        }
    }

    @JvmStatic
    fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        val sb = StringBuilder()

        // Example: dateStyle 2 with timeStyle 3 builds the pattern "MMM d, yyyy h:mm a".
        val datePattern = when (dateStyle) {
            0 -> "EEEE, MMMM d, yyyy" // FULL
            1 -> "MMMM d, yyyy" // LONG
            2 -> "MMM d, yyyy" // MEDIUM
            3 -> "M/d/yy" // SHORT
            else -> throw IllegalArgumentException("Unknown DateFormat style: " + dateStyle)
        }

        sb.append(datePattern).append(" ")

        val timePattern = when (timeStyle) {
            // FULL and LONG share one pattern, and both include the time-zone field z.
            0, 1 -> "h:mm:ss a z" // FULL, LONG
            2 -> "h:mm:ss a" // MEDIUM
            3 -> "h:mm a" // SHORT
            else -> throw IllegalArgumentException("Unknown DateFormat style: " + timeStyle)
        }

        sb.append(timePattern)

        // Locale.US fixes month names, day names and AM/PM markers whatever the device locale is.
        return SimpleDateFormat(sb.toString(), Locale.US)
    }

    @JvmStatic
    fun isImageFile(filePath: String?): Boolean {
        // Null and empty paths return false before getExtension is called.
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val fileExtension = ".${FileNameUtil.getExtension(filePath).lowercase(Locale.getDefault())}"
        return fileExtension in imageExtensions
    }

    @JvmStatic
    fun isVideoFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val fileExtension = ".${FileNameUtil.getExtension(filePath).lowercase(Locale.getDefault())}"
        return fileExtension in videoExtensions
    }

    @JvmStatic
    fun getSplitApkName(file: File): String {
        if (!file.name.endsWith(".apk")) {
            throw IllegalArgumentException("Non-apk found in splits directory.")
        }
        // The regex removes the .apk suffix together with one optional underscore-and-digits group
        // before it. For example, feature-hdpi_2.apk becomes feature-hdpi.
        val apkName = file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
        return when {
            // Examples: base-master.apk gives an empty name, base-xxhdpi.apk gives config.xxhdpi,
            // feature-hdpi.apk gives feature.config.hdpi and feature-master.apk gives feature.
            apkName == "base-master" || apkName == "base-main" -> ""
            apkName.startsWith("base-") -> {
                // replace changes every occurrence of base-, not only the leading one.
                apkName.replace("base-", "config.")
            }
            else -> {
                apkName.replace("-", ".config.")
                        .replace(".config.master", "")
                        .replace(".config.main", "")
            }
        }
    }

    @JvmStatic
    fun joinWithColon(str: String, str2: String?): String {
        // toString turns a null str2 into the text null, so the capacity hint counts four chars
        // for it, plus one for the colon.
        val length = str2.toString().length
        return StringJoiner.join(StringBuilder(str.length + 1 + length), str, ":", str2)
    }

    @JvmStatic
    fun joinWithColons(str: String, str2: String?, str3: String?): String {
        val length = str2.toString().length
        val length1 = str3.toString().length
        val builder = StringBuilder(str.length + 2 + length + length1)
        StringAppender.appendAll(builder, str, ":", str2, ":")
        return builder.append(str3).toString()
    }

    override fun a(user: JSONObject?) {
        // On a non-null user, optString returns a string, which is empty when id is absent. So the
        // warning branch is reached when user itself is null.
        val userID: String? = user?.optString("id")
        if (userID == null) {
            Log.w(EmailAuthCredential.TAG, "No user ID returned on Me request")
            return
        }
        val linkUri = user!!.optString("link")?.let { Uri.parse(it) }
        // The null default makes pictureUri null when profile_picture is absent. By contrast, link
        // always yields a parsed Uri, possibly from an empty string.
        val pictureUri = user.optString("profile_picture", null)?.let { Uri.parse(it) }
        val email = EmailAuthCredential(
                userID,
                user.optString("first_name"),
                user.optString("middle_name"),
                user.optString("last_name"),
                user.optString("name"),
                linkUri,
                pictureUri
        )
        // The built profile is handed to the shared ProfileCache instance.
        ProfileCache.holder.getInstance().setProfile(email, true)
    }

    override fun b(error: SdkException?) {
        // Errors are only logged here, and no profile state changes.
        Log.e(EmailAuthCredential.TAG, "Got unexpected exception: $error")
    }

    override fun construct(): Any {
        // Each call returns a new empty ArrayDeque, so no two callers share one.
        return ArrayDeque<Any>()
    }

    override fun onFailure(exception: Exception) {
        // The failure is logged through AssetPackStore's logger and not rethrown.
        AssetPackStore.logger.error("Could not sync active asset packs. $exception")
    }

    @JvmStatic
    fun hasFlag(flags: Int, flag: Int): Boolean {
        // The infix and binds tighter than ==, so this reads (flags and flag) == flag, and every
        // bit of flag must be set. Example: flags 6 with flag 2 is true, flag 10 is false, and
        // flag 0 is always true.
        return flags and flag == flag
    }
}
