/*
 * Holds one cached string value under a key, with a code and an expiry time in epoch milliseconds.
 */
package unnamed;

class CacheEntry {
	String key;
	int code;
	long expireTime;
	String value;

	CacheEntry(String key) {
		this.key = key;
	}

	/**
	 * Valid strictly before the expiry; an expiry of 0, unset or cleared, is always in the past.
	 */
	boolean isValid(){
		return expireTime > System.currentTimeMillis();
	}

	void setCode(int code) {
		this.code = code;
	}

	void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	void setValue(String value) {
		this.value = value;
	}
	void clearExpireTime(){
		expireTime =0;
	}

}
