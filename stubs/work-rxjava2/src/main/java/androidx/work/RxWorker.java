// Stand-in for androidx.work.RxWorker (work-rxjava2 is not served by the package registry).
// Written from this project's caller: a worker that builds its result as an RxJava 2 Single.
// startWork() subscribes to createWork() on the worker's background executor and completes the
// ListenableFuture that WorkManager waits on; stopping the worker disposes the subscription.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
  private Disposable subscription;

  public RxWorker(Context appContext, WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  /** The work itself; its success value is the worker's result. */
  public abstract Single<ListenableWorker.Result> createWork();

  /** Where createWork() is subscribed: WorkManager's executor for this worker. */
  protected Scheduler getBackgroundScheduler() {
    return Schedulers.from(getBackgroundExecutor());
  }

  @Override
  public ListenableFuture<ListenableWorker.Result> startWork() {
    final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    subscription = createWork()
        .subscribeOn(getBackgroundScheduler())
        .subscribe(future::set, future::setException);
    return future;
  }

  @Override
  public void onStopped() {
    super.onStopped();
    Disposable current = subscription;
    if (current != null) {
      current.dispose();
    }
  }
}
