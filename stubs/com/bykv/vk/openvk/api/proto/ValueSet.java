// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** Values keyed by int. */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
