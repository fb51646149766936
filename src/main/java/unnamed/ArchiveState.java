/*
 * Immutable value for an archive screen: the asset list plus a loaded flag, compared and hashed on
 * both.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveState {
  public final List assets;
  public final boolean isLoaded;

  public ArchiveState(List assets, boolean isLoaded) {
    // Rejects a null list up front so equals, hashCode and toString can use it directly.
    Objects.requireNonNull(assets);
    this.assets = assets;
    this.isLoaded = isLoaded;
  }

  @Override
  public final int hashCode() {
    // Example: an empty list with isLoaded true gives 1 * 31 + 1231 = 1262.
    return Boolean.hashCode(this.isLoaded) + this.assets.hashCode() * 31;
  }

  @Override
  public final String toString() {
    return "ArchiveState(assets=" + this.assets + ", isLoaded=" + this.isLoaded + ")";
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ArchiveState) {
        ArchiveState state = (ArchiveState)other;
        if (Intrinsics.areEqual(this.assets, state.assets) && this.isLoaded == state.isLoaded) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }
}
