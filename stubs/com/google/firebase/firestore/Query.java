// Stand-in for a Cloud Firestore query (see FirebaseFirestore): equality and range filters,
// ordering, and live snapshot listeners that run on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore db;
  final String path;
  private final List<Object[]> filters;
  private final String orderField;
  private final Direction direction;

  Query(FirebaseFirestore db, String path, List<Object[]> filters, String orderField,
      Direction direction) {
    this.db = db;
    this.path = path;
    this.filters = filters;
    this.orderField = orderField;
    this.direction = direction;
  }

  public Query whereEqualTo(String field, Object value) {
    return where(field, "==", value);
  }

  public Query whereGreaterThanOrEqualTo(String field, Object value) {
    return where(field, ">=", value);
  }

  public Query orderBy(String field, Direction direction) {
    return new Query(db, path, filters, field, direction);
  }

  /** Delivers every match as ADDED, then the changes after each write that touches the query. */
  public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
    Listener registered = new Listener(this, listener);
    synchronized (db) {
      db.listeners.add(registered);
      registered.refresh();
    }
    return () -> {
      synchronized (db) {
        db.listeners.remove(registered);
      }
    };
  }

  private Query where(String field, String op, Object value) {
    List<Object[]> more = new ArrayList<>(filters);
    more.add(new Object[] {field, op, value});
    return new Query(db, path, more, orderField, direction);
  }

  /** The matching documents in query order; a document without a filtered or ordered field is left out. */
  private Map<String, Map<String, Object>> run() {
    List<Map.Entry<String, Map<String, Object>>> matches = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> doc : db.documents(path).entrySet()) {
      if (matches(doc.getValue())) {
        matches.add(doc);
      }
    }
    if (orderField != null) {
      // Ties keep the order in which documents were first written, where Firestore breaks ties by
      // document id.
      matches.sort((a, b) -> {
        int order = compare(a.getValue().get(orderField), b.getValue().get(orderField));
        return direction == Direction.DESCENDING ? -order : order;
      });
    }
    Map<String, Map<String, Object>> result = new LinkedHashMap<>();
    for (Map.Entry<String, Map<String, Object>> doc : matches) {
      result.put(doc.getKey(), doc.getValue());
    }
    return result;
  }

  private boolean matches(Map<String, Object> data) {
    if (orderField != null && data.get(orderField) == null) {
      return false;
    }
    for (Object[] filter : filters) {
      Object stored = comparable(data.get((String) filter[0]));
      // A field holding null never matches, unlike Firestore, where whereEqualTo with a null value
      // matches it.
      if (stored == null) {
        return false;
      }
      Object value = comparable(filter[2]);
      boolean ok = filter[1].equals("==")
          ? stored.equals(value)
          : stored.getClass() == value.getClass() && compare(stored, value) >= 0;
      if (!ok) {
        return false;
      }
    }
    return true;
  }

  /** A Date compares as the Timestamp Firestore stores it as; numbers compare by value. */
  private static Object comparable(Object value) {
    if (value instanceof Date) {
      return new Timestamp((Date) value);
    }
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    return value;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static int compare(Object a, Object b) {
    Object x = comparable(a);
    Object y = comparable(b);
    if (x.getClass() != y.getClass()) {
      // Mixed types order by Java class name, not by Firestore's fixed order of value types.
      return x.getClass().getName().compareTo(y.getClass().getName());
    }
    return ((Comparable) x).compareTo(y);
  }

  /** A registered listener with the results it has last been told of. */
  static class Listener {
    final Query query;
    private final EventListener<QuerySnapshot> listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Map<String, Object>> known = null;

    Listener(Query query, EventListener<QuerySnapshot> listener) {
      this.query = query;
      this.listener = listener;
    }

    void refresh() {
      Map<String, Map<String, Object>> now = query.run();
      List<DocumentChange> changes = new ArrayList<>();
      for (Map.Entry<String, Map<String, Object>> doc : now.entrySet()) {
        Map<String, Object> before = known == null ? null : known.get(doc.getKey());
        if (before == null) {
          changes.add(change(DocumentChange.Type.ADDED, doc.getKey(), doc.getValue()));
        } else if (before != doc.getValue()) {
          changes.add(change(DocumentChange.Type.MODIFIED, doc.getKey(), doc.getValue()));
        }
      }
      if (known != null) {
        for (Map.Entry<String, Map<String, Object>> doc : known.entrySet()) {
          if (!now.containsKey(doc.getKey())) {
            changes.add(change(DocumentChange.Type.REMOVED, doc.getKey(), doc.getValue()));
          }
        }
      }
      boolean first = known == null;
      known = now;
      if (first || !changes.isEmpty()) {
        main.post(() -> {
          if (isRegistered()) {
            // The error is always null; Firestore passes one when a listen fails, for example on
            // denied permission.
            listener.onEvent(new QuerySnapshot(changes), null);
          }
        });
      }
    }

    private boolean isRegistered() {
      synchronized (query.db) {
        return query.db.listeners.contains(this);
      }
    }

    private static DocumentChange change(DocumentChange.Type type, String id, Map<String, Object> data) {
      return new DocumentChange(type, new QueryDocumentSnapshot(id, data));
    }
  }
}
