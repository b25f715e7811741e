// Stand-in for the AIDL interface of Sunmi's built-in printer service (woyou.aidlservice.jiuiv5),
// whose SDK no registry serves: only the members AidlUtil calls, in the shape aidl generates.
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // Only an in-process binder is served by the stand-in
        public static IWoyouService asInterface(IBinder obj) {
            return obj == null ? null : (IWoyouService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void printerInit() throws RemoteException;

    void sendRAWData(byte[] data) throws RemoteException;

    void setAlignment(int alignment) throws RemoteException;

    void printText(String text) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontsize) throws RemoteException;

    void lineWrap(int n) throws RemoteException;
}
