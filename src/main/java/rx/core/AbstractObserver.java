/*
 * Base RxJava Observer that keeps its one upstream Disposable in an AtomicReference; onSubscribe
 * accepts only the first one, and dispose releases it through DisposableHelper.
 */
package rx.core;

import io.reactivex.exceptions.ProtocolViolationException;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractObserver<T> implements Observer<T>, Disposable {
  public final AtomicReference<Disposable> upstream = new AtomicReference<>();

  @Override
  public final void onSubscribe(Disposable releasable) {
    AtomicReference atomicReference = this.upstream;
    Class cls = getClass();
    Objects.requireNonNull(releasable, "next is null");
    boolean attached;
    // The compare-and-set is retried only while the slot is still empty; once it holds anything,
    // including the disposed marker, the loop ends with attached false.
    do {
      attached = atomicReference.compareAndSet(null, releasable);
      if (attached) {
        break;
      }
    } while (atomicReference.get() == null);
    if (!attached) {
      // A rejected Disposable is always disposed; the protocol error is reported only when the
      // slot holds an earlier upstream, not when dispose ran before subscription.
      releasable.dispose();
      if (atomicReference.get() != DisposableHelper.DISPOSED) {
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + cls.getName() + " multiple times. Please create a fresh instance of " + cls.getName() + " and subscribe that to the target source instead."));
      }
    }
  }

  @Override
  public final void dispose() {
    DisposableHelper.dispose(this.upstream);
  }
}
