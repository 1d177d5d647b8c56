/*
 * Contract for a robot that is configured with a model, calculates a Ruhefrist and reports years
 * and class.
 */
package mellemex.model

interface MellemexRobot {

    void initialize(boolean withExcelVisible)

    void shutdown()

    void configureModel(MellemexRobotModel robotModel)

    void calculateRuhefrist()

    String getResultJahre()

    String getResultKlasse()
}
