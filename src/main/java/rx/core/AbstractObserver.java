package rx.core;

import exceptions.DuplicateSubscriptionException;

import helpers.ReleaseHelper;

import hooks.ErrorHooks;

import resources.Releasable;

import streams.StreamSubscriber;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractObserver<T> implements StreamSubscriber<T>, Releasable {
  public final AtomicReference<Releasable> upstream = new AtomicReference<>();

  @Override
  public final void onSubscribe(Releasable releasable) {
    AtomicReference atomicReference = this.upstream;
    Class cls = getClass();
    Objects.requireNonNull(releasable, "next is null");
    boolean attached;
    // Retries only while the slot is still empty; a non-null value means another upstream or the
    // released marker is already set.
    do {
      attached = atomicReference.compareAndSet(null, releasable);
      if (attached) {
        break;
      }
    } while (atomicReference.get() == null);
    // A second upstream is released at once and reported as an error, unless this observer was
    // already released.
    if (!attached) {
      releasable.release();
      if (atomicReference.get() != ReleaseHelper.DISPOSED) {
        ErrorHooks.onError(new DuplicateSubscriptionException("It is not allowed to subscribe with a(n) " + cls.getName() + " multiple times. Please create a fresh instance of " + cls.getName() + " and subscribe that to the target source instead."));
      }
    }
  }

  @Override
  public final void release() {
    ReleaseHelper.release(this.upstream);
  }
}
