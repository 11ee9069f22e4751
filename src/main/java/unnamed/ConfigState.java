/*
 * Plain holder for an enabled flag and a status message, starting disabled with an empty message.
 */
package unnamed;

public class ConfigState {

    public ConfigState() {
        enabled = false;
        message = "";
    }

    /**
     * 是否启用
     */
    public boolean enabled;

    /**
     * 状态提示信息
     */
    public String message;
}
