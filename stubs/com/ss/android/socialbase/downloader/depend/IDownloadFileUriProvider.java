// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
}
