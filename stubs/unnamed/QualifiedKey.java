// Stand-in for com.google.firebase.components.Qualified (renamed): a type together with its qualifier annotation.
package unnamed;

public final class QualifiedKey implements ComponentKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey that = (QualifiedKey) other;
        return this.qualifier.equals(that.qualifier) && this.type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return 31 * this.type.hashCode() + this.qualifier.hashCode();
    }

    @Override
    public String toString() {
        // This always prefixes the qualifier. Firebase's Qualified prints only the type name when
        // the qualifier is Unqualified.
        return "@" + this.qualifier.getName() + " " + this.type.getName();
    }
}
