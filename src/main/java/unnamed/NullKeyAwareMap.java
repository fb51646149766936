/*
 * Wraps a map and discounts a null key in its read side: key and entry views pass through
 * NullKeyFilter, size and isEmpty subtract a null key, and get and containsKey answer null and
 * false for it. Writes, removal, clear and values go straight to the delegate. Lookups cast stored
 * values to List.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyAwareMap extends StoreUtils implements Map {
  public final Map delegate;

  public NullKeyAwareMap(Map map) {
    super((byte)23);
    this.delegate = map;
  }

  @Override
  public final Collection values() {
    return this.delegate.values();
  }

  @Override
  public final Set keySet() {
    return SetUtils.filtered(this.delegate.keySet(), new NullKeyFilter((byte)1));
  }

  @Override
  public final Set entrySet() {
    Set entries = this.delegate.entrySet();
    return SetUtils.filtered(entries, new NullKeyFilter((byte)0));
  }

  @Override
  public final Object put(Object key, Object value) {
    return this.delegate.put(key, value);
  }

  @Override
  public final Object get(Object key) {
    // A null key returns null without consulting the delegate. Other results are cast to List, so
    // the delegate must hold lists.
    return key == null ? null : (List) this.delegate.get(key);
  }

  @Override
  public final void putAll(Map map) {
    this.delegate.putAll(map);
  }

  @Override
  public final int size() {
    // Example: a delegate of {null: a, k: b} holds 2 entries but reports 1 here.
    Map map = this.delegate;
    boolean hasNullKey = false;
    int size = map.size();
    if (map.containsKey(null)) {
      hasNullKey = true;
    }

    return size - (hasNullKey ? 1 : 0);
  }

  @Override
  public final Object remove(Object key) {
    return this.delegate.remove(key);
  }

  @Override
  public final void clear() {
    this.delegate.clear();
  }

  @Override
  public final int hashCode() {
    // Hashed over the same filtered entry view that containsValue walks, not the raw delegate.
    Set entries = this.entrySet();
    return SetUtils.hashOf(entries);
  }

  @Override
  public final boolean isEmpty() {
    Map map = this.delegate;
    // a map holding only the null key counts as empty
    return map.isEmpty() || map.size() == 1 && map.containsKey(null);
  }

  @Override
  public final boolean equals(Object other) {
    return other != null && MapSupport.mapsEqual(other, this);
  }

  @Override
  public final boolean containsValue(Object value) {
    // Searches the filtered entries rather than values(), which comes straight from the delegate.
    // Null is matched by identity, other values with equals.
    Iterator entries = this.entrySet().iterator();
    ReadOnlyIterator values = new EntryValueIterator(entries);
    if (value == null) {
      while(values.hasNext()) {
        if (values.next() == null) {
          return true;
        }
      }
    } else {
      while(values.hasNext()) {
        if (value.equals(values.next())) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public final boolean containsKey(Object key) {
    return key != null && this.delegate.containsKey(key);
  }

  @Override
  public final Object delegate() {
    return this.delegate;
  }
}
