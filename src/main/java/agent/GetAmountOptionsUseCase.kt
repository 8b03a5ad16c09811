/*
 * Builds a fixed list of amount options, each pairing one amount with the caller's string.
 */
package agent

import com.gartara.android_core.usecases.SimpleUseCase
import customer.AmountOption

class GetAmountOptionsUseCase : SimpleUseCase<String, List<AmountOption>>() {
    override fun doWork(params: String): List<AmountOption> {
        // Nine entries: eight positive amounts in steps of 10000, then -1, which is passed to
        // AmountOption unchanged.
        val amounts = listOf(
            10000,
            20000,
            30000,
            40000,
            50000,
            60000,
            70000,
            80000,
            -1
        )
        return amounts.map {
            AmountOption(it, params)
        }
    }
}
