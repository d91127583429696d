/*
 * Produces download URLs for a printed report. It builds the report view off-screen, fills the
 * view's filter from the given parameters and runs the search. If rows come back, it prints that
 * page with the current user's saved default print template. simulateReportSearch returns the page
 * id that both printing routes in getJournalRptDataFileUrl work from, and setQFilter and
 * setMulBaseDataProp copy the parameters into the filter model before the search runs. initSetting
 * turns the user's stored print settings into a template id and a print language, and a search
 * with no rows or a missing default template ends in a business exception.
 */
package kd.fi.cas.business.service;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormConfig;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.mvc.cache.PageCache;
import kd.bos.mvc.report.ReportListModel;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.print.service.BosPrintServiceHelper;
import kd.bos.report.ReportShowParameter;
import kd.bos.report.filter.ReportFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.print.NotePrintService;
import kd.bos.servicehelper.user.UserConfigServiceHelper;
import kd.bos.url.UrlService;
import kd.fi.cas.util.EmptyUtil;

public class JournalRptDataService {
	private static Log logger = LogFactory.getLog(JournalRptDataService.class);


	/**
	 * 获取日记账报表打印文件的下载地址
	 *
	 * @param params
	 * @return
	 */
	public Set<String> getJournalRptDataFileUrl(Map<String, Object> params) {
		// Null or empty parameters return an empty set before any report view is built.
		if(params == null || params.isEmpty()){
			return new HashSet<>(2);
		}

		// "formid" selects the report form; the other entries are filter values keyed by the
		// filter's property names.
		String formId = (String) params.get("formid");
		logger.info("JournalRptDataService params:{}", params);


		// A null or empty page id means the filtered search found no rows, so there is nothing to
		// print.
		String rptPageId = simulateReportSearch(formId, params);

		if (StringUtils.isEmpty(rptPageId)) {
			String billName = EntityMetadataCache.getDataEntityType(formId).getDisplayName().toString();
			logger.error(String.format("%s上传失败,打印报表失败", billName));
			throw new KDBizException(String.format(
					ResManager.loadKDString("%s上传失败,打印报表失败。", "ArchiveRptByDowJonesLogicUnit_1", "fi-cas-business", new Object[0]), billName));
		}

		String userId = RequestContext.get().getUserId();
		// Print settings are stored per user under the form id plus "_printsetting", so form id R
		// reads the setting R_printsetting for the current user.
		String key = formId + "_printsetting";
		String settingData = UserConfigServiceHelper.getSetting(Long.parseLong(userId), key);
		Map<String, Object> initSettingMap = initSetting(settingData);
		// initSetting fills this either from the stored "templateid" or by resolving the stored
		// template number, so either form of setting reaches this check.
		Object defaultTemplateId = initSettingMap.get("templateid");

		if (EmptyUtil.isEmpty(defaultTemplateId)) {
			String billName = EntityMetadataCache.getDataEntityType(formId).getDisplayName().toString();
			logger.error(String.format("%s上传失败,打印报表失败，未设置默认打印模板。", billName));
			throw new KDBizException(String
					.format(ResManager.loadKDString("%s上传失败,打印报表失败。未设置默认打印模板。", "ArchiveRptByDowJonesLogicUnit_2", "fi-cas-business", new Object[0]), billName));
		}

		Set<String> urlSet = new HashSet<>(2);
		QFilter qFilter = new QFilter("printtplid", "=", defaultTemplateId);
		// The template record's type chooses the printing route; with no record, or a type other
		// than "A" or "B", the method returns an empty set.
		DynamicObject dynamicObject = QueryServiceHelper.queryOne("bos_manageprinttpl", "id,number,type", qFilter.toArray());

		if (dynamicObject != null) {
			String type = dynamicObject.getString("type");
			if ("A".equals(type)) {
				NotePrintService notePrintService = new NotePrintService();
				// For type "A", NotePrintService renders the report page into a PDF and returns a
				// single URL.
				String samplePdfUrl = notePrintService.createPdfUrl(rptPageId, formId, (String) defaultTemplateId, null,null);
				urlSet.add(samplePdfUrl);
			} else if ("B".equals(type)) {
				// For type "B", a print job is run for the same report page, using the print
				// language and template id from the user's settings.
				PrintWork work = new PrintWork();
				work.setPageId(rptPageId);
				work.setPrintLang(initSettingMap.get("printlang").toString());
				work.setExpType("1");
				PrintTask task = new PrintTask();
				task.setFormId(formId);
				task.setPageId(rptPageId);
				task.setPrintType("report");
				task.setTplId(initSettingMap.get("templateid").toString());
				work.add(task);
				PrtAttach prtAttach = BosPrintServiceHelper.execPrint(work);
				List<PrtAttach.AttachDetail> attachDetails = prtAttach.getAttachDetail();
				String taskId = prtAttach.getTaskId();
				// Each attachment the print job produces gets its own download URL, built from the
				// job's task id and that attachment's id.
				for (PrtAttach.AttachDetail attachDetail : attachDetails) {
					String url = UrlService.getDomainContextUrl() + "/api/print/download.do?taskId=%s&attachId=%s";
					url = String.format(url, taskId, attachDetail.getAttachId());
					urlSet.add(url);
				}
			}
		}
		logger.info("urlSet:{}。", urlSet);
		return urlSet;
	}

	/***
	 * @param formId:报表id。在菜单管理中获取
	 * @param params：报表打印的过滤参数。参数名参考报表页面控件编号。
	 * @return  根据设置的过滤参数进行查询，有数据时返回pageId，否则返回空。
	 */
	private String simulateReportSearch(String formId, Map<String, Object> params) {
		// An empty string makes the caller treat the search as having found no data.
		if(params == null || params.isEmpty()){
			return "";
		}

		// 获取表单配置
		FormConfig config = FormMetadataCache.getFormConfig(formId);
		ReportView view = null;

		// 新建ReportList或者QueryReport对应的PageId
		String pageId = null;
		ReportShowParameter report = new ReportShowParameter();
		// The page id and the JSON are taken between beginInit and endInit, after the form id,
		// open style and form config are set, so the serialized parameter carries all three.
		report.beginInit();
		report.setFormId(formId);

		// 设置主标签页
		report.getOpenStyle().setShowType(ShowType.MainNewTabPage);

		// 页面配置信息
		report.setFormConfig(config);

		pageId = report.getPageId();
		String reportJson = FormShowParameter.toJsonString(report);
		report.endInit();

		// The view receives a page cache under the same page id that holds the serialized show
		// parameter; the printing steps are later given only this page id.
		view = (ReportView) report.createView();

		// 组装pagecache
		PageCache page = new PageCache(pageId);
		view.addService(IPageCache.class, page);
		page.put(FormShowParameter.class.getSimpleName(), reportJson);

		// The view must be initialized before its model is read, and createNewData gives the
		// filter an entity row that can take values.
		view.initialize(report);
		// 获取报表模型
		IDataModel model = view.getModel();

		// 初始化一条数据
		model.createNewData();

		// Filter values have to be in the model before search() runs, or the search uses the
		// defaults.
		setQFilter(model, params);
		// 模拟条件界面查询
		ReportFilter filter = (ReportFilter) view.getControl("reportfilterap");
		filter.search();

		// obtain report data
		ReportListModel listModel = (ReportListModel) view.getReportList().getReportModel();
		// A search with no rows returns null rather than the page id.
		if (listModel.getRowCount() < 1) {
			logger.error("simulateReport参数formId：{},params：{},返回值pageid：{}", formId, params, pageId);
			return null;
		}
		logger.info("simulateReport参数formId：{},params：{},返回值pageid：{}", formId, params, pageId);

		return pageId;
	}


	/**
	 * 对模拟的筛选参数进行赋值
	 *
	 * @param model:模型
	 * @param params：指定参数
	 */
	private void setQFilter(IDataModel model, Map<String, Object> params) {
		if (params == null) {
			return;
		}
		// The field map is used to tell multi-base-data properties from plain ones.
		Map<String, IDataEntityProperty> allFields = model.getDataEntityType().getAllFields();
		List<Object> orgIds = (List<Object>) params.get("org");
		// "org" is written first, when given, and then skipped in the loop, so it is set at most once.
		setMulBaseDataProp(model, "org", orgIds);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			String propertyKey = entry.getKey();
			// Keys the filter entity does not have, such as "formid" unless the filter defines it,
			// are skipped.
			if (!model.getDataEntity().containsProperty(propertyKey)) {
				continue;
			}
			IDataEntityProperty property = allFields.get(propertyKey);
			if ("org".equals(propertyKey)) {
				continue;
			}
			// A multi-base-data property takes a list of ids and its selection is replaced; any
			// other property gets its value set directly.
			if (property instanceof MulBasedataProp) {
				List<Object> pkIds = (List<Object>) entry.getValue();
				setMulBaseDataProp(model, propertyKey, pkIds);
			} else {
				model.setValue(entry.getKey(), entry.getValue());
			}
		}
	}

	private void setMulBaseDataProp(IDataModel model, String key, List<Object> pkIds) {
		// Without ids the filter keeps its current selection.
		if (pkIds == null) {
			return;
		}
		// The current selection is cleared first, so afterwards it holds only the given ids.
		DynamicObjectCollection collection = (DynamicObjectCollection) model.getValue(key);
		collection.clear();
		Map<Object, DynamicObject> objs = new HashMap<>(2);
		// Only currency, org or openorg, and accountbank map to a base data type; any other key
		// loads nothing, and the cleared collection is not written back.
		if ("currency".equals(key)) {
			objs = BusinessDataReader.loadFromCache(pkIds.toArray(), EntityMetadataCache.getDataEntityType("bd_currency"));
		} else if ("org".equals(key) || "openorg".equals(key)) {
			objs = BusinessDataReader.loadFromCache(pkIds.toArray(), EntityMetadataCache.getDataEntityType("bos_org"));
		} else if ("accountbank".equals(key)) {
			objs = BusinessDataReader.loadFromCache(pkIds.toArray(), EntityMetadataCache.getDataEntityType("bd_accountbanks"));
		}
		if (!objs.isEmpty()) {
			DynamicCollectionProperty collectionProperty = (DynamicCollectionProperty) model.getProperty(key);
			for (DynamicObject obj : objs.values()) {
				// Each loaded object becomes a collection row that carries the object in
				// fbasedataId and its primary key in fbasedataId_id.
				DynamicObject newObj = new DynamicObject(collectionProperty.getDynamicCollectionItemPropertyType());
				newObj.set("fbasedataId", obj);
				newObj.set("fbasedataId_id", obj.getPkValue());
				collection.add(newObj);
			}
			model.setValue(key, collection);
		}
	}


	private Map<String, Object> initSetting(String settingData) {
		// The stored setting is JSON text that is read into a map.
		Map<String, Object> jsonData = (Map<String, Object>) SerializationUtils.fromJsonString(settingData, Map.class);
		// A user who never saved print settings has none, which ends in the missing-template message.
		if (jsonData == null) {
			jsonData = new HashMap<>(2);
		}
		Object defaultTemplate = jsonData.get("template");
		Object defaultTemplateId = jsonData.get("templateid");
		Object printLang = jsonData.get("printlang");
		// When no template id is stored but a template number is, the id is looked up from form
		// metadata by that number.
		if (StringUtils.isBlank(defaultTemplateId) && StringUtils.isNotBlank(defaultTemplate)) {
			defaultTemplateId = MetadataDao.getIdByNumber(defaultTemplate.toString(), MetaCategory.Form);
		}
		Map<String, Object> initSettingMap = new HashMap<>(2);
		// Only the template id and the print language are passed on to the caller.
		initSettingMap.put("templateid", defaultTemplateId);
		initSettingMap.put("printlang", printLang);
		return initSettingMap;
	}

}
