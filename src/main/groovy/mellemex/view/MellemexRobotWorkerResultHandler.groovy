/*
 * Callback the worker calls once per run with its finished result, failed or not.
 */
package mellemex.view

interface MellemexRobotWorkerResultHandler {
    void handleResult(MellemexRobotWorkerResult result)
}
