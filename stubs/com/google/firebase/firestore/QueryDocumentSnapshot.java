// Stand-in for a Cloud Firestore document read by a query (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class QueryDocumentSnapshot {
  private final String id;
  private final Map<String, Object> data;

  QueryDocumentSnapshot(String id, Map<String, Object> data) {
    this.id = id;
    this.data = data;
  }

  public String getId() {
    return id;
  }

  public Map<String, Object> getData() {
    return data;
  }

  /**
   * Fills a new instance (no-argument constructor) through the setters named after the fields;
   * fields the class lacks are skipped, and a value of another type fails as in Firestore.
   */
  public <T> T toObject(Class<T> type) {
    try {
      T object = type.getDeclaredConstructor().newInstance();
      for (Method method : type.getMethods()) {
        String name = method.getName();
        if (!name.startsWith("set") || name.length() < 4 || method.getParameterCount() != 1) {
          continue;
        }
        String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
        if (!data.containsKey(field)) {
          continue;
        }
        Object value = data.get(field);
        // Unlike Firestore, which converts numbers to int, long or double properties and also
        // fills public fields, this stub only passes values already of the setter's type.
        if (value != null && !method.getParameterTypes()[0].isInstance(value)) {
          throw new RuntimeException("Could not deserialize object. Field '" + field + "' of "
              + type.getName() + " can't take a " + value.getClass().getSimpleName());
        }
        method.invoke(object, value);
      }
      return object;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
    }
  }
}
