package launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The session that the launcher runs under Robolectric's runner (not a test: surefire doesn't pick it up).
 * Reads one action a line from the file named by the system property launcher.script ("-" = standard input)
 * and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        String script = System.getProperty("launcher.script", "-");
        Driver driver = new Driver(System.out);
        driver.start();
        driver.screen();
        try (BufferedReader in = new BufferedReader("-".equals(script)
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    Actions.perform(driver, line);
                } catch (RuntimeException e) {
                    System.out.println("!! " + e.getMessage());
                    if (!(e instanceof IllegalArgumentException)) e.printStackTrace();
                }
                if (!line.startsWith("shot")) driver.screen();
            }
        }
    }
}
