/*
 * Mutable keyed cache entry with content, priority and an absolute expiry in epoch milliseconds,
 * which isValid checks against the current clock.
 */
package unnamed;

public class CacheItem {
    public int priority;
    public long expireTime;
    public String content;
    public String key;

    public CacheItem(String key) {
        this.key = key;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Zero lies in the past, so the item reports invalid from then on.
     */
    public void clearExpireTime() {
        expireTime = 0;
    }
}
