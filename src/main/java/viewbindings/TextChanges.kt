/*
 * Turns a TextView's text into an Rx stream. computeValue supplies the current text to the
 * ValueObservable base. A Watcher both listens for edits and, once disposed, unregisters itself
 * from the view.
 */
package viewbindings

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.rx.ValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * The text of this view as a stream: the current text on subscribing, then each change.
 */
fun TextView.textChanges(): ValueObservable<CharSequence> = TextChangesObservable(this)

private class TextChangesObservable(private val view: TextView) : ValueObservable<CharSequence>() {

    override fun computeValue(): CharSequence = view.text

    override fun subscribeSource(observer: Observer<in CharSequence>) {
        val watcher = Watcher(view, observer)
        // onSubscribe comes before the listener is registered, so the observer can dispose before
        // any text event reaches it.
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
    }

    private class Watcher(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The isDisposed check keeps an edit that races with disposal from being delivered.
            if (!isDisposed) observer.onNext(s)
        }

        override fun afterTextChanged(s: Editable) {}

        override fun onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where the listener may be
            // removed.
            view.removeTextChangedListener(this)
        }
    }
}
