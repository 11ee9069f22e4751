/*
 * Binds to an external device-id system service and reads the open device id from it. init stores
 * the context and callback and starts the bind; when the connection arrives the service proxy is
 * stored and the callback is told. isSupported and getOAID reach the service only while that proxy
 * is set, and return false or null before the connection or after a disconnect clears it. Logging
 * goes to Logcat only while the static debug flag is on.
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
 *  OAID 客户端接口类
 */
public class OpenDeviceIdClient {
  public static String TAG = "OpenDeviceId library";
  public static boolean debug = false;  // 调试开关，默认关闭
  
  public Context context = null;
  public ServiceConnection connection;
  public IdService service;
  public IdCallback<String> callback = null;

  /**
   * 初始化 oaid client
   *
   * @param context 上下文
   */
  public int init(Context context, IdCallback<String> callback) {
    Objects.requireNonNull(context, "Context can not be null.");
    this.context = context;
    this.callback = callback;
    // These callbacks run when the system connects or drops the service, after init has returned.
    connection = new ServiceConnection() {
      public synchronized void onServiceConnected(ComponentName className, IBinder b) {
        service = IdService.Stub.asInterface(b);
        if (OpenDeviceIdClient.this.callback != null) {
          // The callback receives a fixed status string, not the id; the id is read afterwards
          // through getOAID on the client passed back.
          OpenDeviceIdClient.this.callback.onIdsAvailable("Deviceid Service Connected", OpenDeviceIdClient.this);
        }
        logInfo("Service onServiceConnected");
      };

      public void onServiceDisconnected(ComponentName className) {
        service = null;
        logInfo("Service onServiceDisconnected");
      }
    };

    /**绑定获取oaid的字符信息的服务*/
    Intent service = new Intent();
    service.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
    // Returns 1 when the bind request is accepted and -1 otherwise; acceptance does not yet mean
    // the service is connected.
    if (this.context.bindService(service, connection, Context.BIND_AUTO_CREATE)) {
    	logInfo("bindService Successful!");
      return  1;
    }else{
    	logInfo("bindService Failed!");
      return -1;
    }
  }

  /**
   * 检查当前设备是否支持OAID
   *
   * @return 如果支持返回 true，否则返回 false
   */
  public boolean isSupported() {
    try {
      if (this.service != null) {
      	logInfo("Device support opendeviceid");
        return this.service.isSupport();
      } 
      return false;      
    } catch (RemoteException e) {
      logError("isSupport error, RemoteException!");
      return false;
    }
  }
  
  /**
   * 返回OAID
   *
   * @return 返回OAID串
   */
  public String getOAID() {
    // Context is set only in init, so calling this before init throws.
    if (context == null) {
    	logError("Context is null.");
      throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
    }
    
    try {
      if (this.service != null) {
        return this.service.getOAID();
      }
      return null;
    } catch (RemoteException e) {
      // A RemoteException is logged and yields null, the same as having no service.
      logError("getOAID error, RemoteException!");
      e.printStackTrace();
    }
    
    return null;
  }
  
  private void logError(String message) {
  	if(debug) {
      Log.e(TAG, message);
    }
  }

  private void logInfo(String message) {
  	if(debug) {
      Log.i(TAG, message);
    }
  }
  
  /**
   * IdCallback 回调通知接口，当IdService连接成功后，会回调该方法，返回结果到asObject中。
   */
  public interface IdCallback<T> {
    void onIdsAvailable(T asObject, OpenDeviceIdClient client);
  }
}
