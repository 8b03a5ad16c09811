/*
 * Builds a paginated transaction list from two sources, read one after the other. refresh first
 * pages through getPendingTransactionUseCase via loadPage, counting pages in loadedPage. Once that
 * source reports its last page or an empty page, reachedEnd is set, and later calls go to
 * getWalletTransactions via loadNextPage, counting in currentPage. Each page is mapped to
 * TransactionItem, delayed by DELAY, and pushed to pageSource as a triple of page, end flag and
 * reset flag. Wallet updates after the first one restart the list, and the country ISO code is
 * loaded once for display.
 */
package app.transactions2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedViewModel
import app.di.presenters2.GetTransactionsUseCase
import app.di.presenters2.GetWalletTransactionsUseCase
import app.di.presenters2.TransactionRequestParams
import app.di.presenters2.TransactionsPageParams
import app.di.presenters2.WalletKind
import app.repository.ConfigurationRepository2
import app.transaction.ui.TransactionItem
import app.transaction.ui.TransactionMapper
import app.wallet8.GetWalletUpdatesUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TransactionListViewModel(
    private val getTransactionsUseCase: GetWalletTransactionsUseCase,
    private val getWalletUpdatesUseCase: GetWalletUpdatesUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val getPendingTransactionUseCase: GetTransactionsUseCase
) : PaginatedViewModel<TransactionItem>() {
    /**
     * This holds the kind of the last request, so wallet updates can reload it. It stays null
     * until a page has been requested.
     */
    private var currentWalletKind: WalletKind? = null
    /**
     * This becomes true once the first source is exhausted, and from then on refresh reads the
     * second source.
     */
    private var reachedEnd = false
    /**
     * This is the last page number reported by the first source, and it resets to 0 when reset is
     * true.
     */
    private var loadedPage: Int = 0
    /**
     * This is the last page number reported by the second source. Only onPageLoaded advances it.
     */
    private var currentPage: Int = 0
    /**
     * The remote flag from the latest refresh, reused when an empty first-source page hands over
     * to the second source.
     */
    private var lastForceRemote = false

    private val mutableCountryIso = MutableLiveData<String>()
    val countryIso: LiveData<String> = mutableCountryIso

    init {
        observeWalletUpdates()
        observeCountryIso()
    }

    private fun PaginationObject<Transaction>.toTransactionItems(): PaginationObject<TransactionItem> {
        val transactionItems = list.map { TransactionMapper().toTransactionItem(it) }
        return PaginationObject(transactionItems, meta)
    }

    private fun onPageRequested(it: Disposable) {
        postToggle(true, currentPage + loadedPage + 1)
    }

    private fun onPageFinished() {
        postToggle(false, currentPage + loadedPage + 1)
    }

    private fun onPageLoaded(
        reset: Boolean,
        response: PaginationObject<TransactionItem>
    ) {
        // The end flag is raised only when the second source is on its last page and the first
        // source is already exhausted.
        val isLastPage = response.meta.currentPage == response.meta.lastPage

        currentPage = response.meta.currentPage
        pageSource.value = Triple(response, isLastPage && reachedEnd, reset)
    }

    private fun onPageError(
        page: Int,
        kind: WalletKind?,
        reset: Boolean,
        fromRemote: Boolean,
        error: Throwable
    ) {
        postFailure(error, page) {
            loadNextPage(
                kind, page, reset, fromRemote
            )
        }
    }

    private fun observeWalletUpdates() {
        // distinct drops any wallet list already seen, and skip(1) ignores the first emission. As
        // a result, only later changes trigger a reload.
        getWalletUpdatesUseCase.getWalletUpdates(Unit)
            .distinct()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onWalletUpdate, ::onWalletUpdateError)
            .addTo(disposables)
    }

    private fun onWalletUpdate(values: List<Wallet>) {
        // A wallet change restarts the list from page one without forcing a remote read. It does
        // nothing if no page has been requested yet.
        currentWalletKind?.let { kind -> refresh(kind, true, false) }
    }

    private fun onWalletUpdateError(error: Throwable) {
        val failure = toFailure(error) { observeWalletUpdates() }
        postFailure(failure, currentPage) { observeWalletUpdates() }
    }

    private fun observeCountryIso() {
        addDisposable(
            configurationRepository.getCountryCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.countryIsoCode }
                .subscribeBy(onSuccess = {
                    mutableCountryIso.value = it
                }, onError = {
                    postFailure(it, currentPage) { observeCountryIso() }
                })
        )
    }

    private fun loadPage(kind: WalletKind?, page: Int, reset: Boolean) {
        currentWalletKind = kind
        // The page argument indexes the first source. For example, refresh after a reset asks for
        // page 1 here.
        getPendingTransactionUseCase.getTransactions(TransactionsPageParams(kind, page))
            .delay(DELAY, TimeUnit.MILLISECONDS)
            .map { it.toTransactionItemsForPage() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onPageRequestStarted(page, it) }
            .doAfterTerminate { onPageTerminated(page) }
            .subscribe(
                { response -> onPageLoadedResult(reset, kind, response) },
                { error -> onPageLoadError(page, kind, reset, error) }
            )
            .addTo(disposables)
    }

    private fun onPageTerminated(page: Int) {
        postToggle(false, page)
    }

    private fun onPageLoadedResult(
        reset: Boolean,
        kind: WalletKind?,
        response: PaginationObject<TransactionItem>
    ) {

        // Example: meta currentPage 2 and lastPage 2 gives loadedPage 2 and reachedEnd true. An
        // empty list also sets reachedEnd, whatever the meta says.
        loadedPage = response.meta.currentPage
        reachedEnd =
            loadedPage == response.meta.lastPage || response.list.isEmpty()

        if (response.list.isNotEmpty()) {
            // The end flag is always false here, because the second source still has to be read.
            pageSource.value = Triple(response, false, reset)
        } else {
            // An empty first-source page hands over to the second source, which is asked for its
            // next page.
            loadNextPage(kind, currentPage + 1, reset, lastForceRemote)
        }
    }

    private fun onPageLoadError(page: Int, kind: WalletKind?, reset: Boolean, error: Throwable) {
        postFailure(error, page) { loadPage(kind, page, reset) }
    }

    private fun PaginationObject<Transaction>.toTransactionItemsForPage(): PaginationObject<TransactionItem> {
        val transactionItems = list.map { TransactionMapper().toTransactionItem(it) }
        return PaginationObject(transactionItems, meta)
    }

    private fun onPageRequestStarted(page: Int, disposable: Disposable) {
        postToggle(true, page)
    }

    private fun loadNextPage(
        kind: WalletKind?,
        page: Int,
        reset: Boolean,
        fromRemote: Boolean
    ) {
        currentWalletKind = kind
        // The key combines both counters and is captured before subscribing, so the start and end
        // toggles use the same key. Example: loadedPage 2 and currentPage 0 gives key 3.
        val toggleKey = currentPage + loadedPage + 1
        // The requested page comes from currentPage + 1, not from the page argument. That argument
        // is used only for the failure key and the retry.
        getTransactionsUseCase.getWalletTransactions(
            TransactionRequestParams(fromRemote, kind, currentPage + 1)
        )
            .delay(DELAY, TimeUnit.MILLISECONDS)
            .map { it.toTransactionItems() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onPageRequested(it) }
            .doAfterTerminate { postToggle(false, toggleKey) }
            .subscribe(
                { response -> onPageLoaded(reset, response) },
                { error -> onPageError(page, kind, reset, fromRemote, error) }
            )
            .addTo(disposables)
    }

    // Pages from the first source until it is exhausted, then continues with the second one.
    fun refresh(kind: WalletKind?, reset: Boolean, forceRemote: Boolean) {
        // A reset clears both counters and the end marker, so paging starts again at page 1 of the
        // first source.
        if (reset) {
            loadedPage = 0
            currentPage = 0
            reachedEnd = false
        }
        lastForceRemote = forceRemote

        // Example: after a reset this calls loadPage with page 1. Once the first source has ended,
        // with currentPage 0, it calls loadNextPage for page 1 of the second source.
        if (!reachedEnd) {
            loadPage(kind, loadedPage + 1, reset)
        } else {
            loadNextPage(kind, currentPage + 1, reset, forceRemote)
        }
    }

    fun setReachedEnd(reachedEnd: Boolean) {
        this.reachedEnd = reachedEnd
    }

    companion object {
        /**
         * Milliseconds added before each page result is handled, on both sources.
         */
        private const val DELAY = 400L
    }
}
