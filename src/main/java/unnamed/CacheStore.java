/*
 * Singleton access to a table named cache, built on a generic DAO. Entries become rows and back
 * through CacheEntity's own helpers, and put, get and remove all select rows by the key column.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.lzy.okgo.cache.CacheEntity;

import java.util.List;

public class CacheStore extends BaseDao<CacheEntity<?>> {

    private CacheStore() {
        super(new DatabaseHelper());
    }

    public static CacheStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getTableName() {
        return "cache";
    }

    /**
     * The holder class delays creating the instance and its database helper until getInstance
     * first runs, and class initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final CacheStore INSTANCE = new CacheStore();
    }

    public <T> CacheEntity<T> putCache(String key, CacheEntity<T> CacheEntity) {
        // The given key is written onto the entry before it is stored, so the returned object
        // carries that key.
        CacheEntity.setKey(key);
        replace((CacheEntity<?>) CacheEntity);
        return CacheEntity;
    }

    @Override
    public ContentValues toContentValues(CacheEntity<?> CacheEntity) {
        return CacheEntity.getContentValues(CacheEntity);
    }

    @Override
    public CacheEntity<?> parseCursor(Cursor cursor) {
        return CacheEntity.parseCursorToBean(cursor);
    }

    public boolean removeCache(String key) {
        // A null key returns false without touching the database; getCache does the same with
        // null.
        if (key == null) return false;
        return delete("key=?", new String[]{key});
    }

    public CacheEntity<?> getCache(String key) {
        if (key == null) return null;
        List<CacheEntity<?>> queue = query("key=?", new String[]{key});
        // Only the first matching row is returned, or null when no row has the key.
        return queue.size() > 0 ? queue.get(0) : null;
    }
}
