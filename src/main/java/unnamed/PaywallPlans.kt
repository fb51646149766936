package unnamed

/** One web plan: whole-ruble price, title resource, id sent to checkout, and the popular mark. */
data class PlanSpec(val price: Int, val titleRes: Int, val planId: String, val popular: Boolean)

/** A plan as the paywall lists it. */
data class PlanItem(
    val planId: String,
    val title: String,
    val priceText: String,
    val badge: String?,
    val highlighted: Boolean,
)

/**
 * These are shared exception instances, so their stack traces show where they were created, not
 * where they are thrown.
 */
object PlanErrors {
    @JvmField
    val missing = NoSuchElementException("Unknown plan")
}

object CheckoutErrors {
    @JvmField
    val launched = IllegalStateException("Checkout opened in the browser")
}
