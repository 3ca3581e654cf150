/*
 * Resolves an ARouter path to the class registered for it without navigating there. It builds a
 * Postcard and lets LogisticsCenter.completion fill in the destination from the route table.
 * getReceiverByPath then instantiates that class as a BroadcastReceiver, while the two
 * getClassByPath overloads return the class itself, one falling back to a class the caller
 * supplies. Each method returns null instead of throwing when the route is unknown, and the
 * fallback overload then returns replaceClass.
 */
package com.base.arouterconfig;

import android.content.BroadcastReceiver;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterUtil {

    public static BroadcastReceiver getReceiverByPath(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            e.printStackTrace();
            return null;
        }
        Class destination = postcard.getDestination();
        if (destination != null) {
            try {
                // newInstance needs an accessible no-argument constructor, and each call yields a
                // new receiver. A destination that is not a BroadcastReceiver fails at the cast
                // with a ClassCastException, which is not caught here.
                Object object = destination.newInstance();
                return (BroadcastReceiver) object;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Nullable
    public static Class getClassByPath(String path) {
        Class destination = null;
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return destination;
    }

    @Nullable
    public static Class getClassByPath(String path, Class replaceClass) {
        Class destination = null;
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (destination == null) {
            // Example: an unregistered path with replaceClass X returns X; a null replaceClass
            // gives null.
            destination = replaceClass;
        }

        return destination;
    }

}
