// Stand-in for the step-counter library com.today.step.lib, which no registry serves: only the members this app calls.
package com.today.step.lib;

import android.os.IBinder;
import android.os.RemoteException;

/** Today's steps from {@link TodayStepService}, reached through the binder it returns from onBind. */
public interface IStepService {

    int getTodayStep() throws RemoteException;

    /** The last 7 days, oldest first, as a JSON array of {"date":"yyyy-MM-dd","step":n}. */
    String getWeekStepList() throws RemoteException;

    final class IStepServiceStub {
        private IStepServiceStub() {
        }

        public static IStepService asInterface(IBinder binder) {
            // AIDL stubs wrap a remote binder in a proxy; this gives null instead.
            return binder instanceof IStepService ? (IStepService) binder : null;
        }
    }
}
