package CoreGame;

public class STATE {

    /**
     * The game's current state; 6 is the IGP screen, the only state in which downloads run.
     */
    public static int currentState;
}
