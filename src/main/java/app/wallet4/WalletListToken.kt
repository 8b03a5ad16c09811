package app.wallet4

import com.gartara.domain.entity.wallet.Wallet
import reflect.TypeReference

// Captures the List<Wallet> type for Gson deserialization.
class WalletListToken : TypeReference<List<Wallet>>() {}
