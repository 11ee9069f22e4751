/*
 * Adapts a DownloadModel to the Bridge interface. Each getter forwards to the model and returns
 * null, 0 or false when the wrapper holds none. values() copies every getter's result into a new
 * ValueSet under fixed integer keys. call() sends three ids to the model's force methods and one
 * id to setting the file path. The ids 223417, 223419 and 223420 are call actions and have no
 * entry in values(). Conversely, 223430 and 223431 serve as a call id and its argument key in
 * call() but as data keys in values().
 */
package com.bytedance.sdk.openadsdk.api.mk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class kw implements Bridge {

    /**
     * May be null; every method checks it before use.
     */
    private DownloadModel mk;

    public kw(DownloadModel model) {
        this.mk = model;
    }

    public String a() {
        return null != mk ? mk.getVersionName() : null;
    }

    public boolean bw() {
        return null != mk ? mk.isAutoInstall() : false;
    }

    /**
     * Returns 0 when there is no model, so 0 also stands for a missing id.
     */
    public long c() {
        return null != mk ? mk.getId() : 0;
    }

    /**
     * The three action ids run their side effect and return null. 223430 reads a String path under
     * key 223431 and returns the result of setFilePath.
     */
    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> ret) {
        switch (methodId) {
            case 223417:
                y();
                break;
            case 223419:
                m();
                break;
            case 223420:
                ru();
                break;
            case 223430:
                // When args is null nothing is set and null is returned.
                if (args != null)
                    return (T) (DownloadModel) mk(args.objectValue(223431, String.class));
            default:
                break;
        }
        return null;
    }

    public String cg() {
        return null != mk ? mk.getName() : null;
    }

    public String d() {
        return null != mk ? mk.getSdkMonitorScene() : null;
    }

    public int di() {
        return null != mk ? mk.getFunnelType() : 0;
    }

    public com.ss.android.download.api.model.c e() {
        return null != mk ? mk.getQuickAppModel() : null;
    }

    public String fj() {
        return null != mk ? mk.getStartToast() : null;
    }

    public boolean fr() {
        return null != mk ? mk.isShowNotification() : false;
    }

    public boolean h() {
        return null != mk ? mk.autoInstallWithoutNotification() : false;
    }

    public DeepLink i() {
        return null != mk ? mk.getDeepLink() : null;
    }

    public boolean ji() {
        return null != mk ? mk.isAd() : false;
    }

    public int jm() {
        return null != mk ? mk.getModelType() : 0;
    }

    public String kw() {
        return null != mk ? mk.getNotificationJumpUrl() : null;
    }

    public boolean l() {
        return null != mk ? mk.isInExternalPublicDir() : false;
    }

    /**
     * Side effect only; does nothing when no model is held.
     */
    public void m() {
        if (null != mk)
            mk.forceHideToast();
    }

    public JSONObject md() {
        return null != mk ? mk.getDownloadSettings() : null;
    }

    /**
     * This overload takes no argument and returns the URL; mk(String) at the end of the class
     * changes the file path instead.
     */
    public String mk() {
        return null != mk ? mk.getDownloadUrl() : null;
    }

    public boolean nc() {
        return null != mk ? mk.enablePause() : false;
    }

    public boolean o() {
        return null != mk ? mk.isShowToast() : false;
    }

    public String ok() {
        return null != mk ? mk.getAppIcon() : null;
    }

    public String on() {
        return null != mk ? mk.getFileName() : null;
    }

    public int ot() {
        return null != mk ? mk.getExecutorGroup() : 0;
    }

    public boolean p() {
        return null != mk ? mk.distinctDir() : false;
    }

    public List<String> pc() {
        return null != mk ? mk.getClickTrackUrl() : null;
    }

    public JSONObject pi() {
        return null != mk ? mk.getExtra() : null;
    }

    public boolean qi() {
        return null != mk ? mk.shouldDownloadWithPatchApply() : false;
    }

    public int rd() {
        return null != mk ? mk.getVersionCode() : 0;
    }

    public Map<String, String> rk() {
        return null != mk ? mk.getHeaders() : null;
    }

    /**
     * Side effect only; does nothing when no model is held.
     */
    public void ru() {
        if (null != mk)
            mk.forceHideNotification();
    }

    public boolean s() {
        return null != mk ? mk.isNeedWifi() : false;
    }

    public boolean sp() {
        return null != mk ? mk.needIndependentProcess() : false;
    }

    public String tx() {
        return null != mk ? mk.getPackageName() : null;
    }

    public List<String> u() {
        return null != mk ? mk.getBackupUrls() : null;
    }

    /**
     * Builds a new ValueSet on each call, so it reflects the model as it is at that moment. Lists,
     * maps, JSON objects and model types go in through putObject, and strings and primitives
     * through their typed puts.
     */
    @Override
    public ValueSet values() {
        ValueSetBuilder result = ValueSetBuilder.create();
        result.putString(223400, mk());
        result.putObject(223401, u());
        result.putString(223402, kw());
        result.putLong(223403, c());
        result.putString(223404, zu());
        result.putLong(223405, xu());
        result.putLong(223406, x());
        result.putString(223407, cg());
        result.putString(223408, zx());
        result.putObject(223409, rk());
        result.putBoolean(223410, o());
        result.putBoolean(223411, fr());
        result.putBoolean(223412, s());
        result.putBoolean(223413, l());
        result.putBoolean(223414, wb());
        result.putString(223415, xk());
        result.putString(223416, on());
        // The download settings use key 223418, which sits between the action ids 223417 and
        // 223419.
        result.putObject(223418, md());
        result.putBoolean(223421, sp());
        result.putInt(223422, rd());
        result.putString(223423, a());
        result.putBoolean(223424, ji());
        result.putString(223425, wp());
        result.putString(223426, tx());
        result.putString(223427, ok());
        result.putObject(223428, i());
        result.putObject(223429, pc());
        // Key 223430 holds the extra JSON here, while call() treats the same number as the
        // set-path action.
        result.putObject(223430, pi());
        // Key 223431 holds the model type here, while call() reads the file path argument under
        // the same number.
        result.putInt(223431, jm());
        result.putObject(223432, e());
        result.putBoolean(223433, h());
        result.putObject(223434, xx());
        result.putBoolean(223435, qi());
        result.putInt(223436, ot());
        result.putInt(223437, di());
        result.putString(223438, fj());
        result.putString(223439, d());
        result.putBoolean(223440, bw());
        result.putBoolean(223441, p());
        result.putBoolean(223442, nc());
        return result.build();
    }

    public boolean wb() {
        return null != mk ? mk.isVisibleInDownloadsUi() : false;
    }

    public String wp() {
        return null != mk ? mk.getLogExtra() : null;
    }

    public long x() {
        return null != mk ? mk.getExtraValue() : 0;
    }

    public String xk() {
        return null != mk ? mk.getFilePath() : null;
    }

    public long xu() {
        return null != mk ? mk.getExpectFileLength() : 0;
    }

    public IDownloadFileUriProvider xx() {
        return null != mk ? mk.getDownloadFileUriProvider() : null;
    }

    /**
     * Side effect only; does nothing when no model is held.
     */
    public void y() {
        if (null != mk)
            mk.forceWifi();
    }

    public String zu() {
        return null != mk ? mk.getMd5() : null;
    }

    public String zx() {
        return null != mk ? mk.getMimeType() : null;
    }

    /**
     * Changes the model's file path and returns what setFilePath gives back, which call() casts to
     * DownloadModel; returns null when there is no model.
     */
    public DownloadModel mk(String filePath) {
        return null != mk ? mk.setFilePath(filePath) : null;
    }
}
