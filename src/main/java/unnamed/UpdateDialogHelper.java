/*
 * Shows an update dialog for a fragment and, on confirm, starts an ApkDownloader for the link in
 * the given UpdateInfoBean. The dialog instance is kept and reused across calls. A forced update,
 * where getIs_force() equals 1, leaves the dialog open after either button.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.setting.R;
import com.common.setting.ui.dialog.Update1DialogFragment;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.utils.ClickThrottle;

public class UpdateDialogHelper {

    /**
     * Kept as a field, so the downloader started from the confirm callback stays referenced after
     * the callback returns.
     */
    private ApkDownloader apkDownloader;
    Update1DialogFragment updateDialog;

    private void showUpdateDialog(final Fragment fragment, final UpdateInfoBean info) {
        // Returns early on a missing fragment, info, version name or link, or when ClickThrottle
        // refuses the click.
        if (fragment == null || info == null || info.getVersionname() == null ||
                TextUtils.isEmpty(info.getLink()) || !ClickThrottle.canDispatchClick()) {
            return;
        }

        // The first call creates the dialog; later calls reuse it and show it again only if it is
        // not already showing.
        if (updateDialog == null) {
            updateDialog = Update1DialogFragment.newInstance();
            updateDialog.showWithInfo(fragment.getChildFragmentManager(), "Update1DialogFragment", info);
        } else if (!updateDialog.isShowing()) {
            updateDialog.showWithInfo(fragment.getChildFragmentManager(), "Update1DialogFragment", info);
        }


        // The listener is replaced on every call, so the callbacks always use the latest fragment
        // and info.
        updateDialog.setListener(new ActionCallback() {
            @Override
            public void onConfirm() {

                if (fragment == null || info == null) {
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }

                apkDownloader = ApkDownloader.with(activity);
                apkDownloader.setFileName("\u9f99\u817e\u60a6\u6b65" + info.getVersionname() + ".apk");
                apkDownloader.setUrl(info.getLink());
                apkDownloader.setIcon(R.mipmap.auto_app_icon);
                apkDownloader.setMd5(TextUtils.isEmpty(info.getApkMd5()) ? "" : info.getApkMd5());
                apkDownloader.start();

                // a forced update keeps the dialog open
                if (info.getIs_force() != 1) {
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();
                    }
                }
            }

            @Override
            public void onCancel() {

                // a forced update keeps the dialog open
                if (info.getIs_force() != 1) {
                    if (updateDialog != null) {
                        updateDialog.dismissDialog();
                    }
                }
            }
        });
    }

    public void checkUpdate(final Fragment fragment, final UpdateInfoBean info) {
        showUpdateDialog(fragment, info);
    }
}
