/*
 * A lookup interface whose implementations supply providers by ComponentKey. The default methods
 * turn classes into keys and unwrap providers into objects.
 */
package unnamed;

import java.util.Set;

public interface ObjectProvider {
    
     default Object getByClass(Class type) {
        return getObject(ComponentKey.of(type));
    }
    
     default Set getSet(ComponentKey key) {
        return (Set)findSetProvider(key).get();
    }
    
    InstanceProvider findSetProvider(ComponentKey key);
    
     default InstanceProvider getProvider(Class type) {
        return findProvider(ComponentKey.of(type));
    }
    
    InstanceProvider findProvider(ComponentKey key);
    
     default Object getObject(ComponentKey key) {
        InstanceProvider provider = findProvider(key);
        // A key with no provider yields null rather than a failure.
        return (provider == null) ? null : provider.get();
    }
}
