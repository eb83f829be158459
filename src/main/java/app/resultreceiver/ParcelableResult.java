/*
 * Carries a result callback across a parcel as a strong binder. writeToParcel creates a
 * ReceiverStub on first use, under the object's lock, and writes its binder. The parcel
 * constructor reads that binder back and wraps it as a ResultCallback. A result delivered to the
 * stub goes to onReceiveResult, posted through handler as a ResultRunnable when handler is set or
 * called directly otherwise.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ParcelableResult implements Parcelable {
    public final Handler handler = null;
    public ResultCallback service;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock stops concurrent writes from each making a stub, so every parcel written from
        // this object carries the same binder.
        synchronized (this) {
            if (service == null) {
                service = new ReceiverStub();
            }
            out.writeStrongBinder(service.asBinder());
        }
    }

    public static final Creator<ParcelableResult> CREATOR = new Creator<ParcelableResult>() {
        public ParcelableResult createFromParcel(Parcel in) {
            return new ParcelableResult(in);
        }

        public ParcelableResult[] newArray(int size) {
            return new ParcelableResult[size];
        }
    };

    public ParcelableResult(Parcel in) {
        service = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Empty hook that both delivery paths end in; it does nothing unless overridden.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public class ReceiverStub extends ResultCallback.Stub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {
            if(handler != null) {
                handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    public class ResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }
}
