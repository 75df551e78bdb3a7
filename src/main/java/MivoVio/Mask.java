package MivoVio;

import Util.StaticMessage;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

/**
 * The screen that downloads belong to: it shows what they deliver and writes the debug log to
 * the console.
 */
public class Mask extends Form implements CommandListener {

    private Vector downloads = new Vector();

    public Mask(String title) {
        super(title);
        addCommand(new Command(StaticMessage.SKIP[StaticMessage.langue], Command.STOP, 1));
        setCommandListener(this);
    }

    public void addDebug(String message) {
        System.out.println(message);
    }

    public void getData(int type, String text) {
        append(text);
    }

    public void getImageData(int type, byte[] data) {
        append(Image.createImage(data, 0, data.length));
    }

    /**
     * Starts the download of url on its own thread; style 0 is text, style 1 an image.
     */
    public HTTP download(String url, int type, int style) {
        HTTP http = new HTTP();
        http.mask = this;
        http.strURL = url;
        http.type = type;
        http.style = style;
        http.isWaiting = true;
        http.ConnectionThread = new HttpThread(http);
        downloads.addElement(http);
        http.ConnectionThread.start();
        return http;
    }

    /**
     * The skip command stops the downloads still running.
     */
    public void commandAction(Command c, Displayable d) {
        for (int i = 0; i < downloads.size(); i++) {
            HTTP http = (HTTP) downloads.elementAt(i);
            if (http.isWaiting) {
                http.bStop = true;
            }
        }
    }

    /**
     * One download of the mask.
     */
    public static class HTTP {

        Mask mask;
        String strURL;
        int type;
        int style;
        HttpConnection conn;
        InputStream iStrm;
        boolean bStop;
        boolean isWaiting;
        Thread ConnectionThread;

        void connectFail(String message) {
            isWaiting = false;
            bStop = false;
            mask.append(message);
        }
    }
}
