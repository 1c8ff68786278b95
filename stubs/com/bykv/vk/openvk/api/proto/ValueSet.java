// Stand-in for the mediation SDK's value set (com.bykv), which no registry serves: the keys and values of one call.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    Set<Integer> keys();

    Object objectValue(int key);
}
