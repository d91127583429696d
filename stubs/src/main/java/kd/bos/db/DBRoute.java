// Stand-in for the platform's DBRoute: names the database a module's data lives in.
package kd.bos.db;

public class DBRoute {
    private final String routeKey;

    private DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute(routeKey);
    }
}
