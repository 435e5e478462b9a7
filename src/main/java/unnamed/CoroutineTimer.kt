package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 协程封装定时器，支持延迟启动与循环执行
 *
 * 基于 [CoroutineScope] 生命周期管理，可安全启动、取消与重启。
 */
class CoroutineTimer {

    /** 定时任务的協程生命周期作用域 */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /** 当前正在运行的协程任务 */
    private var job: Job? = null

    /**
     * 启动定时任务
     *
     * @param intervalMs 循环间隔（毫秒），永远循环直到 cancel()
     * @param delayMs    启动前的初始延迟（毫秒），0 表示立即启动
     * @param dispatcher 任务执行的协程调度器，默认主线程
     * @param onException 异常处理回调，默认空实现
     * @param action      加上 suspend 的回调函数
     */
    fun launchTimer(
        intervalMs: Long = 50L,
        delayMs: Long = 0L,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onException: (Throwable) -> Unit = {},
        action: suspend () -> Unit
    ) {
        // 先关闭原有任务
        job?.cancel()
        // 仅更新任务，不移除scope
        job = scope.launch {
            // 初始延迟
            delay(delayMs)
            // 循环调度任务，取消时由 delay 抛出异常结束
            while (isActive) {
                // A failing action is passed to onException and the loop keeps running. The
                // interval counts from the end of the action, so a 20 ms action with a 50 ms
                // interval repeats about every 70 ms.
                try {
                    // 在指定协程调度器执行回调
                    // 不修改 scope 原有的 Dispatchers
                    withContext(dispatcher) { action() }
                } catch (e: Exception) {
                    ensureActive()
                    onException(e)
                }
                // 间隔 intervalMs 再执行
                delay(intervalMs)
            }
        }
    }

    /** 直接取消原有任务 */
    fun cancel() {
        // Stops the previous loop so only one timer loop runs per instance.
        job?.cancel()
        job = null
        // Also cancels any other coroutine in this scope. The SupervisorJob itself stays active,
        // so later launches still work.
        scope.coroutineContext.cancelChildren()
    }

    /** 取消原有任务并等待其结束 */
    suspend fun cancelAndJoin() {
        // Suspends until the loop has fully stopped. This is callable only from a coroutine.
        job?.cancelAndJoin()
        job = null
    }

    /** 取消原有任务，并启动新的定时任务 */
    fun restart(
        intervalMs: Long = 50L,
        delayMs: Long = 0L,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        action: suspend () -> Unit
    ) {
        cancel()
        // Uses the default exception handler, which does nothing.
        launchTimer(intervalMs, delayMs, dispatcher, action = action)
    }

}
