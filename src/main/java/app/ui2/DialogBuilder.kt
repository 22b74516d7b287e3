/*
 * Base for dialog builders, holding a Context that subclasses can replace.
 */
package app.ui2

import android.content.Context

abstract class DialogBuilder(
        var context: Context
)
