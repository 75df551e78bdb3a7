package Util;

public class Data {

    /**
     * The game's code and version, filled from the JAD at start.
     */
    public static String Magame;
    public static String Version;
}
