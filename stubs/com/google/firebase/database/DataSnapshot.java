/*
 * Stand-in for the Firebase Realtime Database client, which isn't served here: one node of the JSON
 * database, its children in Firebase's key order.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    // Keys that are 32-bit integers come first, by value, then the others as strings.
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = integerKey(a);
            Integer y = integerKey(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    private static Integer integerKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]*)")) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys, KEY_ORDER);
            for (String childKey : keys) {
                if (!object.isNull(childKey)) {
                    children.add(new DataSnapshot(childKey, object.opt(childKey)));
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(new DataSnapshot(String.valueOf(i), array.opt(i)));
                }
            }
        }
        return children;
    }

    /**
     * Builds the object with its no-arg constructor and sets each property that has a setter.
     */
    public <T> T getValue(Class<T> valueType) {
        JSONObject properties = (JSONObject) value;
        try {
            T object = valueType.getConstructor().newInstance();
            // Only setters are filled in this stub, whereas the Firebase client also fills a
            // class's public fields.
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
                    String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (!properties.isNull(property)) {
                        method.invoke(object, convert(properties.get(property), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException | JSONException e) {
            // Failures come out as IllegalArgumentException in this stub, whereas the Firebase
            // client throws DatabaseException.
            throw new IllegalArgumentException("can't convert " + this + " to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // In this stub a number outside the int range is silently narrowed by intValue,
                // whereas the Firebase client throws for it.
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
