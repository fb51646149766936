/*
 * Turns a fixed list of plans into display items, opens a web checkout page for a chosen plan, and
 * reads subscription status from the subscription API. buildPlanItems and openCheckout both read
 * the same plans list, and openCheckout matches a plan by planId.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Locale
import photo.organizer.tem.R
import photo.organizer.tem.core.webpremium.WebPremiumRepository

class PaywallPlanProvider(
    val context: Context,
    val activityHolder: ActivityHolder,
    val userIdSource: UserIdSource,
    val subscriptionApi: SubscriptionApi
) {
    val plans = listOf(
        PlanSpec(1299, R.string.paywall_plan_year_title, "year", true),
        PlanSpec(299, R.string.paywall_plan_month_title, "month", false),
        PlanSpec(149, R.string.paywall_plan_week_title, "week", false)
    )

    /**
     * The price is shown as a plain number with a ruble sign, so a price of 1299 reads "1299 ₽";
     * only popular plans get the popular label.
     */
    fun buildPlanItems(): ArrayList<PlanItem> =
        ArrayList(plans.map { plan ->
            PlanItem(
                plan.planId,
                context.getString(plan.titleRes),
                "${plan.price} ₽",
                if (plan.popular) context.getString(R.string.paywall_plan_popular) else null,
                plan.popular
            )
        })

    fun openCheckout(planId: String) {
        // An unknown planId throws PlanErrors.missing before any URL is built.
        val plan = plans.find { it.planId == planId } ?: throw PlanErrors.missing
        // Any default language other than Russian maps to "en".
        val lang = if (Locale.getDefault().language == "ru") "ru" else "en"
        val url = Uri.parse("https://payments.example/photocleaner/premium/").buildUpon()
            .appendQueryParameter("plan", plan.planId)
            .appendQueryParameter("userId", userIdSource.getToken())
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("lang", lang)
            .build()
        // The held activity is used while its reference still resolves; otherwise the injected
        // context starts the checkout.
        val anchor: Context = (activityHolder.activityRef?.get() as Activity?) ?: context
        val launch = ActivityLaunch(22.toByte()).build()
        val intent = launch.payload as Intent
        intent.setData(url)
        anchor.startActivity(intent, launch.extra as Bundle?)
        // This throw runs even after a successful start, so the method never returns normally.
        throw CheckoutErrors.launched
    }

    suspend fun fetchSubscriptionActive() =
        (subscriptionApi as WebPremiumRepository).fetchAndCacheStatus().active
}
