package tv.twitch.android.shared.bits.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.bits.db.BitsDatabase
import tv.twitch.android.shared.bits.db.BitsPurchaseDao

/**
 * Provides the table of Bits purchases waiting for verification, from the app's one Bits database.
 */
@Module
class BitsModule {
    @Provides
    fun provideBitsPurchaseDao(context: Context): BitsPurchaseDao = BitsDatabase.getInstance(context).purchaseDao()
}
