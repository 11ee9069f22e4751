/*
 * A plain bean for device ids that a collector fills through the setters and readers query through
 * the getters.
 */
package unnamed;

/**
 * The device's ids as DeviceInfoHelper collects them, with the checksum over them.
 */
public class DeviceInfo {
    private String imei;
    private String deviceId;
    private long timestamp;
    private String model;
    private String serial;
    private String oaid;
    /**
     * Set only through setChecksum; this bean does not compute it.
     */
    private long checksum;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
