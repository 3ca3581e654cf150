/*
 * Static registry that routes vendor ad objects to the Destruct registered for their vendor id.
 * Implementations live in one process-wide SparseArray inside Holder, filled by init or register
 * before lookups; a later entry with the same id replaces the earlier one. The four vendor
 * shortcuts pass a fixed SdkVendor id to destruct.
 */
package com.ad.destruct;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestructManager {

    public static final String TAG = "SDKADLoader" + "_Destruct";

    static class Holder {
        static final SparseArray<Destruct> destructs = new SparseArray<>();

        private Holder() {}
    }

    private DestructManager() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * 注册
     */
    public static void init(@NonNull List<Destruct> destructs) {
        // An empty list registers nothing; each entry is stored before its versionCheck runs.
        if (destructs.size() > 0) {
            for (Destruct destruct : destructs) {
                Holder.destructs.put(destruct.id(), destruct);
                destruct.versionCheck();
            }
        }
    }

    public static void register(@Nullable Destruct destruct) {
        // Null is ignored; unlike init, versionCheck runs before storing, so if it throws the
        // entry is not registered.
        if (null != destruct) {
            destruct.versionCheck();
            Holder.destructs.put(destruct.id(), destruct);
        }
    }

    @Nullable
    public static Map<String,String> destruct(@SdkVendorInt int id, Object adObjForDestruct) {
        // An unregistered id yields a new empty map rather than null; null comes back only if the
        // implementation returns it.
        final Destruct destruct = Holder.destructs.get(id);
        if (null != destruct) {
            return destruct.destruct(adObjForDestruct);
        }
        return new HashMap<>();
    }

    @Nullable
    public static Map<String,String> ttDestruct(@NonNull Object adObjForDestruct) {
        return destruct(SdkVendor.TOU_TIAO, adObjForDestruct);
    }

    @Nullable
    public static Map<String,String> gdtDestruct(@NonNull Object adObjForDestruct) {
        return destruct(SdkVendor.GDT, adObjForDestruct);
    }

    @Nullable
    public static Map<String,String> ksDestruct(@NonNull Object adObjForDestruct) {
        return destruct(SdkVendor.KSGF, adObjForDestruct);
    }

    @Nullable
    public static Map<String,String> bdDestruct(@NonNull Object adObjForDestruct) {
        return destruct(SdkVendor.BAIDU, adObjForDestruct);
    }

}
