package tv.twitch.gql.type

// Input Object Start
data class MoneyInput(
  val amount: Int,
  val currency: String,
)
// Input Object End
