package com.allevia.kidbreath.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * App-wide message bus, one channel per key. with(key) delivers only what is posted after an
 * observer registers; withStick(key) also hands a late observer the last value posted. Values are
 * delivered on the main thread from the observer's registration until its owner is destroyed,
 * also while another screen covers the owner.
 */
object BusUtil {
    private val channels = HashMap<String, MutableLiveData<Pair<Int, Any?>>>()

    private fun data(key: String) = synchronized(channels) { channels.getOrPut(key) { MutableLiveData() } }

    @JvmName("withTyped")
    fun <T> with(key: String): Channel<T> = Channel(data(key), false)

    fun with(key: String): Channel<Any?> = Channel(data(key), false)

    fun <T> withStick(key: String): Channel<T> = Channel(data(key), true)

    class Channel<T> internal constructor(
        private val data: MutableLiveData<Pair<Int, Any?>>,
        private val sticky: Boolean
    ) {
        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.value = ((data.value?.first ?: 0) + 1) to value
            } else {
                Handler(Looper.getMainLooper()).post { post(value) }
            }
        }

        fun post(scope: CoroutineScope, value: T) = post(value)

        fun register(owner: LifecycleOwner, observer: (T) -> Unit) = registerAs(owner, observer)

        @JvmName("registerTyped")
        @Suppress("UNCHECKED_CAST")
        fun <R> register(owner: LifecycleOwner, observer: (R) -> Unit) = registerAs(owner, observer)

        @Suppress("UNCHECKED_CAST")
        private fun <R> registerAs(owner: LifecycleOwner, observer: (R) -> Unit) {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            val since = if (sticky) 0 else data.value?.first ?: 0
            val live = Observer<Pair<Int, Any?>> { (version, value) -> if (version > since) observer(value as R) }
            data.observeForever(live)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) data.removeObserver(live)
            })
        }
    }
}
