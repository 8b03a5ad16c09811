package app.wallet4

import com.gartara.domain.entity.wallet.Wallet
import com.google.gson.reflect.TypeToken

// Captures the List<Wallet> type for Gson deserialization.
class WalletListToken : TypeToken<List<Wallet>>() {}
