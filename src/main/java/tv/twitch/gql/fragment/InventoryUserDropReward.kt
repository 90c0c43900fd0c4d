/*
 * Read-only value holders for InventoryUserDropReward data: the top-level record nests a Benefit,
 * which may point to a Game. Each class defines equals, hashCode and toString over all of its
 * constructor properties, in declaration order. Two instances built from the same values therefore
 * compare equal and hash alike.
 */
package tv.twitch.gql.fragment

class InventoryUserDropReward(
    val isConnected: Boolean,
    val lastAwardedAt: String,
    val totalCount: kotlin.Int,
    val benefit: Benefit,
) : com.apollographql.apollo3.api.Executable.Data {
    
    class Benefit(
        val id: String,
        val name: String,
        val game: Game?,
        val imageAssetURL: String,
        val accountLinkURL: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Benefit) return false
            
            if (this.id != other.id) return false
            if (this.name != other.name) return false
            // game is nullable; != is null-safe here, so two benefits that both lack a game still
            // match on this field.
            if (this.game != other.game) return false
            if (this.imageAssetURL != other.imageAssetURL) return false
            if (this.accountLinkURL != other.accountLinkURL) return false
            
            return true
        }
        
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            // On a null game, hashCode() resolves to Kotlin's nullable extension, which returns 0,
            // so a missing game still hashes without throwing.
            result = 31 * result + game.hashCode()
            result = 31 * result + imageAssetURL.hashCode()
            result = 31 * result + accountLinkURL.hashCode()
            return result
        }
        
        override fun toString() = "Benefit(id=$id, name=$name, game=$game, imageAssetURL=$imageAssetURL, accountLinkURL=$accountLinkURL)"
    }
    
    class Game(
        val id: String,
        val name: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Game) return false
            
            if (this.id != other.id) return false
            if (this.name != other.name) return false
            
            return true
        }
        
        override fun hashCode(): Int {
            // Example: id "a" and name "b" give 31 * 97 + 98 = 3105; with longer strings 31 *
            // result wraps around Int silently, which only changes the hash value.
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }
        
        override fun toString() = "Game(id=$id, name=$name)"
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InventoryUserDropReward) return false
        
        if (this.isConnected != other.isConnected) return false
        if (this.lastAwardedAt != other.lastAwardedAt) return false
        if (this.totalCount != other.totalCount) return false
        if (this.benefit != other.benefit) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // The Boolean contributes 1 or 0 and is then multiplied by 31 three times, so two records
        // that differ only in isConnected hash 31^3 = 29791 apart, before any overflow; totalCount
        // is added as is.
        var result = if (isConnected) 1 else 0
        result = 31 * result + lastAwardedAt.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + benefit.hashCode()
        return result
    }
    
    override fun toString() = "InventoryUserDropReward(isConnected=$isConnected, lastAwardedAt=$lastAwardedAt, totalCount=$totalCount, benefit=$benefit)"
}
