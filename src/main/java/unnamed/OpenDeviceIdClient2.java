/*
 * Binds to a device-id service in another package and queries it through the IDeviceIdService
 * proxy. Callers must run init first, then wait for Callback2.onConnected. Until that arrives, or
 * after a disconnect, the proxy field is null, so isSupported returns false and getOAID returns
 * null. Logging goes through logError and logInfo, which print only when DEBUG is true.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

/**
 * 开发者使用入口类
 */
public class OpenDeviceIdClient2 {
    /**
     * Stays false in this class, so both log helpers are silent.
     */
    private static boolean DEBUG = false;
    private static String TAG = "OpenDeviceId library";

    /**
     * Set on connect and cleared on disconnect by the binder callbacks; every query checks it for
     * null first.
     */
    private IDeviceIdService service;
    private ServiceConnection serviceConnection;
    private Context context = null;
    private Callback2<String> callback = null;

    /**
     * 日志调试打印接口
     * @param msg 需要打印的字符串
     */
    private void logError(String msg) {
        if(DEBUG){
            Log.e(TAG, msg);
        }
    }

    /**
     * 日志信息打印接口
     * @param msg 需要打印的字符串
     */
    private void logInfo(String msg) {
        if(DEBUG){
            Log.i(TAG, msg);
        }
    }

    /**
     * 初始化入口。
     * @param context the context.
     * @return 是否绑定成功。 1 成功， -1 失败。
     */
    public int init(Context context, Callback2<String> mCallback) {
        // A null context throws NullPointerException with this message before anything is stored.
        // A null callback is allowed and only skips the notification.
        Objects.requireNonNull(context, "Context can not be null.");
        this.context = context;
        this.callback = mCallback;
        serviceConnection = new ServiceConnection() {

            @Override
            public synchronized void onServiceConnected(ComponentName name, IBinder iBinder) {
                service = IDeviceIdService.Stub.asInterface(iBinder);
                if(callback != null) {
                    callback.onConnected("Deviceid Service Connected", OpenDeviceIdClient2.this);
                }
                logInfo("Service onServiceConnected");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                logInfo("Service onServiceDisconnected");
            }
        };

        Intent intent = new Intent();
        intent.setClassName("org.repackage.com.zui.deviceidservice",
                "org.repackage.com.zui.deviceidservice.DeviceidService");

        // BIND_AUTO_CREATE starts the service if needed. A true result only means the bind request
        // was accepted; the connection arrives later in onServiceConnected.
        boolean isSuccess = this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (isSuccess) {
            logInfo("bindService Successful!");
            return 1;
        } else {
            logInfo("bindService Failed!");
            return -1;
        }
    }

    /**
     * 用于判断服务端是否支持oaid功能
     * @return true 支持， false 不支持。
     */
    public boolean isSupported() {
        boolean isSupport = false;
        try {
            if(service != null) {
                logInfo("Device support opendeviceid");
                // A RemoteException from this call is logged and leaves the result false.
                isSupport = service.isSupported();
            }
        } catch (RemoteException e) {
            logError("isSupport error, RemoteException!");
        }
        return isSupport;
    }

    /**
     * 获取OAID。
     * @return oaid
     */
    public String getOAID() {
        if(context == null) {
            logError("Context is null.");
            // A null context means init never ran, and this is reported as an
            // IllegalArgumentException instead of returning null.
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String oaid = null;
        try {
            if(service != null) {
                oaid = service.getId();
            }
        } catch (RemoteException e) {
            logError("getOAID error, RemoteException!");
            e.printStackTrace();
        }
        return oaid;
    }

    public interface Callback2<T> {
        /**
         * When connect ended, it will get the callback.
         * @param serviceName which service is connected.
         * @param broker the broker.
         */
        void onConnected(T serviceName, OpenDeviceIdClient2 broker);
    }
}
