// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** An object called by int method ids, with its state readable as a ValueSet. */
public interface Bridge {
    <T> T call(int methodId, ValueSet args, Class<T> returnType);

    ValueSet values();
}
