// Stand-in for the platform's FormShowParameter: which form to open, on which new page.
package kd.bos.form;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSON;

public class FormShowParameter {
    private final String pageId = UUID.randomUUID().toString().replace("-", "");
    private final OpenStyle openStyle = new OpenStyle();
    private String formId;
    private FormConfig formConfig;

    /**
     * Only formId, pageId and showType go into the JSON in this stub, while the platform's version
     * serializes the whole show parameter.
     */
    public static String toJsonString(FormShowParameter parameter) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("formId", parameter.formId);
        json.put("pageId", parameter.pageId);
        json.put("showType", parameter.openStyle.getShowType());
        return JSON.toJSONString(json);
    }

    public void beginInit() {
    }

    public void endInit() {
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getPageId() {
        return pageId;
    }

    public OpenStyle getOpenStyle() {
        return openStyle;
    }

    public FormConfig getFormConfig() {
        return formConfig;
    }

    public void setFormConfig(FormConfig formConfig) {
        this.formConfig = formConfig;
    }
}
