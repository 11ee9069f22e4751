/*
 * Pairs a string value and an integer code with an expiry time, in epoch milliseconds, one day
 * after creation.
 */
package unnamed;

class CachedValue {

    public String value;
    public int code;
    public long expired;

    public CachedValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 × 3600 × 1000 = 86,400,000 ms is added to the current time, computed as a long.
        this.expired = System.currentTimeMillis() + 24 * 3600 * 1000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
