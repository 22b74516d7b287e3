package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import serial.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * TaskExecutor holding an executor that posts to the main thread, and running submitted tasks
 * one after another on the given executor service.
 */
public final class MainThreadExecutor implements TaskExecutor {
  /**
   * Handler bound to the main looper, so anything posted through mainExecutor runs on the UI
   * thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Executor mainExecutor = new Executor() {
    @Override
    public void execute(@NonNull Runnable command) {
      mainHandler.post(command);
    }
  };
  public final SerialExecutor serialExecutor;

  /**
   * Ordering comes from the SerialExecutor wrapper; the service passed in only supplies the
   * threads.
   */
  public MainThreadExecutor(@NonNull ExecutorService executorService) {
    this.serialExecutor = new SerialExecutor(executorService);
  }

  /**
   * Tasks run one at a time in submission order, even when the backing service has several
   * threads.
   */
  public void executeSerially(Runnable runnable) {
    serialExecutor.execute(runnable);
  }
}
