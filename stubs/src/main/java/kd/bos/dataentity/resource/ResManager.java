// Stand-in for the platform's ResManager: there is one language here, so a text is its given default.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
