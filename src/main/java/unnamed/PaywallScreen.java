/*
 * Renders a paywall screen as a three-argument callback that receives a constraints scope, a
 * composer and change flags, and emits a tree of layout nodes through that composer. The
 * constructor supplies everything the screen uses: colors, the plan state, the view model, a
 * context for opening links, and the dismiss and activation-code actions. Every node follows the
 * same sequence: compute its measure policy, key hash, locals and materialized modifier, then
 * start a reusable node, create or reuse it, push those four values, emit its children and end the
 * group. Plan state is read on each pass to choose between a spinner, an error message and the
 * plan list, and to disable controls while a purchase runs. Callbacks into the view model and
 * context are kept in remembered composer slots and rebuilt only when that instance changes.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import photo.organizer.tem.R;

/**
 * Implements a three-argument function so it can be handed over as scoped content; invoke always
 * returns Unit.INSTANCE, and all its output goes through the composer.
 */
public final class PaywallScreen implements Function3 {
    public final PaywallColors colors;
    /**
     * Handed unchanged to the close button's clickable modifier, whose enabled flag is false while
     * a purchase is running.
     */
    public final ClickAction onDismiss;
    public final PaywallViewModel viewModel;
    /**
     * Read through getValue at each use and cast to PaywallUiState, so any other value type fails
     * with ClassCastException at the first read.
     */
    public final PlanState planState;
    public final Context context;
    /**
     * Passed directly to the activation-code link, with no remembered slot around it.
     */
    public final ClickAction onActivationCode;

    /**
     * Stores the six collaborators without checking them, so a null here surfaces only when invoke
     * first uses that value.
     */
    public PaywallScreen(PaywallColors colors, ClickAction onDismiss, PaywallViewModel viewModel, MutablePlanState planState, Context context, ClickAction onActivationCode) {
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.planState = planState;
        this.context = context;
        this.onActivationCode = onActivationCode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The arguments must be a ConstraintsScope, a UiComposer and a boxed Integer: a wrong type
        // throws ClassCastException, and a null third argument throws NullPointerException when it
        // is unboxed.
        ConstraintsScope scope = (ConstraintsScope) p1;
        UiComposer composer = (UiComposer) p2;
        int changedFlags = (Integer) p3;
        // Calling getClass makes a null scope fail with NullPointerException before any composer
        // work starts.
        scope.getClass();
        // Mask 6 covers the two bits that record whether the scope changed; when neither is set
        // the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when flags & 0x13 equals 18. For example, flags 16
        // with an unchanged scope become 18 and give false, while flags 16 with a changed scope
        // become 20, and 20 & 0x13 = 16, which gives true. When shouldExecute returns false, the
        // else branch calls skipToGroupEnd.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            DensityInfo density = scope.density;
            // The constraints size the hero below: with a bounded height, the max height is
            // converted to dp and multiplied by 0.34, so 2400 px at a density factor of 3 gives
            // 800 dp and a hero of 272 dp; with an unbounded height the result is positive
            // infinity, because infinity times 0.34 stays infinite.
            long constraints = scope.constraints;
            // The hero image takes about a third of the available height
            float heroHeight = (ConstraintValues.hasBoundedHeight(constraints) ? density.pxToDp(ConstraintValues.maxHeight(constraints)) : Float.POSITIVE_INFINITY) * 0.34F;
            // The root column fills the scope, stacks its children from the top and aligns them to
            // the start edge.
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalBias start = WidgetRenderer.HORIZONTAL_START_BIAS;
            ArrangementPair rootPolicy = RememberedPairs.rememberPair(top, start, composer, 0);
            // The compound key hash is captured before the node starts and pushed into it below;
            // Long.hashCode folds the 64-bit key into an int.
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rootLocals = composer.currentLocals();
            UiModifier rootModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNode.companion.getClass();
            // Opens the root column; its matching endGroup(true) is the last one before the close
            // button, after the bottom column has closed.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeConstructors.layoutNode;
            // When inserting, a new layout node is built from the factory; otherwise the node
            // already at this position is reused, and the setters below refresh it in both cases.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These four setters serve every node in the screen and are applied in the same order
            // each time: measure policy, locals, key hash, then modifier.
            NodeSetter setPolicy = NodeSetters.measurePolicy;
            ComposeSupport.update(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = NodeSetters.locals;
            ComposeSupport.update(setLocals, composer, rootLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = NodeSetters.keyHash;
            ComposeSupport.update(setKeyHash, composer, rootHashValue);
            ComposeSupport.reconcileKeyHash(composer);
            NodeSetter setModifier = NodeSetters.modifier;
            ComposeSupport.update(setModifier, composer, rootModifier);
            // The content column takes weight 1 with fill, then full width, then vertical
            // scrolling with a remembered scroll state, so it shares height with the bottom column
            // and scrolls inside its own share.
            UiModifier weighted = new WeightModifier(1.0F, true);
            FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
            UiModifier scrollModifier = ModifierOps.verticalScroll(weighted.then(fillMaxWidth), ModifierOps.rememberScroll(composer));
            ArrangementPair contentPolicy = RememberedPairs.rememberPair(top, start, composer, 0);
            int contentHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap contentLocals = composer.currentLocals();
            UiModifier contentModifier = ModifierMaterializer.materialize(composer, scrollModifier);
            // Opens the scrolling content column, which is closed by the endGroup(true) after the
            // 16 dp spacer that follows the plans box.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, contentPolicy);
            ComposeSupport.update(setLocals, composer, contentLocals);
            KeyHashes.setKeyHash(contentHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, contentModifier);
            ImagePainter heroPainter = Painters.painterResource(R.drawable.paywall_hero, composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier heroPadding = LayoutKit.paddingSides(LayoutKit.paddingAxes(16.0F, 0.0F, 2, base), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            Insets statusBars = ModifierExt.statusBars;
            // The hero is padded, pushed below the status-bar insets, stretched to full width,
            // given the computed height, clipped to 24 dp rounded corners, and cropped to fill
            // that box.
            Images.image(heroPainter, ModifierExt.clip(SizeModifiers.height(ModifierExt.insetsPadding(heroPadding, statusBars).then(fillMaxWidth), heroHeight), Shapes.rounded(24.0F)), null, ScaleModes.crop, 0.0F, null, composer, 24632, 104);
            // Fixed-height spacers separate the sections: 24 dp here, then 20 dp, 28 dp and 16 dp
            // further down.
            DrawingCanvas.render(SizeModifiers.height(base, 24.0F), composer, 6);
            String headline = ComposeSupport.stringResource(R.string.paywall_headline, composer);
            // The headline is 30 sp bold and takes its color from the colors' textColor, with 20
            // dp horizontal padding.
            Style headlineStyle = new Style(Colors.DEFAULT, TextUnits.sp(30), FontWeights.bold);
            PaywallColors paywallColors = this.colors;
            long headlineColor = paywallColors.textColor;
            ComposeHelpers.Text(headline, LayoutKit.paddingAxes(20.0F, 0.0F, 2, base), headlineColor, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 48, 0, 131064);
            DrawingCanvas.render(SizeModifiers.height(base, 20.0F), composer, 6);
            UiModifier perksModifier = LayoutKit.paddingAxes(20.0F, 0.0F, 2, base);
            // The perks column places its rows 14 dp apart and aligns them to the start edge.
            ArrangementPair perksPolicy = RememberedPairs.rememberPair(new SpacedArrangement(14.0F, new ArrangementAlign((byte) 3)), start, composer, 6);
            int perksHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap perksLocals = composer.currentLocals();
            UiModifier perksMaterialized = ModifierMaterializer.materialize(composer, perksModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, perksPolicy);
            ComposeSupport.update(setLocals, composer, perksLocals);
            KeyHashes.setKeyHash(perksHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, perksMaterialized);
            // Vector icons are built once and cached
            VectorIcon allInclusiveIcon = InclusiveIcon.cached;
            // When the static cache is still null, the icon is built once from the path below and
            // stored there, so later compositions reuse the same instance.
            if (allInclusiveIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.AllInclusive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush fill = new SolidBrush(Colors.black);
                PathCommands path = new PathCommands((byte) 21);
                path.moveTo(18.6F, 6.62F);
                path.curveToRelative(-1.44F, 0.0F, -2.8F, 0.56F, -3.77F, 1.53F);
                path.lineTo(12.0F, 10.66F);
                path.lineTo(10.48F, 12.0F);
                path.horizontalLineToRelative(0.01F);
                path.lineTo(7.8F, 14.39F);
                path.curveToRelative(-0.64F, 0.64F, -1.49F, 0.99F, -2.4F, 0.99F);
                path.curveToRelative(-1.87F, 0.0F, -3.39F, -1.51F, -3.39F, -3.38F);
                path.reflectiveCurveTo(3.53F, 8.62F, 5.4F, 8.62F);
                path.curveToRelative(0.91F, 0.0F, 1.76F, 0.35F, 2.44F, 1.03F);
                path.lineToRelative(1.13F, 1.0F);
                path.lineToRelative(1.51F, -1.34F);
                path.lineTo(9.22F, 8.2F);
                path.curveTo(8.2F, 7.18F, 6.84F, 6.62F, 5.4F, 6.62F);
                path.curveTo(2.42F, 6.62F, 0.0F, 9.04F, 0.0F, 12.0F);
                path.reflectiveCurveToRelative(2.42F, 5.38F, 5.4F, 5.38F);
                path.curveToRelative(1.44F, 0.0F, 2.8F, -0.56F, 3.77F, -1.53F);
                path.lineToRelative(2.83F, -2.5F);
                path.lineToRelative(0.01F, 0.01F);
                path.lineTo(13.52F, 12.0F);
                path.horizontalLineToRelative(-0.01F);
                path.lineToRelative(2.69F, -2.39F);
                path.curveToRelative(0.64F, -0.64F, 1.49F, -0.99F, 2.4F, -0.99F);
                path.curveToRelative(1.87F, 0.0F, 3.39F, 1.51F, 3.39F, 3.38F);
                path.reflectiveCurveToRelative(-1.52F, 3.38F, -3.39F, 3.38F);
                path.curveToRelative(-0.9F, 0.0F, -1.76F, -0.35F, -2.44F, -1.03F);
                path.lineToRelative(-1.14F, -1.01F);
                path.lineToRelative(-1.51F, 1.34F);
                path.lineToRelative(1.27F, 1.12F);
                path.curveToRelative(1.02F, 1.01F, 2.37F, 1.57F, 3.82F, 1.57F);
                path.curveToRelative(2.98F, 0.0F, 5.4F, -2.41F, 5.4F, -5.38F);
                path.reflectiveCurveToRelative(-2.42F, -5.37F, -5.4F, -5.37F);
                path.close();
                // The path nodes are cast to ArrayList and added with a solid black fill before
                // the icon is built.
                IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                allInclusiveIcon = builder.build();
                InclusiveIcon.cached = allInclusiveIcon;
            }
            // Three perk rows follow, each pairing an icon with a string resource; the second icon
            // comes from ExtraIcons.perkIcon instead of a local cache.
            PaywallParts.perkRow(allInclusiveIcon, ComposeSupport.stringResource(R.string.paywall_perk1, composer), composer, 0);
            PaywallParts.perkRow(ExtraIcons.perkIcon(), ComposeSupport.stringResource(R.string.paywall_perk2, composer), composer, 0);
            VectorIcon videoLibraryIcon = SpUnits.videoLibraryIcon;
            // The same build-once caching as the first icon, held in a different static field.
            if (videoLibraryIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.VideoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush fill = new SolidBrush(Colors.black);
                PathCommands path = new PathCommands((byte) 21);
                path.moveTo(4.0F, 6.0F);
                path.lineTo(2.0F, 6.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineToRelative(-2.0F);
                path.lineTo(4.0F, 20.0F);
                path.lineTo(4.0F, 6.0F);
                path.close();
                path.moveTo(20.0F, 2.0F);
                path.lineTo(8.0F, 2.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(12.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 4.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(12.0F, 14.5F);
                path.verticalLineToRelative(-9.0F);
                path.lineToRelative(6.0F, 4.5F);
                path.lineToRelative(-6.0F, 4.5F);
                path.close();
                IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                videoLibraryIcon = builder.build();
                SpUnits.videoLibraryIcon = videoLibraryIcon;
            }
            PaywallParts.perkRow(videoLibraryIcon, ComposeSupport.stringResource(R.string.paywall_perk3, composer), composer, 0);
            // Closes the perks column.
            composer.endGroup(true);
            DrawingCanvas.render(SizeModifiers.height(base, 28.0F), composer, 6);
            // The plans box is full width, exactly 110 dp tall, padded 16 dp horizontally, and
            // centers its content.
            UiModifier plansModifier = LayoutKit.paddingAxes(16.0F, 0.0F, 2, SizeModifiers.height(fillMaxWidth, 110.0F));
            AlignmentBias center = WidgetRenderer.CENTER;
            BoxMeasure plansPolicy = Boxes.measurePolicy(center, false);
            int plansHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap plansLocals = composer.currentLocals();
            UiModifier plansMaterialized = ModifierMaterializer.materialize(composer, plansModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, plansPolicy);
            ComposeSupport.update(setLocals, composer, plansLocals);
            KeyHashes.setKeyHash(plansHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, plansMaterialized);
            PlanState state = this.planState;
            // Loading is checked first, so when both loading and loadFailed are true the spinner
            // is shown; the plan list appears only when neither flag is set.
            boolean loading = ((PaywallUiState) state.getValue()).loading;
            PaywallViewModel paywallViewModel = this.viewModel;
            SlotMarker empty = SlotMarkers.EMPTY;
            if (loading) {
                // Each branch opens a replace group with its own key, so a switch between spinner,
                // error and list replaces the old content instead of updating it in place.
                composer.startReplaceGroup(1987481981);
                Progress.indicator(null, ProgressDefaults.color, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                composer.endGroup(false);
            } else if (((PaywallUiState) state.getValue()).loadFailed) {
                composer.startReplaceGroup(1482499213);
                String errorText = ComposeSupport.stringResource(R.string.paywall_error_load_retry, composer);
                Style errorStyle = new Style(Colors.DEFAULT, TextUnits.sp(15), null);
                // The error message uses the errorColor at 15 sp.
                ComposeHelpers.Text(errorText, null, paywallColors.errorColor, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 130042);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1987490740);
                List plans = ((PaywallUiState) state.getValue()).plans;
                int selectedIndex = ((PaywallUiState) state.getValue()).selectedIndex;
                // Plan selection is disabled while a purchase is running.
                boolean plansEnabled = !((PaywallUiState) state.getValue()).purchasing;
                boolean viewModelChanged = composer.changedInstance(paywallViewModel);
                Object onSelectPlan = composer.rememberedValue();
                // Remembered slots are read in call order, so the sequence of rememberedValue
                // calls within a group must stay the same on every pass; the method reference to
                // selectPlan(int) is rebuilt only when the view model instance changes or the slot
                // is still empty.
                if (viewModelChanged || onSelectPlan == empty) {
                    onSelectPlan = new MethodRefOneArg(1, paywallViewModel, PaywallViewModel.class, "selectPlan", "selectPlan(I)V", 0, (byte) 2);
                    composer.updateRememberedValue(onSelectPlan);
                }
                // The remembered value is cast back to a one-argument function; planList receives
                // the plans, the selected index, the enabled flag and this callback.
                PaywallParts.planList(plans, selectedIndex, plansEnabled, (Function1) (FunctionReferenceImpl) onSelectPlan, composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            DrawingCanvas.render(SizeModifiers.height(base, 16.0F), composer, 6);
            // Closes the content column, so the bottom column below stays outside the scrolling
            // area.
            composer.endGroup(true);
            // The bottom column is full width, respects the navigation-bar insets and has 20 dp
            // horizontal padding plus extra padding on one side.
            UiModifier bottomModifier = LayoutKit.paddingSides(LayoutKit.paddingAxes(20.0F, 0.0F, 2, ModifierExt.insetsPadding(fillMaxWidth, ModifierExt.navigationBars)), 0.0F, 0.0F, 0.0F, 6.0F, 7);
            ArrangementPair bottomPolicy = RememberedPairs.rememberPair(top, start, composer, 0);
            int bottomHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap bottomLocals = composer.currentLocals();
            UiModifier bottomMaterialized = ModifierMaterializer.materialize(composer, bottomModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, bottomPolicy);
            ComposeSupport.update(setLocals, composer, bottomLocals);
            KeyHashes.setKeyHash(bottomHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, bottomMaterialized);
            // The button box is drawn at 60% opacity while purchasing and fully opaque otherwise.
            UiModifier buttonBoxModifier = ModifierOps.alpha(base, ((PaywallUiState) state.getValue()).purchasing ? 0.6F : 1.0F);
            BoxMeasure buttonBoxPolicy = Boxes.measurePolicy(WidgetRenderer.TOP_START, false);
            int buttonBoxHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap buttonBoxLocals = composer.currentLocals();
            UiModifier buttonBoxMaterialized = ModifierMaterializer.materialize(composer, buttonBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, buttonBoxPolicy);
            ComposeSupport.update(setLocals, composer, buttonBoxLocals);
            KeyHashes.setKeyHash(buttonBoxHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, buttonBoxMaterialized);
            String continueText = ComposeSupport.stringResource(R.string.paywall_continue, composer);
            // Continue needs both no purchase in progress and a non-empty plan list; for example,
            // an empty list keeps it disabled even when nothing is purchasing.
            boolean continueEnabled = !((PaywallUiState) state.getValue()).purchasing && !((PaywallUiState) state.getValue()).plans.isEmpty();
            float continueAlpha = ((PaywallUiState) state.getValue()).purchasing ? 1.0F : 0.6F;
            boolean viewModelChanged = composer.changedInstance(paywallViewModel);
            Object onContinue = composer.rememberedValue();
            // The purchaseSelectedPlan reference is remembered the same way as the plan callback
            // and is rebuilt only for a new view model instance.
            if (viewModelChanged || onContinue == empty) {
                onContinue = new MethodRefNoArg(0, paywallViewModel, PaywallViewModel.class, "purchaseSelectedPlan", "purchaseSelectedPlan()V", 0, (byte) 9);
                composer.updateRememberedValue(onContinue);
            }
            PaywallWidgets.primaryButton(continueText, (ClickAction) (FunctionReferenceImpl) onContinue, null, continueEnabled, continueAlpha, 58.0F, 20.0F, 0.0F, 0.0F, 18, null, composer, 807075840, 0, 1412);
            // While purchasing, a 22 dp white spinner with a 2 dp stroke is centered over the
            // button; the else branch opens an empty group with a different key, so both paths
            // leave exactly one group for the shared endGroup below.
            if (((PaywallUiState) state.getValue()).purchasing) {
                composer.startReplaceGroup(405720328);
                long white = Colors.white;
                Progress.indicator(SizeModifiers.size(BoxScopes.instance.align(base, center), 22.0F), white, 2.0F, 0L, 0, 0.0F, composer, 432, 56);
            } else {
                composer.startReplaceGroup(405838531);
            }
            composer.endGroup(false);
            // Closes the button box.
            composer.endGroup(true);
            UiModifier linksModifier = LayoutKit.paddingSides(SizeModifiers.height(fillMaxWidth, 30.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
            // The links row is 30 dp tall, sits 6 dp below the button, and centers its links both
            // ways.
            RowMeasure linksPolicy = Rows.measurePolicy(LayoutKit.center, WidgetRenderer.VERTICAL_CENTER_BIAS, composer, 54);
            int linksHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap linksLocals = composer.currentLocals();
            UiModifier linksMaterialized = ModifierMaterializer.materialize(composer, linksModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, linksPolicy);
            ComposeSupport.update(setLocals, composer, linksLocals);
            KeyHashes.setKeyHash(linksHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, linksMaterialized);
            String privacyText = ComposeSupport.stringResource(R.string.paywall_privacy, composer);
            boolean privacyEnabled = !((PaywallUiState) state.getValue()).purchasing;
            Context appContext = this.context;
            boolean contextChanged = composer.changedInstance(appContext);
            Object onPrivacy = composer.rememberedValue();
            // The privacy link's action is a LinkOpener remembered against the context and rebuilt
            // only when the context instance changes; the terms link repeats this with a different
            // byte argument.
            if (contextChanged || onPrivacy == empty) {
                onPrivacy = new LinkOpener(appContext, (byte) 1);
                composer.updateRememberedValue(onPrivacy);
            }
            // Each of the three links is disabled while a purchase is running.
            PaywallParts.textLink(privacyText, privacyEnabled, (ClickAction) onPrivacy, composer, 0);
            String restoreText = ComposeSupport.stringResource(R.string.paywall_restore_purchases, composer);
            boolean restoreEnabled = !((PaywallUiState) state.getValue()).purchasing;
            boolean restoreViewModelChanged = composer.changedInstance(paywallViewModel);
            Object onRestore = composer.rememberedValue();
            // Restore uses a ViewModelAction remembered against the view model, following the same
            // rebuild rule.
            if (restoreViewModelChanged || onRestore == empty) {
                onRestore = new ViewModelAction(paywallViewModel, (byte) 5);
                composer.updateRememberedValue(onRestore);
            }
            PaywallParts.textLink(restoreText, restoreEnabled, (ClickAction) onRestore, composer, 0);
            String termsText = ComposeSupport.stringResource(R.string.paywall_terms, composer);
            boolean termsEnabled = !((PaywallUiState) state.getValue()).purchasing;
            boolean termsContextChanged = composer.changedInstance(appContext);
            Object onTerms = composer.rememberedValue();
            if (termsContextChanged || onTerms == empty) {
                onTerms = new LinkOpener(appContext, (byte) 2);
                composer.updateRememberedValue(onTerms);
            }
            PaywallParts.textLink(termsText, termsEnabled, (ClickAction) onTerms, composer, 0);
            // Closes the links row.
            composer.endGroup(true);
            // A replace group with a fixed key wraps the activation-code box and is closed by
            // endGroup(false) right after that box ends.
            composer.startReplaceGroup(-735268919);
            UiModifier activationModifier = SizeModifiers.height(fillMaxWidth, 30.0F);
            BoxMeasure activationPolicy = Boxes.measurePolicy(center, false);
            int activationHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap activationLocals = composer.currentLocals();
            UiModifier activationMaterialized = ModifierMaterializer.materialize(composer, activationModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, activationPolicy);
            ComposeSupport.update(setLocals, composer, activationLocals);
            KeyHashes.setKeyHash(activationHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, activationMaterialized);
            // The activation-code link sits in a 30 dp full-width box, is centered, and is
            // disabled while purchasing.
            PaywallParts.textLink(ComposeSupport.stringResource(R.string.paywall_have_activation_code, composer), !((PaywallUiState) state.getValue()).purchasing, this.onActivationCode, composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
            // These two calls close the bottom column and then the root column, in that order.
            composer.endGroup(true);
            composer.endGroup(true);
            // Round close button in the top end corner
            UiModifier closeModifier = SizeModifiers.size(LayoutKit.paddingSides(ModifierExt.insetsPadding(scope.align(base, WidgetRenderer.TOP_END), statusBars), 0.0F, 12.0F, 16.0F, 0.0F, 9), 36.0F);
            // The close button is emitted after the root column has closed, so the scope positions
            // it at the top-end corner as a sibling of the column, outside the scroll area, padded
            // below the status-bar insets, 36 dp square.
            RoundShape circle = Shapes.circle;
            // The clip comes before the background in the chain, so the rectangular fill at 85%
            // alpha is cut to the circle.
            UiModifier closeBackground = PaywallParts.background(ModifierExt.clip(closeModifier, circle), Colors.withAlpha(0.85F, paywallColors.closeBackground), Shape.RECTANGLE);
            // A 1 dp circular border at 25% alpha is added, and the click runs onDismiss only when
            // no purchase is running.
            UiModifier closeClickable = ModifierExt.clickable(Borders.border(1.0F, Colors.withAlpha(0.25F, paywallColors.closeBorder), closeBackground, circle), !((PaywallUiState) state.getValue()).purchasing, null, null, onDismiss, 14);
            BoxMeasure closePolicy = Boxes.measurePolicy(center, false);
            int closeHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap closeLocals = composer.currentLocals();
            UiModifier closeMaterialized = ModifierMaterializer.materialize(composer, closeClickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSupport.update(setPolicy, composer, closePolicy);
            ComposeSupport.update(setLocals, composer, closeLocals);
            KeyHashes.setKeyHash(closeHash, composer, setKeyHash, composer);
            ComposeSupport.update(setModifier, composer, closeMaterialized);
            // The close icon is 18 dp, tinted with textColor, and has no content description.
            VectorIcon closeIcon = PaywallWidgets.closeIcon();
            long closeTint = paywallColors.textColor;
            IconViews.icon(closeIcon, null, SizeModifiers.size(base, 18.0F), closeTint, composer, 432);
            // Closes the close-button box, which is the last group this pass opens.
            composer.endGroup(true);
        } else {
            // Runs when shouldExecute returns false and skips the whole body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
