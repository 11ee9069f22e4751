// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.ss.android.download.api.model;

/** State of one download. */
public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public int failStatus;
    public boolean onlyWifi;
}
