package tv.twitch.android.shared.bits.billing

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.SkuDetails
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.bits.BitsProductModel
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider

/** The Bits sheet's bundles show how many more Bits for the price each gives than the best-value bundle. */
@RunWith(RobolectricTestRunner::class)
class BitsIapBundleViewModelFactoryTest {

    private fun bundle(bits: Int, priceMicros: Long) = IapBundleModel(
        BitsProductModel("product-$bits", "offer-$bits", bits, type = BitsProductModel.ProductType.PURCHASABLE),
        SkuDetails("""{"productId":"sku_$bits","type":"inapp","price":"$$priceMicros","price_amount_micros":$priceMicros,"price_currency_code":"USD"}""")
    )

    @Test
    fun discountIsTheShareOfBitsPerPriceOverTheBaseBundle() {
        val bitsApi = Proxy.newProxyInstance(BitsApi::class.java.classLoader, arrayOf(BitsApi::class.java)) { _, _, _ -> null } as BitsApi
        val factory = BitsIapBundleViewModelFactory(Robolectric.buildActivity(FragmentActivity::class.java).get(), CheermotesProvider(bitsApi))
        val base = bundle(100, 1_400_000)

        // 100 Bits for 1.40 against 1500 for 19.96: 1 - (100 / 140) / (1500 / 1996) is 4.95 %, shown as 4.
        assertEquals(4, factory.create(7, bundle(1500, 19_960_000), base, false) {}.discountPercent)
        // With no base bundle to compare with, no discount.
        assertEquals(0, factory.create(7, bundle(1500, 19_960_000), null, false) {}.discountPercent)
    }
}
