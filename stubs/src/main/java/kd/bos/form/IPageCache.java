// Stand-in for the platform's IPageCache: values kept for one page.
package kd.bos.form;

public interface IPageCache {
    void put(String key, String value);
}
