package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.net.Authenticator;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * The floating-licence client against the stand-in of stubs/, reached through the user's proxy
 * settings (the server's own name never resolves): every call is refused and handled as such,
 * the periodic re-check ends on a refusal, and the start-up check shows the refusal step.
 */
class FloatingLicenseTest {

    private static final String SERVER = "licence-server.invalid";

    @TempDir
    static Path classes;

    @TempDir
    Path userDir;

    private final String userDirBefore = System.getProperty("app.user.dir");

    private static HttpServer standIn;

    private static List<String> actions;

    private ProxySettings proxy;

    @BeforeAll
    static void startStandIn() throws Exception {
        @SuppressWarnings("unchecked")
        List<String>[] received = new List[1];
        standIn = LicenceTestSupport.startStandIn(classes, received);
        actions = received[0];
    }

    @AfterAll
    static void stopStandIn() {
        standIn.stop(0);
    }

    @BeforeEach
    void proxyToStandIn() {
        LicenceTestSupport.useUserDir(userDir);
        actions.clear();
        proxy = new ProxySettings();
        proxy.setEnabled(true);
        proxy.setHost("127.0.0.1");
        proxy.setPort(standIn.getAddress().getPort());
    }

    @AfterEach
    void restore() {
        LicenceTestSupport.useUserDir(userDirBefore);
    }

    @Test
    void everyServerCallIsRefused() {
        FloatingKey server = new FloatingKey(SERVER, 80);
        boolean[] responded = new boolean[1];
        assertNull(new KeyActivator().activateKey("Modelworks for UML Professional Edition", "10.1", null, false,
            server, proxy, responded, new Properties()));
        assertTrue(responded[0]);
        assertFalse(new KeyDeactivator().deactivateKey(server, proxy));
        assertEquals(KeyRenewer.RESULT_FAILED, new KeyRenewer().renewKey("K-1", null, server, proxy));
        assertFalse(new LicenseReleaser().releaseKey("K-1", server, proxy));
        assertFalse(new LicenseChecker(server, proxy).check());

        assertEquals(Arrays.asList("9", "24", "10", "11", "17"), actions);
        assertNull(System.getProperty("proxyHost"));
    }

    @Test
    void theProxyLoginGoesToTheProxyAloneAndEndsWithTheCall() {
        proxy.setAuthenticated(true);
        proxy.setUser("ann");
        proxy.setPassword("secret");
        Authenticator before = Authenticator.getDefault();
        assertFalse(new LicenseChecker(new FloatingKey(SERVER, 80), proxy).check());
        assertSame(before, Authenticator.getDefault());

        Authenticator login = new ProxyAuthenticator("ann", "secret");
        assertEquals("ann", Authenticator.requestPasswordAuthentication(login, SERVER, null, 80, "http", "", "basic",
            null, Authenticator.RequestorType.PROXY).getUserName());
        assertNull(Authenticator.requestPasswordAuthentication(login, SERVER, null, 80, "http", "", "basic", null,
            Authenticator.RequestorType.SERVER));
    }

    @Test
    void refusedRecheckEndsThePeriodicCheck() throws Exception {
        LicenceTestSupport.evaluatingWindow().dispose();
        LicenseCheckThread recheck = new LicenseCheckThread(new LicenseChecker(new FloatingKey(SERVER, 80), proxy));
        recheck.setDaemon(true);
        recheck.start();
        for (int i = 0; i < 100 && recheck.getState() != Thread.State.TIMED_WAITING; i++)
            Thread.sleep(20);
        assertSame(Thread.State.TIMED_WAITING, recheck.getState());

        Method checkLicense = LicenseCheckThread.class.getDeclaredMethod("checkLicense");
        checkLicense.setAccessible(true);
        checkLicense.invoke(recheck);
        assertFalse(recheck.running);
        assertFalse(AppConfig.editingLicensed);
        recheck.interrupt();
        recheck.join(5000);
        assertFalse(recheck.isAlive());
        assertEquals(Arrays.asList("17"), actions);
    }

    @Test
    void startUpCheckShowsTheRefusal() throws Exception {
        Files.write(userDir.resolve(FloatingInfo.FILE_NAME), ("server.host=" + SERVER + "\nserver.port=80\n"
            + "proxy.enabled=true\nproxy.host=127.0.0.1\nproxy.port=" + standIn.getAddress().getPort() + "\n").getBytes());
        final LicenseManager manager = new LicenseManager(new MainWindow());
        Thread check = new Thread(() -> manager.checkLicense(null));
        check.start();

        final LicenseWizard wizard = LicenceTestSupport.awaitWizard();
        assertTrue(wizard.getCurrent() instanceof FloatingKeyConsumedStep);
        LicenceTestSupport.onEdt(() -> wizard.dispose());
        check.join(10000);

        assertSame(LicenseState.FloatingKeyConsumed, manager.state);
        assertFalse(manager.isLicensed());
        assertTrue(actions.contains("9"));
    }
}
