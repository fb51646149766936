// Stand-in for AppCompatDelegate's locale storage holder (renamed): ModalTask reads it and uses nothing of it.
package unnamed;

public final class LocaleStorageHolder {
}
