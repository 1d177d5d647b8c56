/*
 * Runs a MellemexRobot calculation off the Swing event thread and passes the outcome to a result
 * handler. doInBackground calls calculateRuhefrist, copies the year and class results into a fresh
 * result object and records the elapsed seconds. done then fetches that object and hands it to the
 * handler. Any failure from the robot is stored in the result instead of being thrown, so the
 * handler detects it through hasErrors.
 */
package mellemex.view

import javax.swing.SwingWorker

import mellemex.model.MellemexRobot

class MellemexRobotWorker extends SwingWorker<MellemexRobotWorkerResult, Object> {

    private MellemexRobot mellemexRobot
    private MellemexRobotWorkerResultHandler resultHandler

    MellemexRobotWorker(MellemexRobot mellemexRobot, MellemexRobotWorkerResultHandler resultHandler) {
        this.mellemexRobot = mellemexRobot
        this.resultHandler = resultHandler
    }

    @Override
    protected MellemexRobotWorkerResult doInBackground() {
        // Start timer
        Long startTime = System.currentTimeMillis()

        // Run Mellemex
        def result = new MellemexRobotWorkerResult()
        try {
            mellemexRobot.calculateRuhefrist()

            result.ruhefristJahre = mellemexRobot.getResultJahre()
            result.ruhefristKlasse = mellemexRobot.getResultKlasse()
        } catch (Throwable throwable) {
            result.throwable = throwable
            // Returning here skips the timing, so failed runs keep runtimeSeconds at 0.
            return result
        }

        // Stop time
        Long currentTime = System.currentTimeMillis()
        Long elapsedTime = currentTime - startTime
        // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
        Integer runtimeSeconds = Math.round(elapsedTime/1000.0)
        result.runtimeSeconds = runtimeSeconds

        return result
    }

    @Override
    protected void done() {
        try {
            // Get the result
            MellemexRobotWorkerResult result = get()

            // Call handler
            resultHandler.handleResult(result)

        } catch(Throwable throwable) {
            // Failures from get() or the handler are only printed.
            throwable.printStackTrace()
        }
    }

}
