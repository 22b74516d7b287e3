/*
 * Wraps an activity in a Presenter through its Builder, the only way to create one since the
 * constructor is private.
 */
package app.click.screens

import android.app.Activity

/** Holds the screen the cloud dialogs are shown over. */
class Presenter private constructor(val activity: Activity) {
    class Builder(private val activity: Activity) {
        fun build() = Presenter(activity)
    }
}
