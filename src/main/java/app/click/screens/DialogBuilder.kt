/*
 * Holds the texts and callbacks a BaseDialog reads. All are null by default, and a null callback
 * is simply skipped.
 */
package app.click.screens

import android.content.Context

abstract class DialogBuilder(val context: Context) {
    var title: String? = null
    var okText: String? = null
    var cancelText: String? = null
    var onConfirm: ((BaseDialog<*, *>, HashMap<String, Any>) -> Unit)? = null
    var onCancel: ((BaseDialog<*, *>) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
}
