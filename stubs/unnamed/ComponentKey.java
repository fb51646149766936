// Stand-in for com.google.firebase.components.Qualified (renamed) under ObjectProvider's name: QualifiedKey is the
// key, this the type ObjectProvider takes and its unqualified factory.
package unnamed;

public interface ComponentKey {
    // Qualified.unqualified: the key of a type registered without a qualifier annotation.
    static ComponentKey of(Class type) {
        return new QualifiedKey(Unqualified.class, type);
    }

    // The qualifier an unqualified key carries.
    @interface Unqualified {
    }
}
