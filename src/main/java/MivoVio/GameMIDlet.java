package MivoVio;

import CoreGame.STATE;

import Util.Data;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet: fills Data from its JAD and opens the IGP screen with its two downloads.
 */
public class GameMIDlet extends MIDlet {

    protected void startApp() {
        Data.Magame = getAppProperty("MIDlet-Name");
        Data.Version = getAppProperty("MIDlet-Version");
        Mask mask = new Mask(Data.Magame);
        Display.getDisplay(this).setCurrent(mask);
        STATE.currentState = 6;
        mask.download(getAppProperty("IGP-Text-URL"), 0, 0);
        mask.download(getAppProperty("IGP-Image-URL"), 1, 1);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
