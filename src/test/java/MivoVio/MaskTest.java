/*
 * Runs the mask's downloads end to end against a local HTTP server. A headless emulator starts
 * GameMIDlet from a temporary JAD whose IGP URLs point at that server. The server answers with
 * text, an image, a 503, and a slow reply held back by two latches. The tests share the static
 * server, base URL, recorded User-Agent and latches, and they need STATE.currentState to be 6,
 * which the last test restores.
 */
package MivoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CoreGame.STATE;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MaskTest {

    static HttpServer server;
    static String base;
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    static volatile String userAgent;
    /**
     * Count-one latches work once per run: entered tells the test the slow request has reached the
     * server, and release lets the server answer it.
     */
    static CountDownLatch entered = new CountDownLatch(1);
    static CountDownLatch release = new CountDownLatch(1);

    /**
     * A zero-length body makes HttpServer use chunked encoding rather than a zero Content-Length.
     */
    static void reply(HttpExchange ex, int status, byte[] body) throws java.io.IOException {
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.txt", ex -> {
            // Kept for the check that the request carries the game's name and version from the
            // JAD.
            userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            reply(ex, 200, "Trò chơi mới".getBytes("UTF-8"));
        });
        server.createContext("/logo.png", ex -> reply(ex, 200, Files.readAllBytes(Paths.get("stubs/igp/logo.png"))));
        server.createContext("/busy", ex -> reply(ex, 503, new byte[0]));
        server.createContext("/slow", ex -> {
            entered.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
            }
            reply(ex, 200, "late".getBytes());
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The JAD gives the MIDlet class, name "Game" and version "2.1", which the tests expect as
        // the title and as the User-Agent "J2ME;Game-2.1".
        File jad = File.createTempFile("game", ".jad");
        FileWriter w = new FileWriter(jad);
        w.write("MIDlet-1: Game, , MivoVio.GameMIDlet\nMIDlet-Name: Game\nMIDlet-Version: 2.1\n"
                + "MIDlet-Vendor: Test\nIGP-Text-URL: " + base + "/list.txt\nIGP-Image-URL: " + base + "/logo.png\n");
        w.close();
        // Starting the MIDlet runs startApp, so both startup downloads are already running when
        // the tests begin.
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad.getPath(), "MivoVio.GameMIDlet"});
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static String shown(String url) throws Exception {
        Mask mask = new Mask("test");
        mask.download(url, 0, 0);
        // Polls up to 50 times 100 ms, so about 5 s; if nothing arrives, get(0) throws.
        for (int i = 0; i < 50 && mask.size() == 0; i++) {
            Thread.sleep(100);
        }
        return ((StringItem) mask.get(0)).getText();
    }

    @Test
    public void startShowsTextAndImage() throws Exception {
        Form form = (Form) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        // The two download threads race, so the text and the image can arrive in either order,
        // hence the instanceof check.
        for (int i = 0; i < 50 && form.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals("Game", form.getTitle());
        assertEquals(6, STATE.currentState);
        assertEquals(2, form.size());
        String shown = "";
        int images = 0;
        for (int i = 0; i < 2; i++) {
            if (form.get(i) instanceof ImageItem) {
                images++;
                assertEquals(48, ((ImageItem) form.get(i)).getImage().getWidth());
            } else {
                shown = ((StringItem) form.get(i)).getText();
            }
        }
        assertEquals(1, images);
        assertEquals("Trò chơi mới", shown);
        assertEquals("J2ME;Game-2.1", userAgent);
    }

    @Test
    public void failuresShowTheirMessages() throws Exception {
        // /missing has no context, so the server answers 404; port 1 is expected to refuse the
        // connection.
        assertEquals("Yêu cầu không xác thực!", shown(base + "/missing"));
        assertTrue(shown(base + "/busy").startsWith("Máy chủ đang rất bận"));
        assertEquals("Lỗi truy cập! Vui lòng thử lại sau!", shown("http://127.0.0.1:1/list.txt"));
    }

    @Test
    public void skipDropsTheData() throws Exception {
        Mask mask = new Mask("test");
        Mask.HTTP http = mask.download(base + "/slow", 0, 0);
        // Waiting here makes the skip happen while the request is still in flight and isWaiting is
        // true.
        entered.await();
        mask.commandAction(null, mask);
        release.countDown();
        http.ConnectionThread.join(5000);
        assertEquals(0, mask.size());
    }

    @Test
    public void nothingOutsideIgpState() throws Exception {
        STATE.currentState = 0;
        try {
            Mask mask = new Mask("test");
            mask.download(base + "/list.txt", 0, 0).ConnectionThread.join(5000);
            assertEquals(0, mask.size());
        } finally {
            // Restored because the state is static and shared with the other tests.
            STATE.currentState = 6;
        }
    }
}
