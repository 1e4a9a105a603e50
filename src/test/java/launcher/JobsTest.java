package launcher;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * One test a job: each file in src/test/resources/jobs plays a user's actions from the app's start, as the launcher
 * does, against the backend stand-in, and checks with "expect" lines that the job ends where it should.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class JobsTest {
    private static BackendServer server;
    private static final String VM = System.getProperty("java.vm.name");
    private final File script;

    public JobsTest(String name, File script) {
        this.script = script;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> jobs() {
        List<Object[]> jobs = new ArrayList<>();
        File[] files = new File("src/test/resources/jobs").listFiles();
        Arrays.sort(files);
        String only = System.getProperty("jobs", "");  // -Djobs=B runs the jobs whose file names start with B; -Djobs=A2,C1 those of either
        for (File f : files) {
            if (f.getName().matches("(" + only.replace(",", "|") + ").*")) jobs.add(new Object[]{f.getName().replace(".txt", ""), f});
        }
        return jobs;
    }

    @BeforeClass
    public static void startServer() {
        System.setProperty("backend.time", "06:00");  // before the first hour of the seed data: the same-day hours a job books are ahead, whatever the hour of the run
        server = BackendServer.start(0);
        Launcher.pointAppAt(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("backend.time");
        System.setProperty("java.vm.name", VM);
    }

    @Test
    public void job() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(log, true, "UTF-8"));
        // each job starts the app as a new process does: the app's static holder of the chosen stay and cart starts empty
        java.lang.reflect.Field holder = com.brirovia.ebitware.pueblobonitoapp.core.utils.SingletonAuxValidations.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
        driver.start();
        for (String line : Files.readAllLines(script.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                Actions.perform(driver, line);
            } catch (Throwable e) {
                throw new AssertionError(script.getName() + ": " + line + "\n" + log.toString("UTF-8") + driver.screenText(), e);
            }
        }
    }
}
