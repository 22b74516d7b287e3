/*
 * A callback that does nothing, passed to closeMedia when the playback screen is destroyed.
 */
package com.dalvato.castto.tv.screen

object UnitCallback : Function0<Unit> {
    override fun invoke() {

    }
}
