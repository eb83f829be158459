// Stand-in for AndroidX Work's work-rxjava2 (not served by any registry here): a ListenableWorker
// whose work is the Single from createWork(), run on the worker's background executor; its result
// or error completes the future WorkManager waits on, and stopping the work disposes it.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work; its success value is the worker's result. */
    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        // Always subscribes on the worker's background executor. The library's RxWorker takes the
        // scheduler from an overridable getBackgroundScheduler and also observes results on
        // WorkManager's task executor.
        createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Result result) {
                        future.set(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        future.setException(e);
                    }
                });
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    dispose();
                }
            }
        }, getBackgroundExecutor());
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        dispose();
    }

    private void dispose() {
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }
}
