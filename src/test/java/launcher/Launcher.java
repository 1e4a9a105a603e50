package launcher;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a user would, with Robolectric as its Android host: starts the backend stand-in on a free
 * local port, points the app's settings at it, then runs {@link AppHost}, which starts the launcher activity and
 * plays the actions of the file given as argument (or of standard input).
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) {
        BackendServer server = BackendServer.start(0);
        pointAppAt(server);
        System.setProperty("launcher.script", args.length > 0 ? args[0] : "-");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure f : result.getFailures()) {
            System.out.println("!! " + f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The settings through which the app's fixed hosts are pointed at this machine. */
    public static void pointAppAt(BackendServer server) {
        System.setProperty("pb.baseUrl", server.baseUrl());
        System.setProperty("pb.maintenanceUrl", server.maintenanceUrl());
        System.setProperty("pb.geofenceUrl", server.geofenceUrl());
        System.setProperty("pb.adminUrl", server.adminUrl());  // the terms and promotion-policy pages
        System.setProperty("pb.appAdminUrl", server.adminUrl());
        System.setProperty("pb.chatUrl", server.chatUrl());
        // the host is Android: libraries that ask which VM they run on (Retrofit hands its callbacks to the
        // main thread there) must be told so
        System.setProperty("java.vm.name", "Dalvik");
    }
}
