/*
 * Runs a subclass's action on a new thread and reports its result or its exception to the callback
 * given at construction.
 */
package cn.elromex.common.thread;

/**
 * 在线程中处理消息，不卡UI线程
 *
 * @param <T>
 */
public abstract class IActionInAsynchronous<T> {

    private IOnDone<T> onDone = null;

    public IActionInAsynchronous(IOnDone<T> onDone) {
        this.onDone = onDone;
    }

    /**
     * 处理消息的动作
     */
    protected abstract T action() throws Exception;

    /**
     * 执行线程
     */
    public void actionInThread() {
        // Each call starts a fresh thread, and both callbacks run on that thread, not on the UI
        // thread.
        Runnable run = new Runnable() {
            public void run() {
                try {
                    T res = action();
                    // An exception thrown by onDone itself is also caught and passed to onFail.
                    onDone.onDone(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    onDone.onFail(e);
                }
            }
        };
        new Thread(run).start();
    }


    /**
     * 异步操作动作完成后的响应
     *
     * @param <T>
     */
    public static interface IOnDone<T> {

        /**
         * 异步操作若没有发生异常或错误，则调用此方法，T为异步操作的返回值（若有的话）
         *
         * @param response
         */
        public void onDone(T response);

        /**
         * 异步操作中发生异常或错误，则调用此方法，e为发生的异常
         *
         * @param e
         */
        public void onFail(Exception e);
    }

}
