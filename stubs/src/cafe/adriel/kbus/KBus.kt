// Stand-in for the KBus library (not served): an event bus over an RxJava subject. Events posted
// are delivered, on the posting thread, to every subscription of their type; each subscriber's
// subscriptions are kept in disposables under the subscriber, so unsubscribe(subscriber) ends them.
package cafe.adriel.kbus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

object KBus {

    val publishSubject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    val disposables: MutableMap<Any, CompositeDisposable> = ConcurrentHashMap()

    inline fun <reified T : Any> subscribe(subscriber: Any, noinline callback: (T) -> Unit) {
        val disposable = publishSubject.ofType(T::class.java).subscribe { callback(it) }
        disposables.getOrPut(subscriber) { CompositeDisposable() }.add(disposable)
    }

    fun post(event: Any) = publishSubject.onNext(event)

    fun unsubscribe(subscriber: Any) {
        disposables.remove(subscriber)?.dispose()
    }
}
