/*
 * Holds one run's year and class results and runtime, or the throwable that ended it.
 */
package mellemex.view

class MellemexRobotWorkerResult {
    String ruhefristJahre
    String ruhefristKlasse
    int runtimeSeconds
    Throwable throwable

    boolean hasErrors() {
        return throwable != null
    }
}
