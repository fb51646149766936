package unnamed;

import java.util.Set;

public interface ObjectProvider {
    
     default Object getByClass(Class type) {
        return getObject(ComponentKey.of(type));
    }
    
     /**
      * The provider found is dereferenced directly, so an unknown key fails here rather than
      * returning null.
      */
     default Set getSet(ComponentKey key) {
        return (Set)findSetProvider(key).get();
    }
    
    ValueProvider findSetProvider(ComponentKey key);
    
     default ValueProvider getProvider(Class type) {
        return findProvider(ComponentKey.of(type));
    }
    
    ValueProvider findProvider(ComponentKey key);
    
     /**
      * Returns null when no provider is registered for the key.
      */
     default Object getObject(ComponentKey key) {
        ValueProvider provider = findProvider(key);
        return (provider == null) ? null : provider.get();
    }
}
