/*
 * Supplies navigation destination content as one four-argument callback whose variant byte picks
 * the body. Variant 0 draws the cleanup summary from a decoded route result, 1 draws the cleanup
 * screen with five cached callbacks, and any other value draws one archived asset tile in a grid.
 * The holder and target fields are cast per variant, so each construction must pair the variant
 * with matching types. Cached callbacks are rebuilt only when an input changes or the slot holds
 * the empty marker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function4;
import photo.organizer.tem.navigation.Route;

public final class CleanupRouteAction implements Function4 {
  public final byte variant;
  public final StateHolder holder;
  public final Object target;

  public CleanupRouteAction(StateHolder holder, Object target, byte variant) {
    this.variant = variant;
    this.holder = holder;
    this.target = target;
  }

  /**
   * Fixes variant 1 and stores the navigator as target and the model as holder, the layout that
   * branch casts to.
   */
  public CleanupRouteAction(NavigatorState target, RouteModel holder) {
    this.variant = 1;
    this.target = target;
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
    byte variant = this.variant;
    SlotMarker empty = SlotMarkers.EMPTY;
    Unit unit = Unit.INSTANCE;
    Object target = this.target;
    StateHolder holder = this.holder;
    switch (variant) {
      case 0: {
        RouteModel model = (RouteModel) holder;
        NavigatorState navigator = (NavigatorState) target;
        AnimatedScope scope = (AnimatedScope) p0;
        BackStackEntry entry = (BackStackEntry) p1;
        ComposeContext composer = (ComposeContext) p2;
        // Decodes the back-stack entry into the route's result type to read its session and total
        // sizes in MB.
        Route.CleanupResult result = (Route.CleanupResult) RouteDecoder.decode(entry, Reflection.getOrCreateKotlinClass(Route.CleanupResult.class));
        // Uses the non-short-circuit OR, so the composer is asked about both inputs on every pass.
        boolean inputsChanged = composer.changed(navigator) | composer.changed(model);
        Object remembered = composer.rememberedValue();
        // rebuild the cached callback when its inputs change
        if (inputsChanged || remembered == empty) {
          remembered = new Placer(navigator, model, (byte) 4);
          composer.updateRememberedValue(remembered);
        }
        ProvidedValueFactory callback = (ProvidedValueFactory) remembered;
        // The same cached callback goes to both the back handler and the summary.
        BackHandling.register(false, callback, composer, 0);
        CleanupSummary.show(result.getSessionMB(), result.getTotalMB(), callback, composer, 0);
        return unit;
      }
      case 1: {
        NavigatorState navigator = (NavigatorState) target;
        RouteModel model = (RouteModel) holder;
        AnimatedScope scope = (AnimatedScope) p0;
        BackStackEntry entry = (BackStackEntry) p1;
        ComposeContext composer = (ComposeContext) p2;
        // The first four cached callbacks depend only on the navigator and differ by NavAction
        // variants 5 to 8. The fifth depends only on the model.
        boolean firstChanged = composer.changed(navigator);
        Object first = composer.rememberedValue();
        if (firstChanged || first == empty) {
          first = new NavAction(navigator, (byte) 5);
          composer.updateRememberedValue(first);
        }

        ProvidedValueFactory onFirst = (ProvidedValueFactory) first;
        boolean secondChanged = composer.changed(navigator);
        Object second = composer.rememberedValue();
        if (secondChanged || second == empty) {
          second = new NavAction(navigator, (byte) 6);
          composer.updateRememberedValue(second);
        }

        ProvidedValueFactory onSecond = (ProvidedValueFactory) second;
        boolean thirdChanged = composer.changed(navigator);
        Object third = composer.rememberedValue();
        if (thirdChanged || third == empty) {
          third = new NavAction(navigator, (byte) 7);
          composer.updateRememberedValue(third);
        }

        ProvidedValueFactory onThird = (ProvidedValueFactory) third;
        boolean fourthChanged = composer.changed(navigator);
        Object fourth = composer.rememberedValue();
        if (fourthChanged || fourth == empty) {
          fourth = new NavAction(navigator, (byte) 8);
          composer.updateRememberedValue(fourth);
        }

        ProvidedValueFactory onFourth = (ProvidedValueFactory) fourth;
        boolean fifthChanged = composer.changed(model);
        Object fifth = composer.rememberedValue();
        if (fifthChanged || fifth == empty) {
          fifth = new RouteAction(model, (byte) 4);
          composer.updateRememberedValue(fifth);
        }

        CleanupContent.show(onFirst, onSecond, onThird, onFourth, (ProvidedValueFactory) fifth, null, composer, 0);
        return unit;
      }
      default: {
        // Grid item body: p1 is the item index and p3 carries the change flags for this call.
        GridConfig config = (GridConfig) holder;
        ValueState state = (MutableValueState) target;
        ItemScope itemScope = (ItemScope) p0;
        int index = (Integer) p1;
        ComposeContext composer = (ComposeContext) p2;
        int flags = (Integer) p3;
        // When neither bit 0x10 nor 0x20 is set, the index's change state is unknown, so the
        // composer is asked: 32 if it changed, 16 if not.
        if ((flags & 0x30) == 0) {
          flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when bits 0x80 and 0x10 are set and bit 1 is clear.
        // For example, flags 0x90 give 0x90 & 0x91 = 144, while 0xA0 gives 0x80 and so true. When
        // shouldExecute returns false, the group is skipped to its end.
        if (composer.shouldExecute(flags & 1, (flags & 0x91) != 144)) {
          // Reads the current archive state on every run, and index must lie within its assets
          // list.
          AssetTile.show(((ArchivedAsset) ((ArchiveState) state.getValue()).assets.get(index)).item, config.itemStyle, composer, 0);
        } else {
          composer.skipToGroupEnd();
        }

        return unit;
      }
    }
  }
}
