// Stand-in for the mediation SDK's GDT adapter base (com.bytedance.msdk), which no registry serves: only what the app calls.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class AdnAdapterValueSetBuilder {
    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        SparseArray<Object> values = new SparseArray<>();
        if (valueSet != null) {
            for (int key : valueSet.keys()) {
                values.put(key, valueSet.objectValue(key));
            }
        }
        return values;
    }
}
