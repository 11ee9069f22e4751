/*
 * Forwards content-change notifications to its client together with the numeric id and name it was
 * created with.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

/**
 * 内容变化时通知 IdentifierIdClient
 */
public class IdentifierChangeObserver extends ContentObserver {
    public IdentifierIdClient client;
    public int sourceId;
    public String sourceName;

    public IdentifierChangeObserver(IdentifierIdClient client, int uri, String sourceName) {
        // With no Handler, onChange runs on whichever thread delivers the notification.
        super(null);
        this.client    = client;
        this.sourceId  = uri;
        this.sourceName = sourceName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.notifyChanged(sourceId, sourceName);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
