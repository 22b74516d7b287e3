/*
 * An RxJava Consumer that accepts any value and does nothing with it.
 */
package com.applovin.exoplayer2.j;

import io.reactivex.functions.Consumer;

/**
 * The Dropbox view model's cancel: closing the running download has no result to show, so what
 * the close emits is dropped.
 */
public final class o_2 implements Consumer<Object> {
    @Override
    public final void accept(Object ignored) {
    }
}
