// Stand-in for the platform's NotePrintService: the printing engine is not rebuilt; the address of
// a page's PDF is made from the page, form and template.
package kd.bos.servicehelper.print;

import kd.bos.url.UrlService;

public class NotePrintService {
    public String createPdfUrl(String pageId, String formId, String templateId, Object pkId, Object lang) {
        return String.format("%s/api/print/pdf.do?formId=%s&pageId=%s&tplId=%s", UrlService.getDomainContextUrl(), formId, pageId, templateId);
    }
}
