/*
 * Binder interface for sending a notification to another process in one call, notify(packageName,
 * id, tag, notification). Stub is the receiving side: it registers itself under the descriptor
 * string and unpacks incoming transactions into notify. Proxy is the sending side: it packs the
 * same arguments in the same order and sends them as a one-way transaction. asInterface chooses
 * between them, returning the local Stub when the binder lives in this process and a Proxy
 * otherwise.
 */
package notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 알림 사이드 채널 바인더 인터페이스.
 */
public interface NotificationSideChannel extends IInterface {
    abstract class Stub extends Binder implements NotificationSideChannel {
        // Attached so that asInterface finds the local object by the same token.
        public Stub() {
            attachInterface(this, "android.support.v4.app.INotificationSideChannel");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads a notify transaction (code 1) in the order Proxy.notify writes it and hands it to
         * notify; any other code goes to Binder's own handling.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("android.support.v4.app.INotificationSideChannel");
            String packageName = data.readString();
            int id = data.readInt();
            String tag = data.readString();
            // A leading int flags presence: nonzero means a Notification follows and zero means
            // null, matching what Proxy.notify writes.
            Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
            notify(packageName, id, tag, notification);
            // No reply is written, because the caller sends one-way and passes no reply parcel.
            return true;
        }

        /**
         * 바인더에서 이 인터페이스를 가져옵니다.
         * * 로컬 오브젝트를 가지고있는 경우는 그 object로 캐스트.
         * * 로컬 오브젝트가 없으면 프록시로 IPC 처리.
         */
        public static NotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            if (((iin != null) && (iin instanceof NotificationSideChannel))) {
                return (NotificationSideChannel) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements NotificationSideChannel {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    _data.writeString(packageName);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    if (notification != null) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the remote
                    // notify, and a null reply parcel is enough; errors on the remote side are not
                    // reported back here.
                    mRemote.transact(1, _data, null, 1);
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even if writing or
                    // transact throws.
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Proxy delivers this as a one-way call, so callers do not block on the receiver.
     */
    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
