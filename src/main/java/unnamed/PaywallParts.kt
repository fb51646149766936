package unnamed

/** The paywall's colours (Compose Color longs): dark text on the light screen, a white close button with a dark rim. */
class PaywallColors @JvmOverloads constructor(
    @JvmField val textColor: Long = Colors.of(0xFF1C1B1F),
    @JvmField val errorColor: Long = Colors.of(0xFFB3261E),
    @JvmField val closeBackground: Long = Colors.white,
    @JvmField val closeBorder: Long = Colors.black,
)

/** The paywall's own rows, written plainly as nodes of the Compose stand-in. */
object PaywallParts {
    /** One perk: its text (the icon beside it is decoration). */
    @JvmStatic
    fun perkRow(icon: VectorIcon, text: String, composer: UiComposer, changed: Int) = composer.emit("Text", text, null, null)

    /** One node per plan ("title · price", then its badge); the chosen one is a SelectedPlan. A tap selects the plan while enabled. */
    @JvmStatic
    fun planList(plans: List<*>, selectedIndex: Int, enabled: Boolean, onSelect: (Int) -> Any?, composer: UiComposer, changed: Int) {
        // The index follows the order of plans, so onSelect(index) refers to the list as given.
        plans.forEachIndexed { index, plan ->
            plan as PlanItem
            // Example: "Year", "990 ₽" and badge "Popular" give "Year · 990 ₽ · Popular". Without
            // a badge there is no third part.
            val text = "${plan.title} · ${plan.priceText}" + (plan.badge?.let { " · $it" } ?: "")
            // A null click action leaves the node untappable; this is how disabled plans are
            // shown.
            composer.emit(if (index == selectedIndex) "SelectedPlan" else "Plan", text, null, if (enabled) ({ onSelect(index) }) else null)
        }
    }

    /** A text link, tappable while enabled. */
    @JvmStatic
    fun textLink(text: String, enabled: Boolean, onClick: ClickAction, composer: UiComposer, changed: Int) =
        composer.emit("Link", text, null, if (enabled) ({ onClick.create() }) else null)

    /** Modifier.background(color, shape): drawing only, so the modifier is unchanged. */
    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: Shape) = modifier
}

/** The paywall's button and close icon. */
object PaywallWidgets {
    /** The main button: its text, tappable while enabled (the sizes and the disabled alpha only style it). */
    @JvmStatic
    fun primaryButton(
        text: String, onClick: ClickAction, modifier: UiModifier?, enabled: Boolean, disabledAlpha: Float, height: Float, cornerRadius: Float,
        horizontalPadding: Float, verticalPadding: Float, fontSize: Int, textColor: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.emit("Button", text, null, if (enabled) ({ onClick.create() }) else null)

    /**
     * Built on the first closeIcon call and reused after that.
     */
    private val close by lazy {
        vectorIcon("Close") {
            moveTo(19f, 6.41f)
            lineTo(17.59f, 5f)
            lineTo(12f, 10.59f)
            lineTo(6.41f, 5f)
            lineTo(5f, 6.41f)
            lineTo(10.59f, 12f)
            lineTo(5f, 17.59f)
            lineTo(6.41f, 19f)
            lineTo(12f, 13.41f)
            lineTo(17.59f, 19f)
            lineTo(19f, 17.59f)
            lineTo(13.41f, 12f)
            // Closes the single outline of the cross.
            close()
        }
    }

    /** Material's close cross, named "Close". */
    @JvmStatic
    fun closeIcon(): VectorIcon = close
}

/** Icons the paywall adds to Material's. */
object ExtraIcons {
    private val perk by lazy {
        vectorIcon("Filled.Delete") {
            moveTo(6f, 19f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(8f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(18f, 7f)
            lineTo(6f, 7f)
            verticalLineToRelative(12f)
            close()
            // A second subpath: the close() above ends the first, so the two shapes stay separate.
            moveTo(19f, 4f)
            horizontalLineToRelative(-3.5f)
            lineToRelative(-1f, -1f)
            horizontalLineToRelative(-5f)
            lineToRelative(-1f, 1f)
            lineTo(5f, 4f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(14f)
            close()
        }
    }

    /** The cleanup perk's bin. */
    @JvmStatic
    fun perkIcon(): VectorIcon = perk
}

private fun vectorIcon(name: String, path: PathCommands.() -> Unit): VectorIcon {
    val builder = IconBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96)
    // Each icon gets exactly one path, filled with solid black.
    IconBuilder.addPath(builder, PathCommands(21).apply(path).nodes, SolidBrush(Colors.black))
    return builder.build()
}
