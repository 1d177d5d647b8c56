/*
 * Runs one calculation from Java through the Groovy classes, with the workbook from the
 * Mellemex properties, and prints the rounded years.
 */
package mellemex.examples.java;

import java.io.File;
import java.util.Properties;

import mellemex.model.DefaultMellemexRobotModel;
import mellemex.model.MellemexRobotImpl;
import mellemex.util.PropertiesUtils;

public class Main {

    public String runNextCalculation() {
        Properties properties = PropertiesUtils.loadMellemexProperties();
        MellemexRobotImpl robot = new MellemexRobotImpl(new File(properties.getProperty("workbookPath")));

        DefaultMellemexRobotModel model = new DefaultMellemexRobotModel();
        model.setBodenartgruppe("Lehmsande - ls (Su2, Sl2, Sl3, St2)");
        model.setKlimabereich("KWBA3");

        robot.initialize(false);
        try {
            robot.configureModel(model);
            robot.calculateRuhefrist();
            return robot.getFormattedResultJahre();
        } finally {
            robot.shutdown();
        }
    }

    public static void main(String[] args) {
        System.out.println(new Main().runNextCalculation());
    }
}
