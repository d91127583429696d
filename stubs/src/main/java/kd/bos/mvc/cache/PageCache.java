// Stand-in for the platform's PageCache: an in-memory IPageCache of one page.
package kd.bos.mvc.cache;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.IPageCache;

public class PageCache implements IPageCache {
    private final String pageId;
    private final Map<String, String> values = new HashMap<>();

    public PageCache(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }
}
