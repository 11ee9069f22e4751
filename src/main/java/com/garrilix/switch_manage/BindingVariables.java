/*
 * Integer ids naming the controller and ipAddress binding variables, matched by setVariable.
 */
package com.garrilix.switch_manage;

/**
 * <pre>
 * DataBinding设置变量文件
 * </pre>
 */
public class BindingVariables {
    public static final int controllerId;
    public static final int ipAddressId;

    static {
        controllerId = 4;
        ipAddressId = 6;
    }
}
