// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
