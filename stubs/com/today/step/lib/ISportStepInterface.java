// Stand-in for the step-counter library com.today.step.lib, which no registry serves: only the members this app calls.
package com.today.step.lib;

import android.os.IBinder;
import android.os.RemoteException;

/** Today's steps from {@link TodayStepService}, reached through the binder it returns from onBind. */
public interface ISportStepInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    final class Stub {
        private Stub() {
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            // AIDL stubs wrap a remote binder in a proxy; here, null.
            return binder instanceof ISportStepInterface ? (ISportStepInterface) binder : null;
        }
    }
}
