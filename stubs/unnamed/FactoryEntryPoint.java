// Stand-in for Hilt's view-model factory entry point of an activity component (renamed).
package unnamed;

public interface FactoryEntryPoint {
    KeySet viewModelKeys();
}
