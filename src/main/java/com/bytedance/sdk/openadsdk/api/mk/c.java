/*
 * Wraps a download status snapshot behind the Bridge interface. Getters read the id, status, byte
 * counts, file name, failure status and Wi-Fi flag, returning -1, 0, "" or false when no snapshot
 * was given. values() packs all seven into one keyed ValueSet. call() answers equality and hash
 * requests, and both are delegated to the wrapped object.
 */
package com.bytedance.sdk.openadsdk.api.mk;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import unnamed.ValueSetBuilder;

public class c implements Bridge {

    private DownloadShortInfo mk;

    public c(DownloadShortInfo info) {
        this.mk = info;
    }

    public long c() {
        return mk != null ? mk.currentBytes : -1;
    }

    @Override
    public <T> T call(int i, ValueSet values, Class<T> returnType) {
        switch (i) {
            case 223700:
                // Compares the object stored under key 223709 with the wrapped info, using equals
                // below; any other id returns null.
                return (T) (Boolean) (equals(values.objectValue(223709, Object.class)));
            case 223701:
                // The hash value of the wrapped info is returned as an Integer.
                return (T) (Integer) hashCode();
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return mk != null && mk.equals(o);
    }

    @Override
    public int hashCode() {
        return mk != null ? mk.hashCode() : 0;
    }

    public long kw() {
        return mk != null ? mk.totalBytes : -1;
    }

    public long mk() {
        return mk != null ? mk.id : -1;
    }

    public int u() {
        return mk != null ? mk.status : -1;
    }

    @Override
    public ValueSet values() {
        ValueSetBuilder result = ValueSetBuilder.create();
        result.putLong(223702, mk());
        result.putInt(223703, u());
        result.putLong(223704, kw());
        result.putLong(223705, c());
        result.putString(223706, zu());
        result.putInt(223707, xu());
        result.putBoolean(223708, x());
        return result.build();
    }

    public boolean x() {
        return mk != null && mk.onlyWifi;
    }

    public int xu() {
        return mk != null ? mk.failStatus : 0;
    }

    public String zu() {
        return mk != null ? mk.fileName : "";
    }
}
