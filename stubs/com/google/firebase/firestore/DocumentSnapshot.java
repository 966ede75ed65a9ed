// Stand-in for the Cloud Firestore client: a read copy of one document of the in-memory store.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new HashMap<>(data);
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    /**
     * A new object of the class, made with its no-argument constructor, whose setters receive the
     * fields of the same name; null when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (data.containsKey(field)) {
                        method.invoke(object, convert(data.get(field), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not map the document to " + valueType, e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number && (type == Integer.class || type == int.class)) {
            return ((Number) value).intValue();
        }
        return value;
    }
}
