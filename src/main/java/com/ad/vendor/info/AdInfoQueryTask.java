/*
 * When an AdDetailInfo lacks a package, title or url, the task walks its raw ad object by
 * reflection into nested maps, serializes the info to pretty-printed JSON with Gson and writes it
 * to the app cache directory. run drives the work. fillMap recurses through declared fields and
 * shares one visited list with isVisited, so a repeated or cyclic reference is expanded once.
 * Simple-typed fields become strings or booleans, lists become lists of maps, maps get string
 * keys, and other objects become nested maps. Info that already has all three values is left
 * alone.
 */
package com.ad.vendor.info;

import android.app.Application;

import com.ad.BoAdManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdInfoQueryTask implements Runnable {

    private  final AdDetailInfo detailInfo;

    public  static  final  String TAG = "com.ad.vendor.info.AdInfoQueryTask";

    public AdInfoQueryTask(AdDetailInfo detailInfo){

        this.detailInfo = detailInfo;
    }


    @Override
    public void run() {

        if(detailInfo.isInValidInfo()){

            // A new map on each run, so running the task twice on the same info keeps no stale
            // entries.
            detailInfo.map = new HashMap<>();

            // Shared across the whole recursion, so an object reached twice is expanded only once
            // and reference cycles stop. Membership is by identity, and strings, numbers, booleans
            // and characters are never treated as visited.
            final List<Object> visitedObjects = new ArrayList<>();

            // ad is transient, so Gson skips it. Its contents reach the JSON only through the map
            // filled here.
            fillMap(detailInfo.map,detailInfo.ad,visitedObjects);

            Gson gson = new GsonBuilder().setPrettyPrinting().create();

            String json = gson.toJson(detailInfo);

            final File cacheDir =  BoAdManager.getApplication().getCacheDir();


            // The name is the prefix, a dash, then month-day-hour-minute-second with no year. Two
            // runs in the same second with the same prefix therefore target the same file.
            final File outputFile = new File(cacheDir,detailInfo.prefix + "-" + new SimpleDateFormat("MM-dd-HH-mm-ss").format(new Date())+".json");

            try {
                // createNewFile returns false without error when the file exists. The FileWriter
                // below then overwrites it.
                outputFile.createNewFile();


                FileWriter writer = new FileWriter(outputFile);

                try {
                    writer.write(json);

                    writer.flush();
                } finally {
                    // Closing in finally releases the file even if write throws. That IOException
                    // then falls to the outer catch.
                    writer.close();
                }


            } catch (IOException e) {
            }

        }

    }


    /**
     * Copies the fields declared directly on o's own class, not inherited ones, into map, keyed by
     * field name. A null o leaves map untouched. The outer try wraps the whole loop, so an
     * exception while reading one field also ends the walk of this object's remaining fields.
     */
    private  void fillMap(Map<String,Object> map,Object o,List<Object> visitedObjects) {

        if(o == null){

            return;
        }
        try {

            final Class<?> actualClass = o.getClass();

            if (actualClass != null) {

                final Field[] fieldArray = actualClass.getDeclaredFields();

                for (Field field : fieldArray) {

                    if (field == null || field.isEnumConstant()) {

                        continue;

                    }

                    // Lets field.get read private fields as well as public ones.
                    field.setAccessible(true);

                    final Class<?> fieldClass = field.getType();

                    final String typeName = fieldClass.getName();

                    Object fieldValue = field.get(o);

                    // isVisited sees null first and returns false for it, because null values are
                    // skipped here and never added to the list.
                    if (isVisited(visitedObjects, fieldValue) || fieldValue == null || fieldValue instanceof  Application) {

                        continue;
                    }

                    String simpleName = fieldClass.getSimpleName();

                    // The filter uses the declared type name, not the value's class. A field typed
                    // Object that holds an android View is still walked, while any field declared
                    // with a type from these packages is dropped.
                    if(typeName.startsWith("com.ad") || typeName.startsWith("com.android") || typeName.startsWith("android"))
                    {
                        continue;
                    }

                    // Recorded before the type switch, so boxed values are added too. isVisited
                    // ignores those, so the same number or string still appears under every field
                    // that holds it.
                    visitedObjects.add(fieldValue);

                    // 基本类型转换
                    try {

                        // The match is on the declared type's simple name, so a field typed Object
                        // or Number that holds an Integer falls through to the object branch
                        // below. An int 5 is stored as "5", while booleans stay Boolean. continue
                        // inside the switch moves to the next field, not just out of the switch.
                        // short, byte, char and other types fall through.
                        switch (simpleName){

                            case "int" : {

                                map.put(field.getName(),String.valueOf(field.getInt(o)));

                                continue;
                            }
                            case "Integer" :{

                                map.put(field.getName(),String.valueOf(fieldValue));

                                continue;
                            }
                            case "boolean" :{

                                map.put(field.getName(),field.getBoolean(o));

                                continue;
                            }
                            case "Boolean" :{

                                map.put(field.getName(),(Boolean) fieldValue);

                                continue;
                            }
                            case "long" : {

                                long longAsLong =  field.getLong(o);

                                map.put(field.getName(),String.valueOf(longAsLong));

                                continue;
                            }
                            case "Long" : {

                                long longAsLong =  (Long) fieldValue;

                                map.put(field.getName(),String.valueOf(longAsLong));

                                continue;
                            }
                            case "Double" : {

                                double doubleAsDouble =  (Double) fieldValue;

                                map.put(field.getName(),String.valueOf(doubleAsDouble));


                                continue;
                            }
                            case "double" : {

                                double doubleAsDouble =  field.getDouble(o);

                                map.put(field.getName(),String.valueOf(doubleAsDouble));

                                continue;
                            }
                            case "Float" : {

                                float floatAsFloat =  (Float) fieldValue;

                                map.put(field.getName(),String.valueOf(floatAsFloat));

                                continue;
                            }
                            case "float" : {

                                float floatAsFloat =  field.getFloat(o);

                                map.put(field.getName(),String.valueOf(floatAsFloat));

                                continue;
                            }
                            case "String" : {

                                String stringAsString =  fieldValue.toString();

                                map.put(field.getName(),stringAsString);

                                continue;
                            }
                        }

                    }
                    catch (Throwable e)
                    {

                        // A failed conversion prints only when the global config is debuggable.
                        // The field then falls through to the array, list, map or object handling
                        // below.
                        if(BoAdManager.getGlobalConfig().isDebuggable)
                        {

                            e.printStackTrace();

                        }
                    }


                    // Array fields are left out of the map entirely.
                    if (fieldClass.isArray()) {

                        continue;

                    }
                    // Each element gets its own map, filled recursively. A null element leaves an
                    // empty map in its slot. A String element becomes a map of String's declared
                    // fields, not its text.
                    if (fieldValue instanceof List) {

                        List valueList = (List) fieldValue;

                        ArrayList<Map<String, Object>> mapList = new ArrayList<>();

                        for (Object toFillObject : valueList) {

                            Map<String,Object> tempMap = new HashMap<>();

                            mapList.add(tempMap);

                            fillMap(tempMap,toFillObject,visitedObjects);

                        }

                        map.put(field.getName(),mapList);

                    }
                    else if(fieldValue instanceof Map){

                        // Values are copied as they are, not expanded, and keys go through
                        // toString. Two keys with the same text keep whichever is iterated last. A
                        // null key throws, which ends this object's walk through the outer catch.
                        Map<Object,Object> valueMap = (Map<Object, Object>) fieldValue;

                        Map<String,Object> resultMap = new HashMap<>();

                        for (Object key : valueMap.keySet()){

                            resultMap.put(key.toString(),valueMap.get(key));

                        }

                        map.put(field.getName(),resultMap);
                    }
                    else {

                        // The nested map is put before recursing, so it appears even if the child
                        // adds nothing.
                        Map<String,Object> tempMap = new HashMap<>();

                        map.put(field.getName(),tempMap);

                        fillMap(tempMap,fieldValue,visitedObjects);

                    }
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Identity search over the list. Strings, numbers, booleans and characters always count as
     * unvisited: two fields both holding Integer 1 can share one cached instance, and without this
     * check the second would be dropped.
     */
    private static boolean isVisited(List<Object> visitedObjects, Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return false;
        }
        for (Object item : visitedObjects) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
