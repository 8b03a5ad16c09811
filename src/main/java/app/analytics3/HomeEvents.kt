/*
 * Static builders for home screen analytics events. Most take no input, homeNewsEvent adds one
 * news_title pair, and the two error builders use the pairs that getErrorStatusAndErrorMessage
 * derives from the throwable as their properties.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage

class HomeEvents {

    companion object Factory {
        fun homeNewsEvent(newsTitle: String) = NamedAnalyticsEvent.EMPTY.build("home_news", listOf("news_title" to newsTitle))

        /**
         * Error and timeout cases have separate builders, and only the error builders read the
         * throwable.
         */
        fun transactionsErrorEvent(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("home_transactions_error", throwable.getErrorStatusAndErrorMessage())

        fun transactionsTimeoutEvent() = NamedAnalyticsEvent.EMPTY.build("home_transactions_timeout")

        fun sbWalletInfoEvent() = NamedAnalyticsEvent.EMPTY.build("home_sbwallet_info")

        fun newsErrorEvent(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("news_error", throwable.getErrorStatusAndErrorMessage())

        fun newsTimeoutEvent() = NamedAnalyticsEvent.EMPTY.build("news_timeout")

        /** The wallet widget's top-up sheet was opened. */
        fun topUpSheetOpened() = NamedAnalyticsEvent.EMPTY.build("home_top_up_sheet_opened")
    }
}
