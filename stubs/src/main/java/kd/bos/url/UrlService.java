// Stand-in for the platform's UrlService: the domain address is the setting domain.contextUrl, by
// default this machine.
package kd.bos.url;

public class UrlService {
    public static String getDomainContextUrl() {
        return System.getProperty("domain.contextUrl", "http://localhost:8080/ierp");
    }
}
